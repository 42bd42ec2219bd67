/*
 * Shows image paths in rounded image cells. An empty path loads a fixed drawable, and any other
 * path is loaded by Glide from the path. The delete icon is hidden in both cases. Taps on the
 * image and on the delete icon are registered as child clicks for the adapter's listener.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.view.CustomRoundAngleImageView;

public class CommentImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommentImageAdapter() {
        super(R.layout.activity_image);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String filePath) {
        CustomRoundAngleImageView imageView = (CustomRoundAngleImageView) baseViewHolder.getView(R.id.customRoundAngleImageView);
        IconFontTextview iconFontTextview = (IconFontTextview) baseViewHolder.getView(R.id.deleteIcon);
        baseViewHolder.addOnClickListener(R.id.customRoundAngleImageView);
        baseViewHolder.addOnClickListener(R.id.deleteIcon);
        // TextUtils.isEmpty counts null and a zero-length string alike, so both take the drawable
        // branch.
        if (TextUtils.isEmpty(filePath)) {
            Glide.with(mContext).load(R.drawable.shop_bg_cws).into(imageView);
            iconFontTextview.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(filePath).into(imageView);
            iconFontTextview.setVisibility(View.GONE);
        }
    }
}
