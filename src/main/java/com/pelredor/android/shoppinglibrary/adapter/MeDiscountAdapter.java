/*
 * Binds coupon cells: amount and minimum spend divided by 100 and shown after ¥, name,
 * description, a start-to-end date range, and one of two type labels chosen by the platform flag;
 * the button row is always hidden.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppingokhttplibrary.param.GetMecouponsModel;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class MeDiscountAdapter extends BaseQuickAdapter<GetMecouponsModel, BaseViewHolder> {
    public MeDiscountAdapter() {
        super(R.layout.discount_dialog_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMecouponsModel item) {
        // For example, an amount of 1500 becomes ¥15.0 and 1550 becomes ¥15.5, since a double
        // concatenates with at least one decimal.
        helper.setText(R.id.discountPrice, "¥" + (double) Double.valueOf(item.getAmount()) / 100);
        helper.setText(R.id.discount_content, "满"+(double) Double.valueOf(item.getLimitMin()) /100+"元可用");
        helper.setText(R.id.discountName,item.getName());
        helper.setText(R.id.discountContent,item.getDescription());
        // Long.parseLong throws NumberFormatException if either time string is not a whole number.
        helper.setText(R.id.discountTime,timeStamp2Date(Long.parseLong(item.getAbsoluteStartTime()),"yyyy-MM-dd")+"-"+timeStamp2Date(Long.parseLong(item.getAbsoluteEndTime()),"yyyy-MM-dd"));

        if(item.isPlatformStatus()){
            helper.setText(R.id.discountType,"平台券");
        }else {
            helper.setText(R.id.discountType,"店铺券");
        }

        helper.getView(R.id.buttonLinear).setVisibility(View.GONE);
    }

    /**
     * Formats in the default time zone, falling back to a full date-time pattern when format is
     * null or empty; java.sql.Date takes its argument as milliseconds since the epoch.
     */
    public static String timeStamp2Date(long seconds,String format) {
            if(format == null || format.isEmpty()){
                format = "yyyy-MM-dd HH:mm:ss";
            }
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.format(new Date(seconds));

    }
}
