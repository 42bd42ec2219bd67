/*
 * Binds one collected service per row with its cover image, name, share text and price. Taps on
 * the collect view and on the details view both go to the caller's child-click listener, each with
 * its own view id.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.CollectServiceModel;

public class MyCollectListAdapter extends BaseQuickAdapter<CollectServiceModel.RecordsBean, BaseViewHolder> {
    public MyCollectListAdapter(){
        super(R.layout.collect_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectServiceModel.RecordsBean item) {
        // The collect view is made visible on every bind.
        helper.getView(R.id.collect).setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.collect);
        helper.addOnClickListener(R.id.service_details);
        ImageView imageView = helper.getView(R.id.image_type);
       // When the item is null, none of the image or text views are set, so a recycled row keeps
       // its old content.
       if(item!=null){
           ImageLoader.loadImage(mContext,item.getCoverImg(),imageView,R.mipmap.bg_cws);
           helper.setText(R.id.discount_titile,item.getName());
           helper.setText(R.id.context,item.getShareContent());
           // A price of 99 shows as ¥99.
           helper.setText(R.id.price,"¥"+item.getPrice());
       }
    }
}
