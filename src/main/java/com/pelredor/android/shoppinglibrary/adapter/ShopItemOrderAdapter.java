/*
 * Renders each store group on an order-detail screen. Every row builds its own nested list of
 * goods, a read-only buyer remark, an item count, and a total that includes the freight. The
 * refund button reads the order-level details model passed in at construction, so its visibility
 * and its click target are the same for every row.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.activity.UpdataRefundShopOrderActivity;
import com.pelredor.android.shoppinglibrary.model.CartItemModel;
import com.pelredor.android.shoppingokhttplibrary.model.ShopOrderDetailsModel;

public class ShopItemOrderAdapter extends BaseQuickAdapter<CartItemModel, BaseViewHolder> {

    /**
     * Reassigned on every bind; it only ever refers to the nested adapter of the row bound last.
     */
    ShoppingOrderItemItemListAdapter shoppingOrderItemListAdapter;
    int receivedStatus;
    int freightAmount;
    /**
     * Order-level data shared by all rows; it feeds the nested adapters and the refund check and
     * is sent to the refund screen.
     */
    ShopOrderDetailsModel detailsModel;

    public ShopItemOrderAdapter(ShopOrderDetailsModel detailsModel, int receivedStatus, int freightAmount) {
        super(R.layout.activity_shop_order_item);
        this.detailsModel = detailsModel;
        this.receivedStatus = receivedStatus;
        this.freightAmount = freightAmount;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartItemModel item) {
        RecyclerView recyclerView = helper.getView(R.id.shopRecyclerView);
        Button refundOrder = helper.getView(R.id.refundOrder);
        EditText leaveEditText = helper.getView(R.id.leaveEditText);
        leaveEditText.setText(item.getRemark());
        // The remark is shown for reading only; making the field unfocusable stops it from being
        // edited here.
        leaveEditText.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh nested adapter is built for each bind, so a recycled row never shows the
        // previous store's goods.
        shoppingOrderItemListAdapter = new ShoppingOrderItemItemListAdapter(detailsModel, receivedStatus);
        recyclerView.setAdapter(shoppingOrderItemListAdapter);
        helper.setText(R.id.name, item.getName());

        // Count and total are only written when the list exists; otherwise the row keeps whatever
        // text it showed before.
        if (item.getShoppingCartsListModelList() != null) {
            helper.setText(R.id.numbeTextView, "共" + item.getShoppingCartsListModelList().size() + "件商品 合计：");
        }
        // Sums each line's pay amount and then adds the freight, which is added in full to every
        // store row. Pay amounts 1200 and 800 with freight 500 give 2500, shown as "¥25.0".
        double prices = 0;
        if (item.getShoppingCartsListModelList() != null) {
            for (int j = 0; j < item.getShoppingCartsListModelList().size(); j++) {
                prices += item.getShoppingCartsListModelList().get(j).getPayAmount();
            }
            helper.setText(R.id.merchantAllPrice, "¥" + ((freightAmount + prices) / 100.00));
            shoppingOrderItemListAdapter.setNewData(item.getShoppingCartsListModelList());
        }


        // The refund button shows only when commodities exist, the shipment status is 0, and the
        // first commodity has no after-sale status. Any other case hides it, and later commodities
        // are never checked.
        if (detailsModel.getCommodities() != null) {
            if (detailsModel.getShipmentsStatus() == 0) {
                if (detailsModel.getCommodities().get(0).getAfterSaleStatus() == null) {
                    refundOrder.setVisibility(View.VISIBLE);
                } else {
                    refundOrder.setVisibility(View.GONE);

                }
            } else {
                refundOrder.setVisibility(View.GONE);
            }
        } else {
            refundOrder.setVisibility(View.GONE);
        }


        // The click always sends the whole order's details model and freight, not this row's
        // store, to the after-sale screen titled "申请售后".
        refundOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UpdataRefundShopOrderActivity.class);
                intent.putExtra("title", "申请售后");
                intent.putExtra("shopOrderModel", detailsModel);
                intent.putExtra("freightAmount", freightAmount);
                mContext.startActivity(intent);

            }
        });


    }
}
