/*
 * Draws one step of an order-tracking timeline per row as a coloured dot with the step name and
 * its time. Steps whose process flag is true use org_color and all other steps use grey_light.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.model.WfProcessTaListModel;
import com.pelredor.six.userside.utils.LogUtils;

public class OrderTailAfterAdapter extends BaseQuickAdapter<WfProcessTaListModel, BaseViewHolder> {
    public OrderTailAfterAdapter() {
        super(R.layout.order_tail_after_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WfProcessTaListModel item) {
        LogUtils.e("111111");
        //先得到shap背景
        GradientDrawable shap =(GradientDrawable)helper.getView(R.id.circle).getBackground();
        TextView textView = helper.getView(R.id.tails_name);
        // Both branches set the dot colour and the name colour, so a recycled row never keeps the
        // previous step's colours.
        if(item.isProcessType()){
            shap.setColor(mContext.getResources().getColor(R.color.org_color));
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.org_color));
        }else{
            shap.setColor(mContext.getResources().getColor(R.color.grey_light));
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.grey_light));
        }
        helper.setText(R.id.tails_name,item.getTypeName());
        helper.setText(R.id.tails_time,item.getCreateTime());

    }
}
