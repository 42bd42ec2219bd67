/*
 * Binds GoodsInfo entries into list rows with a title, a reference price and a cover image. Taps
 * on the row background are reported to the adapter's child click listener.
 */
package com.pelredor.android.informationlibrary.adapter.goods;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.model.GoodsInfo;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.utils.Utils;

public class LinkGoodsAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {
    public LinkGoodsAdapter() {
        super(R.layout.item_link_goods_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, final GoodsInfo item) {
        helper.addOnClickListener(R.id.backgroundLayout);
        // The ImageView looked up by R.id.title is where the cover image goes.
        ImageView icon = helper.getView(R.id.title);
        helper.setText(R.id.goodsName, item.getTitle());
        // The price is divided by 100.0 as a double, so 1000 shows "参考价格 10.0", 2990 "参考价格 29.9".
        helper.setText(R.id.goodsPrice, "参考价格 " + item.getSalePrice() / 100.0);
        // Loading is skipped when ContextUtils.isValidContextForGlide rejects mContext. The
        // placeholder shows during the load, error after a failure, and fallback for a null model.
        if (ContextUtils.isValidContextForGlide(mContext)) {
            Glide.with(mContext).load(Utils.resizeImage_200(item.getCoverImage())).error(R.drawable.ic_ico_avatar).placeholder(R.drawable.ic_ico_pic).fallback(R.drawable.ic_ico_pic)
                    .into(icon);
        }
    }

}
