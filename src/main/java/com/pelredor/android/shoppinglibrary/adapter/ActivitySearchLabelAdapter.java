/*
 * Shows each keyword record's getKeyWord text as a search label. Taps anywhere on
 * labelRelativeLayout, not only on the text, are forwarded to the adapter's child click listener.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppingokhttplibrary.model.ItemGoodsKeywordModel;

public class ActivitySearchLabelAdapter extends BaseQuickAdapter<ItemGoodsKeywordModel.RecordsBean, BaseViewHolder> {


    public ActivitySearchLabelAdapter() {
        super(R.layout.activity_search_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemGoodsKeywordModel.RecordsBean item) {
        helper.setText(R.id.label, item.getKeyWord());
        helper.addOnClickListener(R.id.labelRelativeLayout);
    }
}
