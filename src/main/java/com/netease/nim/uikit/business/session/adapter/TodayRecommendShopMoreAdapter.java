package com.netease.nim.uikit.business.session.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.chatroom.module.TodayRecommendCommodityOrShopModel;

/**
 * Rows of a card that recommends several shops: cover, name and introduction. A tap on a row goes
 * to the child-click listener with the row's position.
 */
public class TodayRecommendShopMoreAdapter extends BaseQuickAdapter<TodayRecommendCommodityOrShopModel.ShopBeanBean, BaseViewHolder> {

    public TodayRecommendShopMoreAdapter() {
        super(R.layout.nim_today_recommend_shop_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayRecommendCommodityOrShopModel.ShopBeanBean item) {
        helper.addOnClickListener(R.id.nim_recommend_shop_item);
        helper.setText(R.id.nim_recommend_shop_name, item.getName());
        helper.setText(R.id.nim_recommend_shop_introduction, item.getIntroduction());
        ImageView imageView = helper.getView(R.id.nim_recommend_shop_image);
        Glide.with(mContext).load(item.getCoverImg()).into(imageView);
    }
}
