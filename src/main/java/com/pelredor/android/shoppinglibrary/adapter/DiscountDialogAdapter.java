/*
 * Binds coupons in a dialog: amount, minimum spend, name, description, claim window and the
 * platform-or-shop label. Taps on the get button are reported as child clicks. Formatting matches
 * CreateDiscountDialogAdapter, without the selection icon.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppingokhttplibrary.model.CommodityDetailCouponsListModel;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class DiscountDialogAdapter extends BaseQuickAdapter<CommodityDetailCouponsListModel, BaseViewHolder> {
    public DiscountDialogAdapter() {
        super(R.layout.discount_dialog_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommodityDetailCouponsListModel dataBean) {
        // Amounts are divided by 100 as doubles, so whole amounts still show a decimal, e.g. "500"
        // gives ¥5.0.
        baseViewHolder.setText(R.id.discountPrice, "¥" + (double) Double.valueOf(dataBean.getAmount()) / 100);
        baseViewHolder.setText(R.id.discount_content, "满" + (double) Double.valueOf(dataBean.getLimitMin()) / 100 + "元可用");
        baseViewHolder.setText(R.id.discountName, dataBean.getName());
        baseViewHolder.setText(R.id.discountContent, dataBean.getDescription());
        baseViewHolder.setText(R.id.discountTime, timeStamp2Date(Long.parseLong(dataBean.getPullStartTime()), "yyyy-MM-dd") + "-" + timeStamp2Date(Long.parseLong(dataBean.getPullEndTime()), "yyyy-MM-dd"));
        if (dataBean.isPlatformStatus())
            baseViewHolder.setText(R.id.discountType,"平台券");
        else
            baseViewHolder.setText(R.id.discountType,"店铺券");
        // Registering getDiscount lets the adapter's child-click listener receive taps on it.
        baseViewHolder.addOnClickListener(R.id.getDiscount);
    }

    /**
     * The value is epoch milliseconds in the default time zone. convert passes yyyy-MM-dd, and the
     * full pattern applies only to a null or empty format.
     */
    public static String timeStamp2Date(long seconds, String format) {
        if (format == null || format.isEmpty())
            format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date((seconds)));
    }
}
