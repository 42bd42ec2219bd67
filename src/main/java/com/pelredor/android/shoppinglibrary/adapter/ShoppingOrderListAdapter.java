/*
 * Binds the user's order list. Each row shows the shop name, delivery fee, order total and a
 * nested list of the order's items, and derives its status label and action buttons from the
 * order's pay, order, shipment, receipt and review flags. Buttons in the row are registered as
 * child views, so their clicks reach whatever item-child-click listener the host sets on this
 * adapter. A click on any child view of the nested list instead opens a details screen chosen by
 * the order type.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.activity.OrderDetailsActivity;
import com.pelredor.android.shoppinglibrary.activity.ShopOrderDetailsActivity;
import com.pelredor.android.shoppinglibrary.model.ShopOrderListModel;

public class ShoppingOrderListAdapter extends BaseQuickAdapter<ShopOrderListModel, BaseViewHolder> {
    /**
     * Holds only the inner adapter from the latest bind, because every convert creates a new one.
     */
    ShopOrderListItemAdapter shopOrderListItemAdapter;

    public ShoppingOrderListAdapter() {
        super(R.layout.shopping_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopOrderListModel item) {
        // Registering child ids routes their clicks, with the row position, to this adapter's
        // item-child-click listener.
        helper.addOnClickListener(R.id.detailsButton);
        helper.setText(R.id.shopName, item.getName());
        LinearLayout commentLayout = helper.getView(R.id.comment);
        helper.addOnClickListener(R.id.comment);
        RecyclerView orderRecyclerView = helper.getView(R.id.orderRecyclerView);
        TextView cancelTextView = helper.getView(R.id.cancelTextView);

        IconFontTextview cancelIcon = helper.getView(R.id.cancelIcon);
        // Totals are in cents: the items' pay amounts plus freight, shown in yuan. Items paying
        // 1000 and 550 with freight 500 give a total of 2050, displayed as ¥20.5, and the fee line
        // reads 5.0.
        int price = 0;
        for (int i = 0; i < item.getOrderListItemModel().size(); i++) {
            price += item.getOrderListItemModel().get(i).getPayAmount();
        }
        helper.setText(R.id.freightAmountTextView, "配送费:" + Double.valueOf(item.getFreightAmount()) / 100);
        helper.setText(R.id.orderAllPrice, "¥" + Double.valueOf(price + item.getFreightAmount()) / 100);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        orderRecyclerView.setLayoutManager(mLayoutManager);
        shopOrderListItemAdapter = new ShopOrderListItemAdapter();
        orderRecyclerView.setAdapter(shopOrderListItemAdapter);
        shopOrderListItemAdapter.setNewData(item.getOrderListItemModel());
        // Any child click inside the nested list opens details for the whole order, whichever item
        // was tapped. Type 1 goes to OrderDetailsActivity. Every other type goes to
        // ShopOrderDetailsActivity and also carries the freight amount.
        shopOrderListItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (item.getType() != 1) {
                    Intent intent = new Intent(mContext, ShopOrderDetailsActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("type", item.getType());
                    intent.putExtra("freightAmount", item.getFreightAmount());
                    intent.putExtra("orderSequence", item.getOrderSequence());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("type", item.getType());
                    intent.putExtra("orderSequence", item.getOrderSequence());
                    mContext.startActivity(intent);
                }
            }
        });
        // Rows are recycled, so a view that a branch below does not set keeps the visibility or
        // text from the order previously shown in this row.
        LinearLayout cancelLinear = helper.getView(R.id.cancelLinear);
        RelativeLayout takeGoods = helper.getView(R.id.take_goods);
        IconFontTextview takeIcon = helper.getView(R.id.takeIcon);
        helper.addOnClickListener(R.id.take_goods);
        helper.addOnClickListener(R.id.deleteIcon);
        helper.addOnClickListener(R.id.cancelLinear);
        //未付款
        if (item.getPayStatus() == 0) {
            commentLayout.setVisibility(View.GONE);
            // For unpaid orders, status 0 means cancelled and offers only delete plus a buy-again
            // label. Any other status is awaiting payment and shows the cancel-order and go-pay
            // actions, with the take icon set from a string resource.
            if (item.getStatus() == 0) {//已取消
                cancelLinear.setVisibility(View.GONE);
                takeGoods.setVisibility(View.INVISIBLE);
                helper.setText(R.id.orderStatus, "已取消");
                helper.setText(R.id.takeTextView, "再次购买");
                helper.getView(R.id.deleteIcon).setVisibility(View.VISIBLE);
            } else {
                takeIcon.setText(R.string.refunde6ac);
                takeGoods.setVisibility(View.VISIBLE);
                cancelLinear.setVisibility(View.VISIBLE);
                cancelTextView.setText("取消订单");
                helper.setText(R.id.orderStatus, "待支付");
                helper.setText(R.id.takeTextView, "去支付");
                helper.getView(R.id.deleteIcon).setVisibility(View.GONE);
            }

        } else {
            // For paid orders, status 0 means cancelled and 1 means in progress; anything else is
            // treated as completed.
            if (item.getStatus() == 0) {//已取消
                commentLayout.setVisibility(View.GONE);
                cancelLinear.setVisibility(View.GONE);
                helper.setText(R.id.orderStatus, "已取消");
                helper.setText(R.id.takeTextView, "再次购买");
                takeGoods.setVisibility(View.INVISIBLE);
                helper.getView(R.id.deleteIcon).setVisibility(View.VISIBLE);
            } else if (item.getStatus() == 1) {
                //未发货
                if (item.getShipmentsStatus() == 0) {
                    // Not yet shipped: the take-goods action stays hidden for every shipment type.
                    // Only type 3 keeps the comment layout's space, using INVISIBLE rather than
                    // GONE.
                    if (item.getShipmentsType() == 3) {
                        takeGoods.setVisibility(View.INVISIBLE);
                        commentLayout.setVisibility(View.INVISIBLE);
                        helper.setText(R.id.takeTextView, "确认收货");
                    } else {
                        takeGoods.setVisibility(View.INVISIBLE);
                        helper.setText(R.id.takeTextView, "确认收货");
                        commentLayout.setVisibility(View.GONE);
                    }
                    cancelLinear.setVisibility(View.GONE);
                    helper.setText(R.id.orderStatus, "待发货");
                    helper.getView(R.id.deleteIcon).setVisibility(View.GONE);
                } else {//已发货
                    // Shipped: the take-goods action shows as confirm receipt, and type 3 also
                    // shows the comment layout. The cancel area ends up hidden in both cases,
                    // because the line after this if/else sets it to GONE.
                    takeGoods.setVisibility(View.VISIBLE);
                    if (item.getShipmentsType() == 3) {
                        commentLayout.setVisibility(View.VISIBLE);
                        helper.setText(R.id.takeTextView, "确认收货");
                        cancelLinear.setVisibility(View.GONE);
                    } else {
                        helper.setText(R.id.takeTextView, "确认收货");
                        cancelLinear.setVisibility(View.VISIBLE);
                        commentLayout.setVisibility(View.GONE);
                    }
                    takeIcon.setText(R.string.round_checke657);
                    cancelLinear.setVisibility(View.GONE);
                    helper.setText(R.id.orderStatus, "已发货");
                    helper.getView(R.id.deleteIcon).setVisibility(View.GONE);
                }

                // Runs after the shipment branch, so for a received order it overrides the action,
                // icon, status label and delete button set there. The review flag (0 = not
                // reviewed) chooses between the review and review-again labels.
                if (item.getReceivedStatus() == 1) {
                    takeGoods.setVisibility(View.VISIBLE);
                    takeIcon.setText(R.string.commente667);
                    //未评价
                    if (item.getEvaluateStatus() == 0) {
                        commentLayout.setVisibility(View.GONE);
                        cancelLinear.setVisibility(View.GONE);
                        helper.getView(R.id.deleteIcon).setVisibility(View.VISIBLE);
                        helper.setText(R.id.orderStatus, "待评价");
                        helper.setText(R.id.takeTextView, "评价晒单");
                    } else {
                        commentLayout.setVisibility(View.GONE);
                        cancelLinear.setVisibility(View.GONE);
                        helper.getView(R.id.deleteIcon).setVisibility(View.VISIBLE);
                        helper.setText(R.id.orderStatus, "已评价");
                        helper.setText(R.id.takeTextView, "再次评价");
                    }

                }
            } else {
                // Any paid status other than 0 or 1 is shown as completed, with only the delete
                // button offered.
                commentLayout.setVisibility(View.GONE);
                helper.setText(R.id.orderStatus, "已完成");
                helper.getView(R.id.deleteIcon).setVisibility(View.VISIBLE);
                cancelLinear.setVisibility(View.GONE);
                takeGoods.setVisibility(View.INVISIBLE);
            }
        }

    }
}
