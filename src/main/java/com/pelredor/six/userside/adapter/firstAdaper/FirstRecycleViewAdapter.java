/*
 * Binds each category section of the home list. A section without goods hides its title and grid.
 * Otherwise it shows the name, makes the title open HomeClassifyActivity with the category id, and
 * fills a three-column grid through a nested GoodsAdapter. That inner adapter only draws service
 * cards and registers each card's start_shop_details view for child clicks. The outer listener
 * turns those clicks into ServiceGoodsDetailsActivity with the service id. Both listeners start
 * activities from the outer adapter's mContext.
 */
package com.pelredor.six.userside.adapter.firstAdaper;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.firstActivity.HomeClassifyActivity;
import com.pelredor.six.userside.activity.firstActivity.ServiceGoodsDetailsActivity;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.HomeServiceListModel;
import com.pelredor.six.userside.utils.ClickUtil;

import java.util.List;

/**
 * Home sections, one per service category: the category name as title (a tap opens the category)
 * above a three-column grid of its services (a tap opens the service).
 */
public class FirstRecycleViewAdapter extends BaseQuickAdapter<HomeServiceListModel, BaseViewHolder> {

    public FirstRecycleViewAdapter() {
        super(R.layout.shop_item_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeServiceListModel item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        View titleLayout = helper.getView(R.id.titileRelativeLayout);
        List<HomeServiceListModel.ItemGoodsListBean> goods = item.getItemGoodsList();
        // Both branches set visibility, because a recycled row may come from a section with goods.
        if (goods == null || goods.isEmpty()) {
            titleLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        titleLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        helper.setText(R.id.blank, item.getName());
        titleLayout.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, HomeClassifyActivity.class);
            // The id becomes a String extra by concatenation, so an id of 12 is sent as "12".
            intent.putExtra("id", item.getId() + "");
            mContext.startActivity(intent);
        });
        // Three columns with vertical scrolling turned off, so the grid does not scroll inside the
        // outer list; seven goods fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new inner adapter is made on every bind, so no data or listener from the row's
        // previous section carries over.
        final GoodsAdapter goodsAdapter = new GoodsAdapter();
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps for which ClickUtil.isNotFastClick() returns false are dropped.
            if (ClickUtil.isNotFastClick()) {
                Intent intent = new Intent(mContext, ServiceGoodsDetailsActivity.class);
                // position indexes the inner adapter's data, which is this section's goods list
                // set below.
                intent.putExtra("id", goodsAdapter.getData().get(position).getId() + "");
                mContext.startActivity(intent);
            }
        });
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setNewData(goods);
    }

    private static class GoodsAdapter extends BaseQuickAdapter<HomeServiceListModel.ItemGoodsListBean, BaseViewHolder> {
        GoodsAdapter() {
            super(R.layout.new_product_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeServiceListModel.ItemGoodsListBean item) {
            helper.addOnClickListener(R.id.start_shop_details);
            ImageView imageView = helper.getView(R.id.product_image);
            ImageLoader.loadImage(mContext, item.getCoverImg(), imageView, R.mipmap.bg_cws);
            helper.setText(R.id.product_name, item.getName());
            // A null price shows the bare sign "¥"; a price of 25 shows "¥25".
            helper.setText(R.id.product_price, "¥" + (item.getPrice() == null ? "" : item.getPrice()));
            // price1 is blanked on every bind, so a recycled card keeps no old text.
            helper.setText(R.id.price1, "");
        }
    }
}
