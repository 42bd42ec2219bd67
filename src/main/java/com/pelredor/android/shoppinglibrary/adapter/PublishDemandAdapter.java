/*
 * Shows each ImageModel in an image grid row. An entry of type ImageType.BUTTON draws the addimage
 * drawable, and any other type loads its path through Glide into the touxiangs view.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.model.ImageModel;
import com.pelredor.android.shoppinglibrary.model.ImageType;

public class PublishDemandAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {


    public PublishDemandAdapter() {
        super(R.layout.publish_demand_iamge_recycleview);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageModel item) {
        ImageView imageView = helper.getView(R.id.touxiangs);
            // The BUTTON branch never reads getPath(), so that entry needs no path.
            if(item.getType() == ImageType.BUTTON){
                Glide.with(mContext).load(R.drawable.addimage).into(imageView);
            }else{
                Glide.with(mContext).load(item.getPath()).into(imageView);
            }

    }
}
