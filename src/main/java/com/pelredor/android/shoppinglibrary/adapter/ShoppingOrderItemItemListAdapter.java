/*
 * Binds each commodity line of one shop order to a row showing its image, SKU, paid amount and
 * quantity. For weighed goods the row also shows the measured weight and the refunded difference.
 * The order model and received status given to the constructor are shared by every row and decide
 * whether the after-sale button appears. Tapping that button opens UpdataRefundShopOrderActivity
 * with both the order and the line. Amounts arrive in cents and weights in grams, and both are
 * converted for display.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.activity.UpdataRefundShopOrderActivity;
import com.pelredor.android.shoppinglibrary.view.CommonDialog;
import com.pelredor.android.shoppingokhttplibrary.model.ShopOrderDetailsModel;

public class ShoppingOrderItemItemListAdapter extends BaseQuickAdapter<ShopOrderDetailsModel.CommoditiesBean, BaseViewHolder> {
    /**
     * Must be non-null, because convert reads its shipment status on every bind and hands it to
     * the refund screen.
     */
    ShopOrderDetailsModel detailsModel;
    /**
     * A value of 1 hides the after-sale button on every row.
     */
    int receivedStatus;

    public ShoppingOrderItemItemListAdapter(ShopOrderDetailsModel detailsModel, int receivedStatus) {
        super(R.layout.shopping_order_list_item_item);
        this.detailsModel = detailsModel;
        this.receivedStatus = receivedStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopOrderDetailsModel.CommoditiesBean item) {
        ImageView img = helper.getView(R.id.shoppingImageViewItem);
        helper.setText(R.id.shopName, item.getCommodityName());
        Glide.with(mContext).load(Utils.resizeImage_600(item.getCommodityCoverImage())).into(img);
        helper.setText(R.id.specificationTextView, item.getCommoditySkuName());
        // Converts cents to yuan: a pay amount of 1990 shows as ¥19.9.
        helper.setText(R.id.priceTextView, "¥" + Double.valueOf(item.getPayAmount()) / 100);
        helper.setText(R.id.count, item.getCommodityCount() + "件");
        // A null refund amount clears the text, so a recycled row does not keep the previous
        // line's value.
        if (item.getWeightRefundPrice() != null) {
            helper.setText(R.id.realWeightPriceTextView, "退回金额:" + Double.valueOf(item.getWeightRefundPrice()) / 100 + "元");
        } else {
            helper.setText(R.id.realWeightPriceTextView, "");
        }
        if (item.getRealWeight() != null) {
            // Weights of 1000 g or more are shown in kilograms, e.g. 1500 → 1.5kg. Lighter ones
            // stay in grams, e.g. 800 → 800g.
            if (item.getRealWeight() >= 1000) {
                helper.setText(R.id.realWeightTextView, "商品实际重量:" + Double.valueOf(item.getRealWeight()) / 1000 + "kg");
            } else {
                helper.setText(R.id.realWeightTextView, "商品实际重量:" + item.getRealWeight() + "g");
            }
        } else {
            helper.setText(R.id.realWeightTextView, "");
        }

        // The after-sale button shows only when the order has shipped (status not 0), the line has
        // no after-sale status yet, and the order is not marked received (1). Every other case
        // hides it with GONE.
        if (detailsModel.getShipmentsStatus() == 0) {
            helper.getView(R.id.refundButton).setVisibility(View.GONE);
        } else {
            if (item.getAfterSaleStatus() == null) {
                if (receivedStatus == 1) {
                    helper.getView(R.id.refundButton).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.refundButton).setVisibility(View.VISIBLE);
                }

            } else {
                helper.getView(R.id.refundButton).setVisibility(View.GONE);
            }
        }
        // A null or 0 weighed-goods flag hides the weight text and the help icon with INVISIBLE,
        // which keeps their space in the layout. Any other value shows both, and the icon then
        // opens a single-button dialog that either button closes.
        if (item.getIsWeightGoods() != null) {
            if (item.getIsWeightGoods() == 0) {
                helper.getView(R.id.realWeightTextView).setVisibility(View.INVISIBLE);
                helper.getView(R.id.issueImageview).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.realWeightTextView).setVisibility(View.VISIBLE);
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
        } else {
            helper.getView(R.id.realWeightTextView).setVisibility(View.INVISIBLE);
            helper.getView(R.id.issueImageview).setVisibility(View.INVISIBLE);
        }

        // The listener is attached on every bind, but a hidden button cannot receive the click.
        helper.getView(R.id.refundButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the whole order model and this line as extras rather than just ids, so
                // both types must be storable in an Intent.
                Intent intent = new Intent(mContext, UpdataRefundShopOrderActivity.class);
                intent.putExtra("title", "申请售后");
                intent.putExtra("shopOrderModel", detailsModel);
                intent.putExtra("item", item);
                mContext.startActivity(intent);
            }
        });
    }
}
