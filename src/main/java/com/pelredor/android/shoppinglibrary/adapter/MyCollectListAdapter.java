/*
 * Binds each collected entry to a collect_item row. It shows the collect view and registers it and
 * service_details for the adapter's child-click listener. It then loads the operate image through
 * Glide and puts the operate title into discount_titile.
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
import com.pelredor.android.shoppingokhttplibrary.model.CollectListModel;

public class MyCollectListAdapter extends BaseQuickAdapter<CollectListModel.ListBean, BaseViewHolder> {
    public MyCollectListAdapter() {
        super(R.layout.collect_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListModel.ListBean item) {
        // The collect view is forced visible on every bind, so a recycled row shows it whatever
        // its earlier state.
        helper.getView(R.id.collect).setVisibility(View.VISIBLE);
        helper.addOnClickListener(R.id.collect);
        helper.addOnClickListener(R.id.service_details);
        ImageView imageView = helper.getView(R.id.image_type);
        // A null item still gets its click views registered, but the image and title keep whatever
        // the recycled row last held.
        if(item != null){
            if (ContextUtils.isValidContextForGlide(mContext)) {
                Glide.with(mContext).load(Utils.resizeImage_600(item.getOperateImage())).into(imageView);
            }
            helper.setText(R.id.discount_titile,item.getOperateTitle());
        }

    }
}
