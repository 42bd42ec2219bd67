/*
 * Binds each CategoryBean.DataBean to a shop_item_home row that holds a title bar and a nested
 * RecyclerView. A module with items gets its title and a fresh ShopHomeItemAdapter filled with its
 * data list. A module with an empty list has both title bar and list set to GONE, so it takes no
 * space in the outer list.
 */
package com.pelredor.six.userside.activity.merchant.ui.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.merchant.ShopHomeItemAdapter;
import com.pelredor.six.userside.model.CategoryBean;

public class ShopAdapter extends BaseQuickAdapter<CategoryBean.DataBean, BaseViewHolder> {
    public ShopAdapter(boolean isScore) {
        super(R.layout.shop_item_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean.DataBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Expects a non-null data list. Size 0 takes the hiding branch below.
        if (item.getDataList().size() > 0) {
            // The inner list reports that it cannot scroll vertically, so it lays out all its rows
            // at full height and scrolling is left to the outer list.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // A new inner adapter is made on every bind because rows are recycled and may have
            // shown another module before.
            ShopHomeItemAdapter itemAdapter = new ShopHomeItemAdapter();
            helper.setText(R.id.blank, item.getModuleTitle());
            recyclerView.setAdapter(itemAdapter);
            itemAdapter.setNewData(item.getDataList());
            // Visibility is set back to VISIBLE explicitly, because a recycled row may have been
            // hidden by the else branch for an earlier empty module.
            helper.getView(R.id.titileRelativeLayout).setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.titileRelativeLayout).setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

}
