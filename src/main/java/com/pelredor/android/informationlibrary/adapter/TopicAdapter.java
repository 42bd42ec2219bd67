/*
 * Binds topic rows with a title, subtitle and a 200-size cover image, and makes the
 * service_details view clickable.
 */
package com.pelredor.android.informationlibrary.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.model.ArticleEvent;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.informationlibrary.views.NiceImageView;

public class TopicAdapter extends BaseQuickAdapter<ArticleEvent, BaseViewHolder> {
    public TopicAdapter() {
        super(R.layout.item_list_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleEvent item) {
        helper.addOnClickListener(R.id.service_details);
        NiceImageView type =(NiceImageView) helper.getView(R.id.image_type);
        helper.setText(R.id.discount_titile,item.getTitle());
        helper.setText(R.id.context,item.getSubTitle());
        // The texts are set before this check, so a row still shows its words when the context can
        // no longer be used for image loading.
        if (!ContextUtils.isValidContextForGlide(mContext)) {
            return;
        }
        // The error drawable is the avatar icon. The placeholder and fallback both use the picture
        // icon; the fallback is shown when the cover URL is null.
        Glide.with(mContext).load(Utils.resizeImage_200(item.getCoverImage())).error(R.drawable.ic_ico_avatar).placeholder(R.drawable.ic_ico_pic).fallback(R.drawable.ic_ico_pic).into(type);
    }
}
