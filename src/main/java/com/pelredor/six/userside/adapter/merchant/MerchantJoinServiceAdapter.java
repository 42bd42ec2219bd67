/*
 * Binds each service of a shop to a row showing its name and its image. The image is loaded
 * through ImageLoader with R.mipmap.bg_cws passed alongside the URL. No child clicks are
 * registered.
 */
package com.pelredor.six.userside.adapter.merchant;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.merchant.ShopInfoNew;

public class MerchantJoinServiceAdapter extends BaseQuickAdapter<ShopInfoNew.Services, BaseViewHolder> {
    public MerchantJoinServiceAdapter() {
        super(R.layout.item_list_merchant_join_service);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShopInfoNew.Services item) {
        ImageView imageView = baseViewHolder.getView(R.id.serviceLogo);
        ImageLoader.loadImage(mContext, item.getImage(), imageView, R.mipmap.bg_cws);
        baseViewHolder.setText(R.id.serviceName, item.getName());
    }

}
