package com.pelredor.six.userside.activity.merchant.personal;

import android.content.Context;

/**
 * Layouts and binding of the right-hand list of a LinkageRecyclerView. A layout id of 0 means
 * that kind of row is not used (no footers, or no grid mode).
 */
public interface ILinkageSecondaryAdapterConfig<T extends BaseGroupedItem.ItemInfo> {

    /**
     * goodsId is the item the screen was opened for, or null.
     */
    void setContext(Context context, String goodsId);

    int getGridLayoutId();

    int getLinearLayoutId();

    int getHeaderLayoutId();

    int getFooterLayoutId();

    /**
     * The TextView in the header layout; it also serves as the sticky header above the list.
     */
    int getHeaderTextViewId();

    int getSpanCountOfGridMode();

    void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<T> item);

    void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<T> item);

    void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<T> item);
}
