/*
 * Lists draft WholeHouseParams in a BaseQuickAdapter with a cover, title and subtitle per row.
 * Taps on the cover, title, nickname and content views are reported to the adapter's child-click
 * listener. A tap on the holder's slide view hands the entry's current index and cache key to the
 * ClickDelete callback.
 */
package com.pelredor.android.informationlibrary.adapter.house;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.adnroid.infomationhttplibrary.param.house.WholeHouseParams;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.utils.Utils;

public class DraftWholeHouseAdapter extends BaseQuickAdapter<WholeHouseParams, MyRecViewHolder> {

    private ClickDelete clickDelete;

    public DraftWholeHouseAdapter() {
        super(R.layout.item_list_draft_house);
    }

    @Override
    protected void convert(MyRecViewHolder helper, final WholeHouseParams item) {
        helper.addOnClickListener(R.id.coverImage);
        helper.addOnClickListener(R.id.title);
        helper.addOnClickListener(R.id.nickName);
        helper.addOnClickListener(R.id.item_content);

        helper.slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("DraftWholeHouseAdapter", item.getCacheKey());
                // The index comes from indexOf at tap time and is -1 if the entry has been
                // removed; setClickDelete must be called before the slide view is tapped.
                clickDelete.onDelete(getData().indexOf(item), item.getCacheKey());
            }
        });
        ImageView img = helper.getView(R.id.coverImage);
        // Unlike the other draft adapters, the cover goes through Utils.resize with 700 rather
        // than resizeImage_200.
        if (ContextUtils.isValidContextForGlide(mContext))
            Glide.with(mContext)
                    .load(Utils.resize(item.getCoverImage(), 700))
                    .error(R.drawable.ic_ico_avatar)
                    .placeholder(R.drawable.ic_ico_pic)
                    .fallback(R.drawable.ic_ico_pic)
                    .into(img);
        // Field and view names cross here: the title fills nickName and the subtitle fills title.
        helper.setText(R.id.nickName, item.getTitle());
        helper.setText(R.id.title, item.getSubTitle());
    }

    public void setClickDelete(ClickDelete clickDelete) {
        this.clickDelete = clickDelete;
    }

    public interface ClickDelete {
        void onDelete(int position, String cacheKey);
    }
}
