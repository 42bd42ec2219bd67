/*
 * Binds a grid of picked images plus one add-button item. A BUTTON item shows a fixed drawable and
 * hides its remove icon; every other item loads its path and gets a visible, clickable remove
 * icon.
 */
package com.pelredor.android.informationlibrary.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.model.ImageModel;
import com.pelredor.android.informationlibrary.model.ImageType;

public class PublishSelectImageAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {

    public PublishSelectImageAdapter() {
        super(R.layout.publish_select_image_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageModel item) {
        IconFontTextview textView = helper.getView(R.id.removeImage);
        if (item.getType() == ImageType.BUTTON) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            // The remove click is registered only for picture rows, so the add button never
            // reports a removal.
            helper.addOnClickListener(R.id.removeImage);
        }
        // The image is clickable on every row, so the adapter's child-click handler gets taps on
        // both the add button and the pictures and must tell them apart itself.
        helper.addOnClickListener(R.id.game_logo_add);
        ImageView imageView = helper.getView(R.id.game_logo_add);
        if(item.getType() == ImageType.BUTTON ){
            Glide.with(mContext).load(R.drawable.ic_ico_pic).into(imageView);
        }else{
            Glide.with(mContext).load(item.getPath()).into(imageView);
        }
    }
}
