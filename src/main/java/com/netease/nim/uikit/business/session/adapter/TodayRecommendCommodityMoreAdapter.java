package com.netease.nim.uikit.business.session.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.chatroom.module.TodayRecommendCommodityOrShopModel;

import java.util.Locale;

/**
 * Rows of a card that recommends several goods: picture, title, shop, price and sales. A tap on
 * a row goes to the child-click listener with the row's position.
 */
public class TodayRecommendCommodityMoreAdapter extends BaseQuickAdapter<TodayRecommendCommodityOrShopModel.GoodsBeanBean, BaseViewHolder> {

    public TodayRecommendCommodityMoreAdapter() {
        super(R.layout.nim_today_recommend_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayRecommendCommodityOrShopModel.GoodsBeanBean item) {
        helper.addOnClickListener(R.id.nim_recommend_goods_item);
        helper.setText(R.id.nim_recommend_goods_title, item.getTitle());
        helper.setText(R.id.nim_recommend_goods_shop, item.getShopName());
        // The price is kept in fen: 1999 shows as "¥19.99".
        helper.setText(R.id.nim_recommend_goods_price, String.format(Locale.CHINA, "¥%.2f", item.getSalePrice() / 100.0));
        helper.setText(R.id.nim_recommend_goods_sales, "销量:" + item.getSale());
        ImageView imageView = helper.getView(R.id.nim_recommend_goods_image);
        Glide.with(mContext).load(item.getCoverImage()).into(imageView);
    }
}
