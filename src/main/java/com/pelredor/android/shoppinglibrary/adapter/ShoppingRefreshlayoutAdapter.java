/*
 * Binds records of CommoditySkusSearchModel into the shared shopping row, using the SKU's image,
 * title, sale price and market price. Unlike ShoppingRecommendAdapter, it sets three badges from
 * each record: a free-freight mark, a new-item mark and a recommended mark. Each branch sets its
 * view's visibility explicitly, so recycled rows are reset on every bind.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.ContextUtils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppingokhttplibrary.model.CommoditySkusSearchModel;

public class ShoppingRefreshlayoutAdapter extends BaseQuickAdapter<CommoditySkusSearchModel.RecordsBean, BaseViewHolder> {


    public ShoppingRefreshlayoutAdapter() {
        super(R.layout.shopping_fragment_recyclerview_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommoditySkusSearchModel.RecordsBean m) {
        helper.addOnClickListener(R.id.shopping_in_details);
        RoundedImageView shoppingImageView = helper.getView(R.id.shoppingImageView);
        // When the context check fails, no load is started and the image view keeps whatever it
        // showed before.
        if (ContextUtils.isValidContextForGlide(mContext)) {
            Glide.with(mContext).load(Utils.resizeImage_600(m.getSkuLucencyImage())).into(shoppingImageView);
        }
        helper.setText(R.id.shoppingName, m.getTitle());
        // Dividing by 100.00 turns a sale price of 1250 into "¥12.5"; no rounding or padding is
        // applied.
        helper.setText(R.id.newPrice, "¥" + (m.getSkuSalePrice() / 100.00));
        // A market price of zero or below hides the whole original-price group, not just its text.
        if (m.getSkuMarketPrice() > 0) {
            helper.getView(R.id.old_price_linearlayout).setVisibility(View.VISIBLE);
            helper.setText(R.id.oldPrice, "¥" + (m.getSkuMarketPrice() / 100.00));
        } else {
            helper.getView(R.id.old_price_linearlayout).setVisibility(View.GONE);
        }
        TextView oldPrice = helper.getView(R.id.oldPrice);
        // The strike-through is reapplied on every bind and added to the paint's other flags.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.getView(R.id.line).setVisibility(View.VISIBLE);

        //是否免运费
        if (!TextUtils.isEmpty(m.getFreightTemplateId())) {
            if (m.getFreightTemplateId().equals("0")) {
                helper.getView(R.id.exemption_status).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.exemption_status).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.exemption_status).setVisibility(View.GONE);
        }


        //是否是新品
        if (m.isNewStatus()) {
            helper.getView(R.id.newStatus).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.newStatus).setVisibility(View.GONE);
        }
        //是否是推荐商品
        if (m.isRecommendStatus()) {
            helper.getView(R.id.preferenceStatus).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.preferenceStatus).setVisibility(View.GONE);
        }
    }


}
