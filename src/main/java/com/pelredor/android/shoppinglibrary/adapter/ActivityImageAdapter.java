/*
 * Binds one slot of an image grid. An empty or null item shows a placeholder drawable and hides
 * the delete icon. Any other string is loaded as an image source, and the delete icon is shown.
 * Taps on the image and on the delete icon are both forwarded as child clicks, so the listener can
 * tell them apart by view id.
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

public class ActivityImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public ActivityImageAdapter() {
        super(R.layout.activity_image);
    }


    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        CustomRoundAngleImageView idCardDevelopImageView = helper.getView(R.id.customRoundAngleImageView);
        IconFontTextview deleteIcon = helper.getView(R.id.deleteIcon);
        helper.addOnClickListener(R.id.customRoundAngleImageView);
        helper.addOnClickListener(R.id.deleteIcon);
        // Both branches set the delete icon's visibility, so a recycled view never keeps the state
        // from its previous item.
        if (TextUtils.isEmpty(item)) {
            Glide.with(mContext).load(R.drawable.zhaoxiangji).into(idCardDevelopImageView);
            deleteIcon.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(item).into(idCardDevelopImageView);
            deleteIcon.setVisibility(View.VISIBLE);
        }

    }


}
