/*
 * Binds related goods into dialog rows showing a cover image, a name and a price. Taps on a row's
 * item_layout are reported to the adapter's child click listener.
 */
package com.pelredor.android.informationlibrary.adapter.goods;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.model.RelationGoods;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.views.RoundImageView;

public class GoodsLinkDialogAdapter extends BaseQuickAdapter<RelationGoods, BaseViewHolder> {
    public GoodsLinkDialogAdapter() {
        super(R.layout.goods_link_dialog_item);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, RelationGoods item) {
        helper.addOnClickListener(R.id.item_layout);

        RoundImageView imageView = helper.getView(R.id.cover_image);
        TextView title = helper.getView(R.id.title);
        TextView subTitle = helper.getView(R.id.sub_title);
        TextView price = helper.getView(R.id.price);

        // Error covers a failed load and fallback covers a null relation image; the image is
        // cross-faded in.
        Glide.with(mContext).load(item.getRelationImage())
                .error(R.drawable.ic_ico_image_load_error)
                .transition(DrawableTransitionOptions.withCrossFade())//渐显
                .fallback(R.drawable.ic_ico_image_load_null).into(imageView);
        title.setText(item.getRelationName());
        // The price value is divided by 100.0 and appended as a double, so 1999 shows "¥ 19.99"
        // and 500 shows "¥ 5.0".
        price.setText("¥ " + item.getGoodsPrice() / 100.0);
    }
}
