/*
 * Binds goods to list rows with cover image, title, subtitle and a starting price, and registers
 * service_details for child clicks.
 */
package com.pelredor.six.userside.adapter.merchant;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.merchant.GoodsInfoNew;

public class MerchantGoodsAdapter extends BaseQuickAdapter<GoodsInfoNew, BaseViewHolder> {

    public MerchantGoodsAdapter() {
        super(R.layout.item_list_merchant_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoNew gin) {
        helper.addOnClickListener(R.id.service_details);
        ImageView imag= (ImageView) helper.getView(R.id.image_type);
        ImageLoader.loadImage(mContext,gin.getCoverImage(),imag,R.mipmap.bg_cws);
        // In the price line after the title, a sale price of 12345 shows as ¥123.45起. A price of
        // 1000 shows as ¥10.0起, because the double is printed without fixed decimals.
        helper.setText(R.id.discount_titile,gin.getTitle());
        // 售价以分为单位，显示时换算为元
        helper.setText(R.id.price,"¥"+Double.valueOf(gin.getSalePrice()).doubleValue() / 100.0+"起");
        helper.setText(R.id.context,gin.getSubTitle());
    }
}
