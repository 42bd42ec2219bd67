/*
 * Shows the images picked for a demand post. An item of type BUTTON is drawn with the addimage
 * resource, and every other item loads its picture from its path.
 */
package com.pelredor.six.userside.adapter.thirdAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.ImageModel;
import com.pelredor.six.userside.model.ImageType;

public class PublishDemandAdapter extends BaseQuickAdapter<ImageModel,BaseViewHolder> {
    public PublishDemandAdapter() {
        super(R.layout.publish_demand_iamge_recycleview);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ImageModel model) {
        ImageView imageView = baseViewHolder.getView(R.id.touxiangs);
        if (model.getType() == ImageType.BUTTON){
            //添加照片按钮
            ImageLoader.loadImage(mContext,R.mipmap.addimage,imageView);
        }else {
            ImageLoader.loadImage(mContext,model.getPath(),imageView);
        }

    }
}
