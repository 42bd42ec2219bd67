/*
 * Binds PlatformRecommendationModel items into the same row layout that
 * ShoppingRefreshlayoutAdapter fills. Each row shows a cover image, a name, a sale price and an
 * optional struck-through original price. This adapter forces the layout's badges off, because it
 * reads no freight, new or recommend data from its items.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.ContextUtils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppingokhttplibrary.model.PlatformRecommendationModel;

public class ShoppingRecommendAdapter extends BaseQuickAdapter<PlatformRecommendationModel, BaseViewHolder> {


    public ShoppingRecommendAdapter() {
        super(R.layout.shopping_fragment_recyclerview_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformRecommendationModel m) {
        // Taps on the details view reach the listener set with setOnItemChildClickListener, not
        // the row's item click.
        helper.addOnClickListener(R.id.shopping_in_details);
        RoundedImageView shoppingImageView = helper.getView(R.id.shoppingImageView);
        if (ContextUtils.isValidContextForGlide(mContext)) {
            Glide.with(mContext).load(Utils.resizeImage_600(m.getCommodityCoverImage())).into(shoppingImageView);
        }
        helper.setText(R.id.shoppingName, m.getCommodityName());
        // Prices arrive in hundredths, so 1999 becomes "¥19.99". 1500 prints as "¥15.0" because
        // the double is joined to the string without formatting.
        helper.setText(R.id.newPrice, "¥" + Double.valueOf(m.getDiscountsPrice() + "") / 100);
        TextView oldPrice = helper.getView(R.id.oldPrice);
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (m.getCommodityPrice() > 0) {
            helper.getView(R.id.old_price_linearlayout).setVisibility(View.VISIBLE);
            helper.setText(R.id.oldPrice, "¥" + Double.valueOf(m.getCommodityPrice() + "") / 100);
        } else {
            helper.getView(R.id.old_price_linearlayout).setVisibility(View.GONE);
        }
        // Every visibility is set on every bind, so a recycled row never keeps a badge or divider
        // state from an earlier item.
        helper.getView(R.id.exemption_status).setVisibility(View.GONE);
        helper.getView(R.id.line).setVisibility(View.VISIBLE);
        helper.getView(R.id.newStatus).setVisibility(View.GONE);
        helper.getView(R.id.preferenceStatus).setVisibility(View.GONE);
    }


}
