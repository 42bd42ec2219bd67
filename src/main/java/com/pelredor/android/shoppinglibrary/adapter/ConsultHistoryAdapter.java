/*
 * Binds after-sale log entries to rows with the remark, the formatted creation time and who acted.
 * Operator type 1 is labelled as the user in normal weight, and 2 as a merchant reply in bold
 * black. Any other type is labelled unknown in normal weight.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppingokhttplibrary.model.AfterSaleIdLogModel;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class ConsultHistoryAdapter extends BaseQuickAdapter<AfterSaleIdLogModel, BaseViewHolder> {
    public ConsultHistoryAdapter() {
        super(R.layout.consult_history_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AfterSaleIdLogModel afterSaleIdLogModel) {
        TextView textView= (TextView) baseViewHolder.getView(R.id.name);
        baseViewHolder.setText(R.id.state_rotate, afterSaleIdLogModel.getRemark());
        // createTime must be a decimal string, because Long.parseLong throws on null or
        // non-numeric text. The empty format selects the default pattern with time of day.
        baseViewHolder.setText(R.id.timeTextView, timeStamp2Date(Long.parseLong(afterSaleIdLogModel.getCreateTime()), ""));
        if (afterSaleIdLogModel.getOperatorType()==1) {
            baseViewHolder.setText(R.id.name,"用户");
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (afterSaleIdLogModel.getOperatorType()==2){
            baseViewHolder.setText(R.id.name,"商家回复");
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }else{
            baseViewHolder.setText(R.id.name,"未知");
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }
    /**
     * The value goes to java.sql.Date as milliseconds since the epoch and is formatted in the
     * default time zone and locale. For example, 0 in UTC gives 1970-01-01 00:00:00.
     */
    public static String timeStamp2Date(long seconds, String format) {
        if (format == null||format.isEmpty())
            format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date((seconds)));
    }
}
