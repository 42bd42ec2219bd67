/*
 * Binds commodity tiles for an activity, all drawn on the background colour passed to the
 * constructor. A tile with a non-empty commodity SKU id shows its cover image and a price block,
 * with a discounted price and a struck-through original price. A tile without one hides the price
 * block and gets no image load and no click forwarding.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.view.CustomRoundAngleImageView;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityCommodityListModel;

public class ActivityTitleAdapter extends BaseQuickAdapter<ActivityCommodityListModel, BaseViewHolder> {
    private String colorBg;
    public ActivityTitleAdapter(String colorBg) {
        super(R.layout.activity_title_item);
        // colorBg must be a string that Color.parseColor accepts, because every bind parses it;
        // null or an unparseable value throws.
        this.colorBg=colorBg;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityCommodityListModel item) {
        View adapterBg= helper.getView(R.id.adapterBg);
        adapterBg.setBackgroundColor(Color.parseColor(colorBg));

        View priceLinear=helper.getView(R.id.priceLinear);
        // Hidden first so a recycled tile that had a SKU does not keep showing prices when the new
        // item has none.
        priceLinear.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(item.getCommoditySkuId())){
            priceLinear.setVisibility(View.VISIBLE);
            TextView newPriceTextView=helper.getView(R.id.newPrice);
            TextView oldPriceTextView=helper.getView(R.id.oldPrice);
            if (item.getCommoditySkuId() != null) {
                RelativeLayout reLayout = helper.getView(R.id.re);
                helper.addOnClickListener(R.id.re);
                reLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.activity_title_5));
                CustomRoundAngleImageView shopRoundImageView = helper.getView(R.id.shopRoundImageView);
                Glide.with(mContext).load(Utils.resizeImage_600(item.getCommodityCoverImage())).into(shopRoundImageView);


                if (!TextUtils.isEmpty(item.getDiscountsPrice())) {
                    newPriceTextView.setVisibility(View.VISIBLE);
                    // Prices arrive as strings in hundredths and are divided by 100 as doubles:
                    // "1990" shows as ¥19.9 and "100" as ¥1.0.
                    helper.setText(R.id.newPrice, "¥" + Double.parseDouble(item.getDiscountsPrice()) / 100);
                } else {
                    newPriceTextView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getCommodityPrice())) {
                    oldPriceTextView.setVisibility(View.VISIBLE);
                    helper.setText(R.id.oldPrice, "¥" + Double.parseDouble(item.getCommodityPrice()) / 100);

                } else {
                    oldPriceTextView.setVisibility(View.GONE);
                }
                // OR-ing the flag keeps the paint's other flags, and setting it again on a
                // recycled view changes nothing.
                oldPriceTextView.getPaint().setFlags(oldPriceTextView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                newPriceTextView.setVisibility(View.GONE);
                oldPriceTextView.setVisibility(View.GONE);

            }
        }

    }
}
