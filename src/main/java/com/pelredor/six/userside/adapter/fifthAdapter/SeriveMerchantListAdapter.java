/*
 * Binds one merchant per row with its logo, name, address, score and distance. Taps on the details
 * view go to the child-click listener.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.ServiceMerchantModel;

import java.text.DecimalFormat;

public class SeriveMerchantListAdapter extends BaseQuickAdapter<ServiceMerchantModel.RecordsBean, BaseViewHolder> {
    public SeriveMerchantListAdapter() {
        super(R.layout.service_merchant_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceMerchantModel.RecordsBean item) {
        helper.addOnClickListener(R.id.service_details);
        ImageView head = helper.getView(R.id.merchantLogo);
        ImageLoader.loadImage(mContext,item.getMerchantLogo(), head);
        helper.setText(R.id.merchantName, item.getMerchantName());
        // Every occurrence of the text held in App.addr2 is removed from the address before it is
        // shown.
        helper.setText(R.id.merchantContent, item.getMerchantAddress().replace(App.addr2,""));

        // The pattern keeps one decimal place, so a score of 4.36 shows as 4.4. A null score shows
        // 0.
        DecimalFormat df = new DecimalFormat("######0.0");
        if(item.getAverageScore()!=null){
            helper.setText(R.id.score,"评分:"+df.format(item.getAverageScore()));
        }else{
            helper.setText(R.id.score,"评分:"+0);
        }
       // A distance above 1000 is shown in kilometres with one decimal, so 2340 becomes 2.3. A
       // distance of 1000 or less stays in metres.
       if(item.getDistance()>1000){
           DecimalFormat kmFormat = new DecimalFormat("0.0");
           double km = Double.valueOf(item.getDistance())/1000 ;
           helper.setText(R.id.merchantlimit,kmFormat.format(km)+"千米");
       }else{
           helper.setText(R.id.merchantlimit,item.getDistance()+"米");
       }
    }
}
