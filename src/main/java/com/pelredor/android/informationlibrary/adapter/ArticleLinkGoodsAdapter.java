/*
 * Renders related-goods rows with the goods name, a formatted price and a resized thumbnail. The
 * thumbnail, title and price are each registered as child click targets, so a tap on any of them
 * reaches the adapter's item-child listener. The image is requested only when the context is still
 * valid for Glide.
 */
package com.pelredor.android.informationlibrary.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.adnroid.infomationhttplibrary.model.RelationGoods;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.utils.DecimalPointUtils;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.informationlibrary.views.NiceImageView;

public class ArticleLinkGoodsAdapter extends BaseQuickAdapter<RelationGoods, BaseViewHolder> {


    public ArticleLinkGoodsAdapter() {
        super(R.layout.item_article_link_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelationGoods item) {
        helper.addOnClickListener(R.id.goodsAvatar);
        helper.addOnClickListener(R.id.goodsTitle);
        helper.addOnClickListener(R.id.goodsPrice);

        NiceImageView goodsAvatar = helper.getView(R.id.goodsAvatar);
        helper.setText(R.id.goodsTitle,item.getRelationName());
        // The double literal keeps the division fractional even when the price is an integer, so
        // 1999 becomes 19.99 rather than 19 before DecimalPointUtils formats it.
        helper.setText(R.id.goodsPrice,DecimalPointUtils.toDecimalPoint(item.getGoodsPrice()/100.0));

        if (ContextUtils.isValidContextForGlide(mContext)) {
            // The placeholder shows while loading, the avatar drawable on failure, and the picture
            // drawable when the resized URL is null.
            Glide.with(mContext).load(Utils.resizeImage_200(item.getRelationImage()))
                    .error(R.drawable.ic_ico_avatar).placeholder(R.drawable.ic_ico_pic).fallback(R.drawable.ic_ico_pic).into(goodsAvatar);
        }


    }
}
