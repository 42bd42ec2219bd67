/*
 * Reuses the order-list item layout to show gift entries. The name, cover image and introduction
 * are bound, and the price and count views are hidden. The cover is loaded only when
 * ContextUtils.isValidContextForGlide accepts the context; otherwise no load is started.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.ContextUtils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityOrderUsableModel;

public class CreateComplimentaryDialogAdapter extends BaseQuickAdapter<ActivityOrderUsableModel.OrderGiftListBean, BaseViewHolder> {
    public CreateComplimentaryDialogAdapter() {
        super(R.layout.shopping_order_list_item);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, ActivityOrderUsableModel.OrderGiftListBean listBean) {
        ImageView shoppingImageViewItem = (ImageView) baseViewHolder.getView(R.id.shoppingImageViewItem);
        baseViewHolder.setText(R.id.shopName, listBean.getGiftName());
        if (ContextUtils.isValidContextForGlide(mContext)) {
            // Glide loads whatever Utils.resizeImage_600 returns for the cover URL, not the raw
            // URL.
            Glide.with(mContext).load(Utils.resizeImage_600(listBean.getGiftCoverImage())).into(shoppingImageViewItem);
        }
        baseViewHolder.setText(R.id.specificationTextView, listBean.getGiftIntroduction());
        baseViewHolder.getView(R.id.priceTextView).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.count).setVisibility(View.GONE);
    }
}
