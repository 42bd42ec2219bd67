/*
 * Binds each tag-point entry of an article's dot parameters to a list row that shows a single
 * image. The image view is registered as a child click target, so taps reach the adapter's
 * item-child click listener and are not handled here. The image loads with a cross-fade, and only
 * while the context can still host a Glide request.
 */
package com.pelredor.android.informationlibrary.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.param.AddArticleDotParams;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.utils.ContextUtils;

public class ArticleImagePointAdapter extends BaseQuickAdapter<AddArticleDotParams.AllTagInforBeansBean, BaseViewHolder> {


    public ArticleImagePointAdapter() {
        super(R.layout.item_article_image_point_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddArticleDotParams.AllTagInforBeansBean item) {
        ImageView pointImage = helper.getView(R.id.pointImage);

        // Registered on every bind because recycled holders are reused for other items.
        helper.addOnClickListener(R.id.pointImage);

        if (ContextUtils.isValidContextForGlide(mContext)) {
            // Glide shows the avatar drawable if the load fails and the picture drawable if the
            // image model is null.
            Glide.with(mContext).load(item.getImageview())
                    .transition(new DrawableTransitionOptions().crossFade())
                .error(R.drawable.ic_ico_avatar).fallback(R.drawable.ic_ico_pic).into(pointImage);
        }


    }
}
