/*
 * Shows one picture per ImageModel in apply_return_img cells: an item of type BUTTON draws the
 * fixed add-image icon, and any other item loads the image at its path.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.ImageModel;
import com.pelredor.six.userside.model.ImageType;

public class ApplyReturnAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {

    public ApplyReturnAdapter() {
        super(R.layout.apply_return_img);
    }


    @Override
    protected void convert(BaseViewHolder helper, ImageModel item) {
        ImageView imImg= helper.getView(R.id.touxiangs);
        // getPath is read only for non-BUTTON items, so a BUTTON item needs no path.
        if (item.getType()== ImageType.BUTTON){
            ImageLoader.loadImage(mContext, R.mipmap.addimage, imImg);
        }else {
            ImageLoader.loadImage(mContext, item.getPath(), imImg);

        }

    }

}
