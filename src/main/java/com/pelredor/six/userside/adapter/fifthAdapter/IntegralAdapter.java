/*
 * Binds one points record per row with a title, a time and a signed amount. Taps on the row go to
 * the child-click listener.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.model.ScoreListModel;

public class IntegralAdapter extends BaseQuickAdapter<ScoreListModel.RecordsBean, BaseViewHolder> {
    public IntegralAdapter(){
       super(R.layout.wallet_residual_item);
   }
    //类型1为收入，其余为支出
    @Override
    protected void convert(BaseViewHolder helper, ScoreListModel.RecordsBean item) {
        helper.addOnClickListener(R.id.score_item);
        // The handle text is the title; when it is empty the remark is shown instead.
        if(TextUtils.isEmpty(item.getHandleText())){
            helper.setText(R.id.pay_title, item.getRemark());
        }else{
            helper.setText(R.id.pay_title, item.getHandleText());
        }
        helper.setText(R.id.time, item.getCreateTime());
       // An amount of 20 shows as "+20" for type 1 and as "-20" for any other type. A null amount
       // leaves the field as it was.
       if(item.getType()==1){
           if(item.getAmount()!=null){
               helper.setText(R.id.vitality,"+"+item.getAmount());
           }

       }else{
           if(item.getAmount()!=null){
               helper.setText(R.id.vitality,"-"+item.getAmount());
           }

       }
    }
}
