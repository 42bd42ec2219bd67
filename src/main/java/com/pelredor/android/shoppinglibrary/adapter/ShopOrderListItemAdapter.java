/*
 * Binds each ordered goods line on an order list: name, resized cover image, SKU name, paid
 * amount, and count. For goods sold by weight it also shows a marker and a help icon that opens a
 * weighing-rules dialog. Taps on the details area are reported through the list's child-click
 * listener.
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
import com.pelredor.android.shoppinglibrary.model.ShopOrderListItemModel;
import com.pelredor.android.shoppinglibrary.view.CommonDialog;

public class ShopOrderListItemAdapter extends BaseQuickAdapter<ShopOrderListItemModel, BaseViewHolder> {

    public ShopOrderListItemAdapter() {
        super(R.layout.shopping_order_list_item);

    }


    @Override
    protected void convert(BaseViewHolder helper, ShopOrderListItemModel item) {

        helper.addOnClickListener(R.id.upOrderDetails);
        ImageView imageView = helper.getView(R.id.shoppingImageViewItem);
        helper.setText(R.id.shopName, item.getCommodityName());

        // The cover image is only requested when the context can still host a Glide load.
        if (ContextUtils.isValidContextForGlide(mContext)) {
            Glide.with(mContext)
                    .load(Utils.resizeImage_600(item.getCommodityCoverImage()))
                    .into(imageView);
        }

        helper.setText(R.id.specificationTextView, item.getCommoditySkuName());
        // The pay amount is turned into a Double before dividing so the result is fractional: 2590
        // shows as "¥25.9".
        helper.setText(R.id.priceTextView, "¥" + (((Double.valueOf(item.getPayAmount()) / 100.00))));
        helper.setText(R.id.count, item.getCommodityCount() + "件");

        // Any value other than 0 counts as weighed goods. INVISIBLE, not GONE, keeps the marker's
        // space so row layouts line up either way.
        if (item.getIsWeightGoods() == 0) {//商品是否是桶称重 0 否 1 是
            helper.getView(R.id.isWeigh).setVisibility(View.INVISIBLE);
            helper.getView(R.id.issueImageview).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.isWeigh).setVisibility(View.VISIBLE);
            helper.getView(R.id.issueImageview).setVisibility(View.VISIBLE);
            // A new dialog is built on each tap. Both bottom callbacks only dismiss it, so it
            // serves purely to show the weighing rules.
            helper.getView(R.id.issueImageview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialog dialog = new CommonDialog(mContext);
                    dialog.setTitle("称重规则").setSingle(true)
                            .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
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





    }


}
