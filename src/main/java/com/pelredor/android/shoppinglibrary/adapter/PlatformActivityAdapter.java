/*
 * Binds a ReceptionCommodityModel to a platform_activity_item card: a cover image through Glide,
 * the name, an overlay shown when stock is empty, and a price area. The price area shows either a
 * points price or cash prices divided by 100. The old price is always struck through, the re view
 * is registered for the adapter's child-click listener, and the newStatus and preferenceStatus
 * badges are hidden on every bind.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.view.CustomRoundAngleImageView;
import com.pelredor.android.shoppingokhttplibrary.model.ReceptionCommodityModel;

public class PlatformActivityAdapter extends BaseQuickAdapter<ReceptionCommodityModel, BaseViewHolder> {
    public PlatformActivityAdapter() {
        super(R.layout.platform_activity_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceptionCommodityModel item) {
        CustomRoundAngleImageView shopImageView = helper.getView(R.id.shopRoundImageView);
        ImageView sqImageView = helper.getView(R.id.sqImageView);
        Glide.with(mContext).load(Utils.resizeImage_600(item.getCommodityCoverImage())).into(shopImageView);
        helper.setText(R.id.shopName,item.getCommodityName());
        helper.setText(R.id.shopContent,"");
        // sqImageView is shown only when getCommodityNum() is below 1; for example, 0 shows it and
        // 3 hides it.
        if(item.getCommodityNum()>=1){
            sqImageView.setVisibility(View.GONE);
        }else{
            sqImageView.setVisibility(View.VISIBLE);
        }
        // A positive integral value takes precedence: the row shows, for example, 50积分 and hides
        // oldPrice, whatever the cash prices hold.
        if (item.getIntegral()>0){
            helper.setText(R.id.newPrice, item.getIntegral()+"积分");
            helper.getView(R.id.newPrice).setVisibility(View.VISIBLE);
            helper.getView(R.id.oldPrice).setVisibility(View.GONE);
        }else  {
            // Each cash price string is parsed and divided by 100, so 12990 shows as ¥129.9. A
            // null or empty string hides that view, and a non-numeric one makes parseDouble throw.
            if (!TextUtils.isEmpty(item.getDiscountsPrice())) {
                helper.getView(R.id.newPrice).setVisibility(View.VISIBLE);
                helper.setText(R.id.newPrice, "¥" + Double.parseDouble(item.getDiscountsPrice()) / 100);
            } else {
                helper.getView(R.id.newPrice).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getCommodityPrice())) {
                helper.getView(R.id.oldPrice).setVisibility(View.VISIBLE);
                helper.setText(R.id.oldPrice, "¥" + Double.parseDouble(item.getCommodityPrice()) / 100);
            } else {
                helper.getView(R.id.oldPrice).setVisibility(View.GONE);
            }
        }
        TextView oldPrice = helper.getView(R.id.oldPrice);
        // Strike-through is added to the paint's flags, keeping anti-aliasing.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.addOnClickListener(R.id.re);
        helper.getView(R.id.newStatus).setVisibility(View.GONE);
        helper.getView(R.id.preferenceStatus).setVisibility(View.GONE);
    }
}
