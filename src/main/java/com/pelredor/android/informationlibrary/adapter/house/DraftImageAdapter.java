/*
 * Lists draft AddArticleDotParams entries in a BaseQuickAdapter, loading each cover through Glide
 * and showing the main title in the detail view. Taps on the cover, detail and content views go to
 * the adapter's child-click listener. A tap on the holder's slide view passes the entry's current
 * index and cache key to the ClickDelete callback the caller installs.
 */
package com.pelredor.android.informationlibrary.adapter.house;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.adnroid.infomationhttplibrary.param.AddArticleDotParams;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.utils.Utils;

import org.jsoup.helper.StringUtil;

public class DraftImageAdapter extends BaseQuickAdapter<AddArticleDotParams, MyRecViewHolder> {

    private ClickDelete clickDelete;

    public DraftImageAdapter() {
        super(R.layout.item_list_draft_image);
    }

    @Override
    protected void convert(MyRecViewHolder helper, final AddArticleDotParams item) {
        helper.addOnClickListener(R.id.coverImage);
        helper.addOnClickListener(R.id.detail);
        helper.addOnClickListener(R.id.item_content);
        ImageView img = helper.getView(R.id.coverImage);
        // Glide loads only when ContextUtils accepts the context; a failed load shows
        // ic_ico_avatar and a null model shows ic_ico_pic.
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
                Log.e("DraftImageAdapter", item.getCacheKey());
                // indexOf runs at tap time, so the index reflects the current data, or is -1 once
                // the entry is gone; clickDelete must have been set beforehand.
                clickDelete.onDelete(getData().indexOf(item), item.getCacheKey());
            }
        });
        // A null or blank title clears the detail view's text.
        if (!StringUtil.isBlank(item.getMainTitle())) {
            helper.setText(R.id.detail, item.getMainTitle());
        } else {
            helper.setText(R.id.detail, "");
        }

    }

    public void setClickDelete(ClickDelete clickDelete) {
        this.clickDelete = clickDelete;
    }

    public interface ClickDelete {
        void onDelete(int position, String cacheKey);
    }
}
