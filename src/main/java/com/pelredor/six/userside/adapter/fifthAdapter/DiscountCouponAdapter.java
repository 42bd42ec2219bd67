/*
 * Fills discount_coupon_item rows from coupon entries and decides for each row whether the action
 * button looks usable or unusable. A usable button has red text, the youhuiquan image and a red
 * background, is clickable and reports its taps to the host; an unusable one has gray text, the
 * youhuiquan2 image and a gray background, and is not clickable. In claim mode (type 1) the button
 * gets the claim label and its taps are always reported. In use mode only issued coupons are
 * styled: a coupon whose imposeDate is 0 is first checked against its start and end dates, then
 * the order amount is compared with the coupon's minimum. Title and grant-date range are written
 * afterwards for every row.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.CouponListModel;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DiscountCouponAdapter extends BaseQuickAdapter<CouponListModel.DataBean, BaseViewHolder> {
    /**
     * 1 selects claim mode; every other value selects use mode, where the coupon is checked for
     * usability.
     */
    int type;
    /**
     * The order amount compared against each coupon's meetAmount; -1 skips that comparison and
     * leaves the coupon usable.
     */
    int payAmount;

    public DiscountCouponAdapter(int type, int payAmount) {
        super(R.layout.discount_coupon_item);
        this.type = type;
        this.payAmount = payAmount;
    }


    /**
     * setBackground(Drawable) exists only from API 16; the annotation tells lint this method
     * targets that level.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void convert(BaseViewHolder helper, CouponListModel.DataBean item) {
        ImageView typeImg = helper.getView(R.id.image_type);
        TextView button = helper.getView(R.id.button_get);
        if (type == 1) {  //没有领取
            helper.setText(R.id.button_get, "立即领取");
            helper.addOnClickListener(R.id.button_get);
        } else {
            helper.setText(R.id.button_get, "立即使用");
            // Only issued coupons (issued 1) reach the styling below; others get the use label and
            // nothing else here.
            if(item.getIssued()==1){
                //设定要格式化的格式
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date startTime = null, endTime = null, nowTime = null;
                if (item.getCpDiscountCoupon() != null) {
                    // imposeDate 0 sends the coupon through the date window check first; any other
                    // value skips dates and goes straight to the amount rules.
                    if (item.getCpDiscountCoupon().getImposeDate() == 0) {  //没有设置限制日期

                        // Both date strings must be non-empty; if either is null or empty the
                        // coupon is shown gray and unclickable without any amount check.
                        if (!TextUtils.isEmpty(item.getCpDiscountCoupon().getStartDate()) && !TextUtils.isEmpty(item.getCpDiscountCoupon().getEndDate())) {
                            try {
                                startTime = sdf.parse(item.getCpDiscountCoupon().getStartDate());
                                endTime = sdf.parse(item.getCpDiscountCoupon().getEndDate());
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
                                // With no amount given the coupon is usable: red image and text,
                                // clickable, with taps reported to the host.
                                if (payAmount == -1) { //没有设置打折的金额
                                    ImageLoader.loadImage(mContext, R.mipmap.youhuiquan, typeImg);
                                    button.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                                    button.setBackground(mContext.getResources().getDrawable(R.drawable.discount_red_empty_botton));
                                    button.setClickable(true);
                                    helper.addOnClickListener(R.id.button_get);
                                } else {  //有设置打折的金额
                                    // frontAmount 1 turns on the minimum-spend rule. With
                                    // meetAmount 5000, a payAmount of 4999 grays the button while
                                    // 5000 keeps it red, because only a strictly greater
                                    // meetAmount blocks it. Any other frontAmount makes the coupon
                                    // usable at any amount.
                                    if (item.getCpDiscountCoupon().getCpDiscountCouponModelVo().getFrontAmount() == 1) {  //大于设置金额才能用
                                        if (item.getCpDiscountCoupon().getCpDiscountCouponModelVo().getMeetAmount() > payAmount) { //未达到设置金额
                                            button.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                                            ImageLoader.loadImage(mContext, R.mipmap.youhuiquan2, typeImg);
                                            button.setBackground(mContext.getResources().getDrawable(R.drawable.discount_gray_empty_botton));
                                            button.setClickable(false);
                                        }else {
                                            ImageLoader.loadImage(mContext, R.mipmap.youhuiquan, typeImg);
                                            button.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                                            button.setBackground(mContext.getResources().getDrawable(R.drawable.discount_red_empty_botton));
                                            button.setClickable(true);
                                            helper.addOnClickListener(R.id.button_get);
                                        }
                                        //达到设置金额可以用

                                    } else {
                                        ImageLoader.loadImage(mContext, R.mipmap.youhuiquan, typeImg);
                                        button.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                                        button.setBackground(mContext.getResources().getDrawable(R.drawable.discount_red_empty_botton));
                                        button.setClickable(true);
                                        helper.addOnClickListener(R.id.button_get);
                                    }

                                }

                            }
                        } else { //灰色  //时间未设置
                            button.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                            ImageLoader.loadImage(mContext, R.mipmap.youhuiquan2, typeImg);
                            button.setBackground(mContext.getResources().getDrawable(R.drawable.discount_gray_empty_botton));
                            button.setClickable(false);
                        }

                    } else { //设置了限制日期
                        // With a restriction date set, the start and end dates are not consulted;
                        // the same amount rules as the branch above decide the style.
                        if (payAmount == -1) { //没有设置打折的金额
                            ImageLoader.loadImage(mContext, R.mipmap.youhuiquan, typeImg);
                            button.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                            button.setBackground(mContext.getResources().getDrawable(R.drawable.discount_red_empty_botton));
                            button.setClickable(true);
                            helper.addOnClickListener(R.id.button_get);
                        } else {  //有设置打折的金额
                            if (item.getCpDiscountCoupon().getCpDiscountCouponModelVo().getFrontAmount() == 1) {  //大于设置金额才能用
                                if (item.getCpDiscountCoupon().getCpDiscountCouponModelVo().getMeetAmount() > payAmount) { //未达到设置金额
                                    button.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                                    ImageLoader.loadImage(mContext, R.mipmap.youhuiquan2, typeImg);
                                    button.setBackground(mContext.getResources().getDrawable(R.drawable.discount_gray_empty_botton));
                                    button.setClickable(false);
                                }else {
                                    ImageLoader.loadImage(mContext, R.mipmap.youhuiquan, typeImg);
                                    button.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                                    button.setBackground(mContext.getResources().getDrawable(R.drawable.discount_red_empty_botton));
                                    button.setClickable(true);
                                    helper.addOnClickListener(R.id.button_get);
                                }
                                //达到设置金额可以用

                            } else {
                                ImageLoader.loadImage(mContext, R.mipmap.youhuiquan, typeImg);
                                button.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                                button.setBackground(mContext.getResources().getDrawable(R.drawable.discount_red_empty_botton));
                                button.setClickable(true);
                                helper.addOnClickListener(R.id.button_get);
                            }

                        }

                    }
                }
            }
        }
        // Title and time are filled for every row in both modes, and only when the coupon and its
        // model object are present; a row lacking them gets neither text set.
        if (item != null) {
            if (item.getCpDiscountCoupon()!=null){
                if (item.getCpDiscountCoupon().
                        getCpDiscountCouponModelVo()!=null){

                    // useAmount is divided by 100.0 and shown with exactly two decimals, so 1250
                    // becomes 12.50, followed by 元 and the model name.
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    helper.setText(R.id.discount_titile, decimalFormat.format(item.getCpDiscountCoupon().
                            getCpDiscountCouponModelVo().getUseAmount() / 100.0) + "元" + item.getCpDiscountCoupon().
                            getCpDiscountCouponModelVo().getModelName());


                    // The range is written only when both grant dates are present.
                    if (item.getCpDiscountCoupon().getGrantStartDate() != null &&
                            item.getCpDiscountCoupon().getGrantEndDate() != null){

                        // Only the text before the first T is kept, which cuts a timestamp of the
                        // form date T time down to its date; a value without T is shown whole.
                        String[] dd1 = item.getCpDiscountCoupon().getGrantStartDate().split("T");
                        String[] dd2 = item.getCpDiscountCoupon().getGrantEndDate().split("T");

                        helper.setText(R.id.time, dd1[0] +" - "+dd2[0]);

                    }
                }
            }

        }
    }
}
