/*
 * Binds the lines of an order under confirmation, choosing one of two row layouts by each item's
 * getItemType: 0 for a commodity row and 1 for an image row. The points value given to the
 * constructor applies to every row: when it is positive, each commodity row shows that points
 * figure instead of a money price.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.view.CommonDialog;
import com.pelredor.android.shoppinglibrary.view.CustomRoundAngleImageView;
import com.pelredor.android.shoppingokhttplibrary.model.ShoppingCartsListModel;

import java.util.List;

public class ShoppingOrderItemListAdapter extends BaseMultiItemQuickAdapter<ShoppingCartsListModel, BaseViewHolder> {

    /**
     * Registers a layout for item types 0 and 1 only. Convert has no case for any other type, so
     * such a row gets no content bound.
     */
    public ShoppingOrderItemListAdapter(List<ShoppingCartsListModel> data, int integral) {
        super(data);
        addItemType(0, R.layout.shopping_order_list_item);
        addItemType(1, R.layout.shopping_order_list_image_item);
        this.integral = integral;
    }

    /**
     * Points figure shown in place of the price when greater than 0. A value of 0 or less shows
     * the money price.
     */
    int integral;

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartsListModel item) {
        switch (item.getItemType()) {
            case 0:
                ImageView img = helper.getView(R.id.shoppingImageViewItem);
                helper.setText(R.id.shopName, item.getCommodityName());
                Glide.with(mContext).load(Utils.resizeImage_600(item.getCommodityCoverImage())).into(img);
                helper.setText(R.id.specificationTextView, item.getCommoditySkuName());
                if (integral > 0) {
                    helper.setText(R.id.priceTextView, integral + "积分");
                } else {
                    // The commodity price is divided by 100 to turn cents into yuan.
                    helper.setText(R.id.priceTextView, "¥" + item.getCommodityPrice() / 100);
                }
                helper.setText(R.id.count, item.getCommodityCount() + "件");
                // Weighed goods (flag not 0) show the weight marker and a help icon that opens a
                // single-button dialog, and either button dismisses it. Otherwise both are hidden
                // with INVISIBLE, so the row keeps its layout.
                if (item.getIsWeightGoods() == 0) {
                    helper.getView(R.id.isWeigh).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.issueImageview).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.isWeigh).setVisibility(View.VISIBLE);
                    helper.getView(R.id.issueImageview).setVisibility(View.VISIBLE);
                    helper.getView(R.id.issueImageview).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CommonDialog dialog = new CommonDialog(mContext);
                            dialog.setTitle("秤重规则")
                                    .setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNegtiveClick() {
                                    dialog.dismiss();
                                }
                            }).show();
                        }
                    });
                }
                break;
            case 1:
                // The image row ignores the item's data and loads the same four fixed remote
                // images on every bind. Glide fills the views asynchronously.
                final CustomRoundAngleImageView customImage = helper.getView(R.id.customImage);
                final ImageView order_oneImg = helper.getView(R.id.order_oneImg);
                final ImageView order_twoImg = helper.getView(R.id.order_twoImg);
                final ImageView order_threeImg = helper.getView(R.id.order_threeImg);
                Glide.with(mContext).load("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2232417949,3927476797&fm=11&gp=0.jpg").into(customImage);
                Glide.with(mContext).load("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=1582377354,2201176904&fm=11&gp=0.jpg").into(order_oneImg);
                Glide.with(mContext).load("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3942079459,1712932847&fm=26&gp=0.jpg").into(order_twoImg);
                Glide.with(mContext).load("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2232417949,3927476797&fm=11&gp=0.jpg").into(order_threeImg);
                break;

        }

    }
}
