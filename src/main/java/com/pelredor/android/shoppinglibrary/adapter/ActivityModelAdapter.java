/*
 * Binds one activity commodity image. It loads the resized cover with Glide and attaches a click
 * listener that opens ShoppingDetailsActivity with the commodity id, the SKU id and an empty shop
 * id. The details screen is opened only when the item has a non-empty SKU id; otherwise the tap
 * does nothing.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityModel;

public class ActivityModelAdapter extends BaseQuickAdapter<ActivityModel.CommodityListBean, BaseViewHolder> {


    public ActivityModelAdapter() {
        super(R.layout.activity_model_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActivityModel.CommodityListBean item) {
        ImageView activityImageview = (ImageView) helper.getView(R.id.activityImageview);

        Glide.with(mContext).load(Utils.resizeImage_600(item.getCommodityCoverImage())).into(activityImageview);

        // A new listener is set on every bind and replaces the one from the view's previous item,
        // so each tap uses the current item.
        activityImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShoppingDetailsActivity.class);
                // The intent is built before this check, but it is started only inside it, so an
                // item with no SKU id never navigates.
                if (!TextUtils.isEmpty(item.getCommoditySkuId())) {
                    intent.putExtra("commodityId", item.getCommodityId());
                    intent.putExtra("shopId", "");
                    intent.putExtra("skuId", item.getCommoditySkuId());
                    mContext.startActivity(intent);
                }
            }
        });

    }
}
