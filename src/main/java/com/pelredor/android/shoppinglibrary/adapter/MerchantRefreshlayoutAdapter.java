/*
 * Binds merchant cells with a resized logo, name and introduction, and sends taps on the upshop
 * view to the adapter's child-click listener.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.view.CustomRoundAngleImageView;
import com.pelredor.android.shoppingokhttplibrary.model.MerchantListModel;

public class MerchantRefreshlayoutAdapter extends BaseQuickAdapter<MerchantListModel.RecordsBean, BaseViewHolder> {
    public MerchantRefreshlayoutAdapter() {
        super(R.layout.merchant_fragment_recyclerview_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantListModel.RecordsBean item) {
        CustomRoundAngleImageView customRoundAngleImageView = helper.getView(R.id.img);
        // The logo URL passes through Utils.resizeImage_600 before Glide loads it into the rounded
        // image view.
        Glide.with(mContext).load(Utils.resizeImage_600(item.getLogo())).into(customRoundAngleImageView);
        helper.addOnClickListener(R.id.upshop);
        helper.setText(R.id.shopName,item.getName());
        helper.setText(R.id.shopContent,item.getIntroduction());
    }
}
