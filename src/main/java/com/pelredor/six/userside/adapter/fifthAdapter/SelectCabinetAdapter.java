/*
 * Binds each cabinet record to one row of a cabinet picker, showing its name, distance, a
 * highlight view for the marked item, used and total counts, and an order button styled by
 * remaining capacity. Clicks on the order button and the details view go to the adapter's
 * child-click listener, so the hosting screen decides what they do.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.model.WfControlBroadModel;

import java.text.DecimalFormat;

public class SelectCabinetAdapter extends BaseQuickAdapter<WfControlBroadModel,BaseViewHolder> {


    public SelectCabinetAdapter() {
        super(R.layout.select_cabinet_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WfControlBroadModel item) {
        helper.setText(R.id.cabinetName,item.getName());
        // Only distances strictly above 1000 switch to kilometres with one decimal, so 1530 shows
        // as "1.5千米" while exactly 1000 stays "1000米".
        if(item.getDistance()>1000){
            DecimalFormat decimalFormat=new DecimalFormat("0.0");//构造方法的字符格式这里如果小数不足1位,会以0补足.
            String t=decimalFormat.format(Double.valueOf(item.getDistance())/1000);//format 返回的是字符串
            helper.setText(R.id.cabinetAddress,t+"千米");
        }else{

            helper.setText(R.id.cabinetAddress,item.getDistance()+"米");
        }
        if(item.isPitch()){
            helper.getView(R.id.item_view).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.item_view).setVisibility(View.GONE);
        }
        helper.setText(R.id.usableCount,item.getUseNum()+"/");
        helper.setText(R.id.lockCount,""+item.getLockCount());

        Button button=helper.getView(R.id.place_button);
        // The button gets the blue "下单" look only while lockCount exceeds useNum; with 5 and 5 the
        // difference is 0 and the row shows the grey "已满" button.
        if(item.getLockCount()-item.getUseNum()>0){
            button.setBackground(ContextCompat.getDrawable(mContext,R.drawable.button_blue));
            button.setTag("下单");
            button.setText("下单");
        }else{
            button.setBackground(ContextCompat.getDrawable(mContext,R.drawable.button_glay));
            button.setText("已满");
        }
        helper.addOnClickListener(R.id.place_button);
        helper.addOnClickListener(R.id.details);

    }
}
