/*
 * Binds brand logos into a horizontal row. Each logo is loaded through Glide, and taps on its
 * image view are forwarded to the adapter's child click listener.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.ContextUtils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.view.CustomRoundAngleImageView;
import com.pelredor.android.shoppingokhttplibrary.model.BrandsListModel;

public class BrandHorizontalLinearManagerShoppingAdapter extends BaseQuickAdapter<BrandsListModel.RecordsBean, BaseViewHolder> {

    public BrandHorizontalLinearManagerShoppingAdapter() {
        super(R.layout.brand_horizontal_linearmanager_shopping_fragment_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, BrandsListModel.RecordsBean item) {
        helper.addOnClickListener(R.id.seckillImageView);
        CustomRoundAngleImageView seckillImageView = helper.getView(R.id.seckillImageView);
        // Glide is called only when ContextUtils.isValidContextForGlide accepts mContext. When it
        // does not, nothing is loaded and the view keeps whatever image it had, which on a
        // recycled row may be another brand's logo.
        if (ContextUtils.isValidContextForGlide(mContext)) {
            Glide.with(mContext).load(Utils.resizeImage_600(item.getLogo())).into(seckillImageView);
        }
    }
}
