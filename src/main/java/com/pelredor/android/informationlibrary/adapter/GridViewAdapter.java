/*
 * Fills a grid cell with an article's cover image at the 600 size from Utils and reports taps on
 * it through the adapter's child-click listener.
 */
package com.pelredor.android.informationlibrary.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.model.SimpleArticle;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.informationlibrary.views.RoundImageView;

public class GridViewAdapter extends BaseQuickAdapter<SimpleArticle, BaseViewHolder> {
    public GridViewAdapter() {
        super(R.layout.item_article_grid_default);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SimpleArticle simpleArticle) {
        baseViewHolder.addOnClickListener(R.id.articleImageView);
        RoundImageView imageView = baseViewHolder.getView(R.id.articleImageView);
        // The cover loads only when ContextUtils accepts mContext. It shows ic_ico_pic while
        // loading and ic_ico_avatar if the load fails.
        if (ContextUtils.isValidContextForGlide(mContext)){
            Glide.with(mContext).load(Utils.resizeImage_600(simpleArticle.getCoverImage())).error(R.drawable.ic_ico_avatar)
                    .placeholder(R.drawable.ic_ico_pic)
                    .fallback(R.drawable.ic_ico_pic)
                    .into(imageView);
        }
    }
}
