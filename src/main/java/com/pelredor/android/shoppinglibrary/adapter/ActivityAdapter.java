/*
 * Binds one commodity row. It loads the resized cover image, sets the name and the discount and
 * original prices, and strikes through the original price. Taps on R.id.re are forwarded as child
 * clicks. Each price string is parsed and divided by 100 before display. For example, "1999" shows
 * as "¥19.99" and "1000" shows as "¥10.0".
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.ContextUtils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.view.CustomRoundAngleImageView;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityCommodityListModel;

public class ActivityAdapter extends BaseQuickAdapter<ActivityCommodityListModel, BaseViewHolder> {

    public ActivityAdapter() {
        super(R.layout.activity_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, final ActivityCommodityListModel item) {
        CustomRoundAngleImageView shopRoundImageView = helper.getView(R.id.shopRoundImageView);
        TextView oldPriceNew = helper.getView(R.id.oldPrice);
        // Glide loading is skipped when ContextUtils reports that the context cannot be used for
        // Glide, and the image view is left as it is.
        if (ContextUtils.isValidContextForGlide(mContext)) {
            Glide.with(mContext).load(Utils.resizeImage_600(item.getCommodityCoverImage())).into(shopRoundImageView);
        }
        helper.setText(R.id.shopName, item.getCommodityName());
        // Cleared on every bind, because recycled row views would otherwise keep older text.
        helper.setText(R.id.shopContent, "");
        // An empty price hides its view. A non-numeric price makes parseDouble throw.
        if (!TextUtils.isEmpty(item.getDiscountsPrice())) {
            helper.getView(R.id.newPrice).setVisibility(View.VISIBLE);
            helper.setText(R.id.newPrice, "¥" + (Double.parseDouble(item.getDiscountsPrice()) / 100));
        } else {
            helper.getView(R.id.newPrice).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getCommodityPrice())) {
            helper.getView(R.id.oldPrice).setVisibility(View.VISIBLE);
            helper.setText(R.id.oldPrice, "¥" + (Double.parseDouble(item.getCommodityPrice()) / 100));

        } else {
            helper.getView(R.id.oldPrice).setVisibility(View.GONE);
        }
        // The original price is always struck through; the paint's other flags are kept.
        oldPriceNew.getPaint().setFlags(oldPriceNew.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        helper.addOnClickListener(R.id.re);
        // Both status tags are hidden for every row, whatever the item holds.
        helper.getView(R.id.newStatus).setVisibility(View.GONE);
        helper.getView(R.id.preferenceStatus).setVisibility(View.GONE);

    }


}
