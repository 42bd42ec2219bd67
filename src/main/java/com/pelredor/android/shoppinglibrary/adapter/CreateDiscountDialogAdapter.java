/*
 * Binds coupons in the order-creation dialog. The amount and minimum spend are converted from
 * hundredths to yuan text, and the claim window is shown as two dates. A selection icon changes
 * glyph and color with isSelected. Taps on the coupon ticket are reported as child clicks.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityOrderUsableModel;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class CreateDiscountDialogAdapter extends BaseQuickAdapter<ActivityOrderUsableModel.PmShopCouponListBean, BaseViewHolder> {
    public CreateDiscountDialogAdapter() {
        super(R.layout.create_discount_dialog_item_layout);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, ActivityOrderUsableModel.PmShopCouponListBean dataBean) {
        // Amounts are strings in hundredths, so getAmount "1500" becomes 1500.0 / 100 = 15.0 and
        // shows as ¥15.0. A limit of "9900" reads 满99.0元可用. Non-numeric text makes Double.valueOf
        // throw.
        baseViewHolder.setText(R.id.discountPrice, "¥" + (double) Double.valueOf(dataBean.getAmount()) / 100);
        baseViewHolder.setText(R.id.discount_content, "满" + (double) Double.valueOf(dataBean.getLimitMin()) / 100 + "元可用");
        baseViewHolder.setText(R.id.discountName, dataBean.getName());
        baseViewHolder.setText(R.id.discountContent, dataBean.getDescription());
        baseViewHolder.addOnClickListener(R.id.discountTicket);
        IconFontTextview iconFontTextview = (IconFontTextview) baseViewHolder.getView(R.id.roundeIcon);
        // Both branches set color and glyph, so a recycled row never keeps the other state's look.
        if (dataBean.isSelected()) {
            iconFontTextview.setTextColor(ContextCompat.getColor(mContext, R.color.redA41));
            iconFontTextview.setText(R.string.round_checke657);
        } else {
            iconFontTextview.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            iconFontTextview.setText(R.string.rounde6d7);
        }
        // Start and end are epoch milliseconds, parsed with Long.parseLong. They are shown as
        // dates only in yyyy-MM-dd form, joined by a hyphen.
        baseViewHolder.setText(R.id.discountTime, timeStamp2Date(Long.parseLong(dataBean.getPullStartTime()), "yyyy-MM-dd") + "-" + timeStamp2Date(Long.parseLong(dataBean.getPullEndTime()), "yyyy-MM-dd"));
        // The platform flag picks between the platform-coupon and shop-coupon labels.
        if (dataBean.isPlatformStatus())
            baseViewHolder.setText(R.id.discountType,"平台券");
        else
            baseViewHolder.setText(R.id.discountType,"店铺券");

    }

    /**
     * Same conversion as in ConsultHistoryAdapter: the value is epoch milliseconds, and a null or
     * empty format falls back to a full date-time pattern.
     */
    public static String timeStamp2Date(long seconds, String format) {
        if (format == null || format.isEmpty())
            format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date((seconds)));
    }
}
