/*
 * Binds each time-slot model to a tab showing its start hour as "HH:00", a status caption, and
 * selected or unselected colours. Taps on the whole tab are reported through the list's
 * child-click listener.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.model.TablayoutModel;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class SeckillTablayoutAdapter extends BaseQuickAdapter<TablayoutModel, BaseViewHolder> {
    public SeckillTablayoutAdapter() {
        super(R.layout.seckill_tablayout_textview);
    }

    @Override
    protected void convert(BaseViewHolder helper, TablayoutModel item) {
        TextView textView=helper.getView(R.id.mTextView);
        TextView textContent=helper.getView(R.id.mTextContent);
        // The caption's background must be a GradientDrawable for this cast to succeed; its fill
        // colour is recoloured below for the selection state.
        GradientDrawable drawable = (GradientDrawable) textContent.getBackground();

        textView.setText(getDateToString(item.getTime())+":00");
        // Only status 1 reads "抢购中"; every other value, including unknown ones, reads "即将开始".
        if (item.getStatus()==1){
            textContent.setText("抢购中");
        }else{
            textContent.setText("即将开始");
        }
        // Both branches set all three colours so a recycled tab never keeps the highlight of a
        // previously selected slot.
        if (item.isSelect()){
            textView.setTextColor( ContextCompat.getColor(mContext,R.color.redA41));
            textContent.setTextColor(ContextCompat.getColor(mContext,R.color.white));

            drawable.setColor(ContextCompat.getColor(mContext,R.color.redA41));

        }else{
            textView.setTextColor( ContextCompat.getColor(mContext,R.color.black));
            textContent.setTextColor(ContextCompat.getColor(mContext,R.color.textView_color_333333));
            drawable.setColor(ContextCompat.getColor(mContext,R.color.view_EDF0F5));

        }

        helper.addOnClickListener(R.id.mLinearLayout);

    }

    /**
     * Formats epoch milliseconds as a two-digit hour in the device's default time zone. A time
     * falling at 9 a.m. local gives "09", which the caller turns into "09:00".
     */
    public static String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("HH");
        return sf.format(d);
    }

}
