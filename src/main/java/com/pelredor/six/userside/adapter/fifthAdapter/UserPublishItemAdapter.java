/*
 * Shows one image URL per grid cell, loaded with a placeholder resource. The image is registered
 * as a clickable child so the parent adapter's listener can open the viewer at that position.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.utils.LogUtils;

public class UserPublishItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public UserPublishItemAdapter() {
        super(R.layout.user_publish_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LogUtils.e("111111");
        ImageView image = helper.getView(R.id.image);
        ImageLoader.loadImage(mContext,item,image,R.mipmap.bg_cws);
        helper.addOnClickListener(R.id.image);

    }
}
