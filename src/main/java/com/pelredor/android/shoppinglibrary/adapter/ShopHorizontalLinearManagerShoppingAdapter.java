/*
 * Shows a shop cover image for each NiceShopModel in a horizontal list, hiding the whole shop
 * block when the model has no cover. Image taps go to the list's child-click listener.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.ContextUtils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.view.CustomRoundAngleImageView;
import com.pelredor.android.shoppingokhttplibrary.model.NiceShopModel;

public class ShopHorizontalLinearManagerShoppingAdapter extends BaseQuickAdapter<NiceShopModel, BaseViewHolder> {
    public ShopHorizontalLinearManagerShoppingAdapter() {
        super(R.layout.brand_horizontal_linearmanager_shopping_fragment_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NiceShopModel item) {
        // A null or empty cover hides the block with GONE, so it takes no room in the horizontal
        // list.
        if (item.getCoverImg()==null || TextUtils.isEmpty(item.getCoverImg())){
            helper.getView(R.id.viewshop).setVisibility(View.GONE);
        }else {
            // Visibility is reset explicitly because a recycled row may still be hidden from an
            // item without a cover.
            helper.getView(R.id.viewshop).setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.seckillImageView);
        CustomRoundAngleImageView imageView = helper.getView(R.id.seckillImageView);
        // The cover is loaded through the 600-size resize helper and only when the context can
        // still host a Glide load.
        if (ContextUtils.isValidContextForGlide(mContext)) {
            Glide.with(mContext)
                    .load(Utils.resizeImage_600(item.getCoverImg()))
                    .into(imageView);
        }
        }
    }

}
