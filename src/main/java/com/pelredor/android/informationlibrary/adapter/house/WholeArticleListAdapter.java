/*
 * Binds one article row inside a house-space section: a cover thumbnail and the detail text. Both
 * views are registered for child clicks, which the enclosing WholeArticleAdapter handles.
 */
package com.pelredor.android.informationlibrary.adapter.house;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.model.Article;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.utils.Utils;

public class WholeArticleListAdapter extends BaseQuickAdapter<Article, BaseViewHolder> {
    public WholeArticleListAdapter() {
        super(R.layout.item_view_house_aticle_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Article item) {
        helper.addOnClickListener(R.id.coverImage);
        helper.addOnClickListener(R.id.detail);
        ImageView coverImage = helper.getView(R.id.coverImage);
        // Glide is started only when ContextUtils.isValidContextForGlide returns true; otherwise
        // no request is made and the view keeps whatever it showed before.
        if (ContextUtils.isValidContextForGlide(mContext)) {
            // The URL passes through Utils.resizeImage_200 before loading; a failed load shows the
            // avatar drawable and a successful one fades in.
            Glide.with(mContext)
                    .load(Utils.resizeImage_200(item.getCoverImage()))
                    .error(R.drawable.ic_ico_avatar)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(coverImage);
        }
        helper.setText(R.id.detail, item.getDetail());
    }
}
