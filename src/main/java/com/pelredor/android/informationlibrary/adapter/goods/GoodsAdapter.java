/*
 * Shows each related goods entry as just its cover image, loaded with Glide and faded in.
 */
package com.pelredor.android.informationlibrary.adapter.goods;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.model.RelationGoods;
import com.pelredor.android.informationlibrary.R;

public class GoodsAdapter extends BaseQuickAdapter<RelationGoods, BaseViewHolder> {
    public GoodsAdapter() {
        super(R.layout.goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RelationGoods item) {
        ImageView imageView = helper.getView(R.id.cover_image);
        // Glide shows the error drawable when loading fails and the fallback drawable when
        // getRelationImage returns null.
        Glide.with(mContext).load(item.getRelationImage())
                .error(R.drawable.ic_ico_image_load_error)
                .transition(DrawableTransitionOptions.withCrossFade())//渐显
                .fallback(R.drawable.ic_ico_image_load_null).into(imageView);
    }
}
