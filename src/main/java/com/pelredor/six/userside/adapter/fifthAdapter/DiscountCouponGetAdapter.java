/*
 * Fills discount_coupon_item rows from CouponList2Model entries, the same layout
 * DiscountCouponAdapter uses, with simpler rules and button taps always reported. In claim mode
 * (type 1) the button turns gray and unclickable once a coupon's issued count reaches its total;
 * in use mode the start and end dates pick the style. The title and grant-date range are filled
 * for every row from the coupon's model data.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.CouponList2Model;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DiscountCouponGetAdapter extends BaseQuickAdapter<CouponList2Model.DataBean, BaseViewHolder> {

    /**
     * 1 selects claim mode; any other value selects use mode.
     */
    int type;

    public DiscountCouponGetAdapter(int type) {
        super(R.layout.discount_coupon_item);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponList2Model.DataBean item) {
        ImageView typeImg = helper.getView(R.id.image_type);
        TextView button = helper.getView(R.id.button_get);
        // Tap reporting is registered before the styling below, so a later setClickable(false) is
        // the last call to decide whether the button takes touches.
        helper.addOnClickListener(R.id.button_get);

        if (type == 1) {  //没有领取
            // With a total of 100, an issued count of 100 grays the button since none are left,
            // while 99 keeps it red.
            if (item.getIssuedNumber()>=item.getSendAllNumber()){

                button.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                ImageLoader.loadImage(mContext, R.mipmap.youhuiquan2, typeImg);
                button.setBackground(mContext.getResources().getDrawable(R.drawable.discount_gray_empty_botton));
                button.setClickable(false);
            }else{
                ImageLoader.loadImage(mContext, R.mipmap.youhuiquan, typeImg);
                button.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                button.setBackground(mContext.getResources().getDrawable(R.drawable.discount_red_empty_botton));
                button.setClickable(true);
            }
            helper.setText(R.id.button_get, "立即领取");
        } else {
            helper.setText(R.id.button_get, "立即使用");
            //设定要格式化的格式
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date startTime = null, endTime = null, nowTime = null;
            try {
                // Prefixing the empty string hands parse the String form of each value; only its
                // leading yyyy-MM-dd is read.
                startTime = sdf.parse(""+item.getStartDate());
                endTime = sdf.parse(""+item.getEndDate());
                nowTime = new Date(System.currentTimeMillis());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (nowTime.getTime() < startTime.getTime() && nowTime.getTime() > endTime.getTime()) { //灰色
                button.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                ImageLoader.loadImage(mContext, R.mipmap.youhuiquan2, typeImg);
                button.setBackground(mContext.getResources().getDrawable(R.drawable.discount_gray_empty_botton));
                button.setClickable(false);
            } else {
                ImageLoader.loadImage(mContext, R.mipmap.youhuiquan, typeImg);
                button.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                button.setBackground(mContext.getResources().getDrawable(R.drawable.discount_red_empty_botton));
                button.setClickable(true);
            }

        }

        // Unlike DiscountCouponAdapter, the title is set for every row: a useAmount of 1250 shows
        // as 12.50 followed by 元 and the model name.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        helper.setText(R.id.discount_titile, decimalFormat.format(item.getCpDiscountCouponModelVo().
                getUseAmount() / 100.0) + "元" + item.getCpDiscountCouponModelVo().getModelName());

        if (item.getGrantStartDate() != null &&
                item.getGrantEndDate() != null) {

            // Cutting at the first T keeps only the date part of each grant timestamp for the
            // range text.
            String[] dd1 = item.getGrantStartDate().split("T");
            String[] dd2 = item.getGrantEndDate().split("T");

            helper.setText(R.id.time, dd1[0] + " - " + dd2[0]);

        }
    }


}
