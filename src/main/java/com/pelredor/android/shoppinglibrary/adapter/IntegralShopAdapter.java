/*
 * Binds points-shop commodity cells with the commodity name, the integral value followed by a
 * fixed suffix, a resized cover image, and an overlay image shown only when stock is zero or
 * below. Taps on the details view go to the adapter's child-click listener.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppingokhttplibrary.model.ReceptionCommodityModel;

public class IntegralShopAdapter extends BaseQuickAdapter<ReceptionCommodityModel, BaseViewHolder> {
    public IntegralShopAdapter() {
        super(R.layout.shopping_fragment_recyclerview_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceptionCommodityModel item) {
        helper.addOnClickListener(R.id.shopping_in_details);
        RoundedImageView androidImageView = helper.getView(R.id.shoppingImageView);
        ImageView sqImageView = helper.getView(R.id.sqImageView);
        // The exemption status and divider views in this layout are hidden for every cell of this
        // list.
        helper.getView(R.id.exemption_status).setVisibility(View.GONE);
        helper.getView(R.id.line).setVisibility(View.GONE);
        helper.setText(R.id.shoppingName, item.getCommodityName());
        helper.setText(R.id.shoppingName, item.getCommodityName());
        helper.setText(R.id.newPrice, item.getIntegral() +"积分");
        Glide.with(mContext).load(R.drawable.sq).into(sqImageView);
        Glide.with(mContext).load(Utils.resizeImage_600(item.getCommodityCoverImage())).into(androidImageView);
        // Visibility is set on both branches so a recycled cell never keeps the previous cell's
        // overlay; a stock of 0 or -1 shows it and 1 hides it.
        if (item.getCommodityNum() <= 0) {
            sqImageView.setVisibility(View.VISIBLE);
        } else {
            sqImageView.setVisibility(View.GONE);
        }


    }
}
