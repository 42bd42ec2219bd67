/*
 * Shows draft Article entries in a BaseQuickAdapter list, each with a resized cover image, its
 * main title and its abstract. Taps on the cover, title, user name and content area go to the
 * adapter's child-click listener. A tap on the holder's slide view reports the draft's list index
 * and cache key through a ClickDelete callback set by the caller.
 */
package com.pelredor.android.informationlibrary.adapter.house;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.adnroid.infomationhttplibrary.model.Article;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.utils.Utils;

public class DraftArticleAdapter extends BaseQuickAdapter<Article, MyRecViewHolder> {

    private ClickDelete clickDelete;

    public DraftArticleAdapter() {
        super(R.layout.item_list_draft_article);
    }

    @Override
    protected void convert(MyRecViewHolder helper, final Article item) {
        // BaseQuickAdapter delivers taps on these registered ids to the listener set with
        // setOnItemChildClickListener.
        helper.addOnClickListener(R.id.coverImage);
        helper.addOnClickListener(R.id.title);
        helper.addOnClickListener(R.id.userName);
        helper.addOnClickListener(R.id.item_content);
        ImageView img = helper.getView(R.id.coverImage);
        if (ContextUtils.isValidContextForGlide(mContext))
            Glide.with(mContext)
                    .load(Utils.resizeImage_200(item.getCoverImage()))
                    .error(R.drawable.ic_ico_avatar)
                    .placeholder(R.drawable.ic_ico_pic)
                    .fallback(R.drawable.ic_ico_pic)
                    .into(img);
        helper.slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("DraftArticleAdapter", item.getCacheKey());
                // The index is looked up at tap time with indexOf, so it follows later inserts and
                // removals, and it is -1 if the item is gone. setClickDelete must be called before
                // the slide view is tapped.
                clickDelete.onDelete(getData().indexOf(item), item.getCacheKey());
            }
        });
        helper.setText(R.id.title, item.getMainTitle());
        // The userName view shows the abstract, not a user name.
        helper.setText(R.id.userName, item.getAbstracts());
    }

    public void setClickDelete(ClickDelete clickDelete) {
        this.clickDelete = clickDelete;
    }

    public interface ClickDelete {
        void onDelete(int position, String cacheKey);
    }
}
