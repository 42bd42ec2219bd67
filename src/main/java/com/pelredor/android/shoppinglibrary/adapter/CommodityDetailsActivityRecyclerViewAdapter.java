/*
 * Multi-type adapter for SkuActivityModel items that registers item type 0 only. That type shows
 * the item's name and hides the discount type view.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppingokhttplibrary.model.SkuActivityModel;

import java.util.List;

public class CommodityDetailsActivityRecyclerViewAdapter extends BaseMultiItemQuickAdapter<SkuActivityModel, BaseViewHolder> {

    public CommodityDetailsActivityRecyclerViewAdapter(List<SkuActivityModel> data) {
        super(data);
        // getItemType of each item must return a registered type, because only 0 is mapped to a
        // layout. convert binds nothing for other types.
        addItemType(0, R.layout.fragment_shopping_details_discounts_spec);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SkuActivityModel item) {
        switch (item.getItemType()) {
            case 0:
                baseViewHolder.setText(R.id.discountName, item.getName());
                baseViewHolder.getView(R.id.discountType).setVisibility(View.GONE);
                break;
        }
    }
}
