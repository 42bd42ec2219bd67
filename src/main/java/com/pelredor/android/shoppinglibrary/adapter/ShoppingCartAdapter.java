/*
 * Shows each cart-screen entry in one of two forms chosen by its item type: type 1 shows the cart
 * block, registered for child clicks, and any other type shows the content block with the cover
 * image.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppingokhttplibrary.model.CommoditiesDetailsModel;

public class ShoppingCartAdapter extends BaseQuickAdapter<CommoditiesDetailsModel, BaseViewHolder>{

    public ShoppingCartAdapter() {
        super(R.layout.shopping_cart_fragment_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommoditiesDetailsModel item) {
        RelativeLayout cart = helper.getView(R.id.cart);
        helper.addOnClickListener(R.id.cart);
        RelativeLayout content = helper.getView(R.id.content);
        // Both branches set both blocks' visibility so a recycled row never shows the other form's
        // block.
        if (item.getItemType()==1) {
            cart.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        }else{
            cart.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            ImageView cartImg =helper.getView(R.id.cart_img);
            // The cover address is loaded as given, with no resize step and no context check
            // before Glide starts.
            Glide.with(mContext).load(item.getCoverImage()).into(cartImg);
        }
    }
}
