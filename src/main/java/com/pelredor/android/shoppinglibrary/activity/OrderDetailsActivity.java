/*
 * Shows one order's details fetched from the server by its order sequence, and lets the user
 * cancel the order, pay it, open its claim code or contact its shop. initViews reads the intent
 * extras and binds every view and click handler, then initDatas sends the details request, so it
 * must run second. The request's success callback fills the views and stores the result in
 * orderModel. The service and pay handlers read orderModel and do nothing until it is set.
 * Cancelling goes through a confirmation dialog and a second request that closes the screen when
 * it succeeds.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.adapter.OrderPriceDetailsAdapter;
import com.pelredor.android.shoppinglibrary.adapter.WaitToPayOrderAdapter;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.CancelOrderCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.OrderDetailsCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.GetCouponsModel;
import com.pelredor.android.shoppingokhttplibrary.model.OrderDetailsModel;
import com.pelredor.android.shoppingokhttplibrary.param.CancelOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.OrderDetailsParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.mylhyl.circledialog.CircleDialog;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class OrderDetailsActivity extends AppCompatActivity {

    TextView evaluateTextView;

    /**
     * 称重费
     */
    TextView weighWeightTextView;

    /**
     * 退款金额
     */
    TextView rollbackAmountTextView;

    /**
     * 实付
     */
    TextView practicalAmountTextView;

    /**
     * 商品信息列表
     */
    RecyclerView shopOrderRecyclerView;

    /**
     * 订单状态
     */
    TextView orderStatusName;
    /**
     * 订单编号
     */
    TextView orderNumber;

    /**
     * 获得积分
     */
    TextView integral;

    /**
     * 创建时间
     */
    TextView createTime;

    /**
     * 支付方式
     */
    TextView createStatus;

    /**
     * 配送地址
     */
    TextView addressTextView;

    /**
     * 收货人
     */
    TextView nameTextView;

    /**
     * 手机号
     */
    TextView phoneTextView;

    /**
     * 配送状态
     */
    TextView distributionStatus;

    /**
     * 配送时间
     */
    TextView distributionTime;

    /**
     * 取消订单
     */
    LinearLayout cancelOrderBtn;

    /**
     * 结算
     */
    LinearLayout payOrderBtn;

    /**
     * 底部支付布局
     */
    RelativeLayout bottomLayout;

    /**
     * 商品列表
     */
    WaitToPayOrderAdapter commodityAdapter;

    /**
     * Attached to orderDetailsRecyclerView in initViews with a vertical LinearLayoutManager.
     */
    OrderPriceDetailsAdapter orderPriceDetailsAdapter;

    /**
     * Taken from the "id" intent extra and only forwarded to ClaimCodeActivity; it is null if the
     * extra is absent.
     */
    String id;
    /**
     * Taken from the "orderSequence" intent extra; it keys the details and cancel requests and is
     * passed to the pay screen as "orderNumber".
     */
    String orderSequence;
    /**
     * Stays null until the details request succeeds with a non-null body, so every handler that
     * reads it has to check for null first.
     */
    OrderDetailsModel orderModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        setContentView(R.layout.activity_wait_to_pay_order_details);
        // initDatas depends on orderSequence and the views, both set in initViews, so these two
        // calls must keep this order.
        initViews();
        initDatas();

    }


    private void initViews() {
        id = getIntent().getStringExtra("id");
        orderSequence = getIntent().getStringExtra("orderSequence");
        // The back icon only closes this screen.
        findViewById(R.id.backIconText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.evaluateTextView = findViewById(R.id.evaluateTextView);
        this.weighWeightTextView = findViewById(R.id.weighWeightTextView);
        this.rollbackAmountTextView = findViewById(R.id.rollbackAmountTextView);
        this.practicalAmountTextView = findViewById(R.id.practicalAmountTextView);
        findViewById(R.id.claimCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailsActivity.this, ClaimCodeActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);

            }
        });
        findViewById(R.id.serviceIcontext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first shop order's shop is contacted; the tap does nothing before
                // details arrive or when the order has no shop orders.
                if (orderModel != null && orderModel.getShopOrders() != null && orderModel.getShopOrders().size() > 0) {
                    ShoppingUIApp.chatCallBack.chatshopOrderCallBack(OrderDetailsActivity.this, orderModel.getShopOrders().get(0).getShopId());
                }

            }
        });
        this.shopOrderRecyclerView = findViewById(R.id.shopOrderRecyclerView);
        // Kept local because it is only needed here to attach its adapter.
        RecyclerView orderDetailsRecyclerView = (RecyclerView) findViewById(R.id.orderDetailsRecyclerView);
        this.orderStatusName = (TextView) findViewById(R.id.orderStatusName);
        this.orderNumber = (TextView) findViewById(R.id.orderNumber);
        this.integral = (TextView) findViewById(R.id.integral);
        this.createTime = (TextView) findViewById(R.id.createTime);
        this.createStatus = (TextView) findViewById(R.id.payStatus);
        this.addressTextView = (TextView) findViewById(R.id.addressTextView);
        this.nameTextView = (TextView) findViewById(R.id.nameTextView);
        this.phoneTextView = (TextView) findViewById(R.id.phoneTextView);
        this.distributionStatus = (TextView) findViewById(R.id.distributionStatus);
        this.distributionTime = (TextView) findViewById(R.id.distributionTime);
        this.cancelOrderBtn = (LinearLayout) findViewById(R.id.cancel_order_btn);
        this.payOrderBtn = (LinearLayout) findViewById(R.id.pay_order_btn);
        this.bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);

        this.orderPriceDetailsAdapter = new OrderPriceDetailsAdapter();
        orderDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderDetailsRecyclerView.setAdapter(orderPriceDetailsAdapter);

        this.commodityAdapter = new WaitToPayOrderAdapter();
        shopOrderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        shopOrderRecyclerView.setAdapter(commodityAdapter);

        this.cancelOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog cannot be dismissed by back or an outside touch, so the user must
                // answer 否 or 是; the negative button has no listener.
                new CircleDialog.Builder(OrderDetailsActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText("是否确认取消订单？")
                        .setWidth(0.7f)
                        .setNegative("否", null)
                        .setPositive("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cancel request is keyed by orderSequence, not id, and its
                                // response body is ignored. Only onSuccess does anything: it shows
                                // a toast and closes the screen. The other three callbacks are
                                // empty, so a failed cancel leaves the screen unchanged.
                                ShoppingClient.getService(ShoppingServcie.class).cancelOrder(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, new CancelOrderParam(orderSequence), new CancelOrderCallBack<GetCouponsModel>() {
                                    @Override
                                    public void onSuccess(Response response, GetCouponsModel applicationSettingsModel) {
                                        Toast.makeText(OrderDetailsActivity.this, "订单已取消", Toast.LENGTH_SHORT).show();
                                        finish();

                                    }

                                    @Override
                                    public void onError(Response response, int errorCode, Exception e) {

                                    }

                                    @Override
                                    public void onRequestBefore() {

                                    }

                                    @Override
                                    public void onFailure(Request request, Exception e) {

                                    }
                                });
                            }
                        })
                        .show();
            }
        });

        this.payOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // order details not loaded yet
                if (orderModel == null) {
                    return;
                }
                // The pay screen is started implicitly by the action string held in
                // ShoppingUIApp.pay.
                Intent intent = new Intent(ShoppingUIApp.pay);
                // A pay amount of zero or less sends isSelected true, for example 0 gives true and
                // 500 gives false.
                if (orderModel.getPayAmount() <= 0) {
                    intent.putExtra("isSelected", true);
                } else {
                    intent.putExtra("isSelected", false);
                }
                intent.putExtra("price", orderModel.getPayAmount());
                intent.putExtra("orderNumber", orderSequence);
                startActivity(intent);
            }
        });

    }

    private void initDatas() {
        OrderDetailsParam orderDetailsParam = new OrderDetailsParam();
        orderDetailsParam.setOrderSequence(orderSequence);
        // The callback writes into views bound in initViews; the error, failure and pre-request
        // callbacks are empty, so only a success changes the screen.
        ShoppingClient.getService(ShoppingServcie.class).getOrderDetails(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, orderDetailsParam, new OrderDetailsCallBack<OrderDetailsModel>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response response, OrderDetailsModel orderModel) {
                if (orderModel != null) {
                    // Stored so the service and pay handlers can use it later.
                    OrderDetailsActivity.this.orderModel = orderModel;
                    // Only status 0 counts as cancelled and hides the bottom pay bar; any other
                    // value, such as 1 or 5, shows 待支付 and the bar.
                    if (orderModel.getStatus() == 0) {
                        OrderDetailsActivity.this.orderStatusName.setText("已取消");
                        OrderDetailsActivity.this.bottomLayout.setVisibility(View.GONE);
                    } else {
                        OrderDetailsActivity.this.orderStatusName.setText("待支付");
                        OrderDetailsActivity.this.bottomLayout.setVisibility(View.VISIBLE);
                    }
                    // The number shown is the model's id, not the orderSequence used for the
                    // requests.
                    OrderDetailsActivity.this.orderNumber.setText("订单编号 : " + orderModel.getId());
                    OrderDetailsActivity.this.createStatus.setText("在线支付");

                    // Everything below needs at least one shop order; with none, these views keep
                    // their layout defaults and the commodity list stays empty.
                    if (orderModel.getShopOrders() != null && orderModel.getShopOrders().size() != 0) {
                        // Shipments type 3 shows 自取 and every other type shows 快送员; only the first
                        // shop order is checked.
                        if (orderModel.getShopOrders().get(0).getShipmentsType() == 3) {
                            OrderDetailsActivity.this.distributionStatus.setText("自取");
                        } else {
                            OrderDetailsActivity.this.distributionStatus.setText("快送员");
                        }
                        // Creation time, address, name and phone all come from the first shop
                        // order only.
                        OrderDetailsActivity.this.createTime.setText(stampToDate(orderModel.getShopOrders().get(0).getCreateTime()));
                        // Every 『 character is stripped from the region address before display.
                        String web = orderModel.getShopOrders().get(0).getShipmentsAddress().getRegionAddress().replace("『", "");
                        OrderDetailsActivity.this.addressTextView.setText(web);

                        OrderDetailsActivity.this.nameTextView.setText(orderModel.getShopOrders().get(0).getShipmentsAddress().getName());
                        OrderDetailsActivity.this.phoneTextView.setText(orderModel.getShopOrders().get(0).getShipmentsAddress().getMobile());

                        // Commodities of all shop orders are flattened in order, so shop orders
                        // with 2 and 3 items give a list of 5.
                        List<OrderDetailsModel.ShopOrdersBean.CommoditiesBean> list = new ArrayList<>();
                        for (int index = 0; index < orderModel.getShopOrders().size(); index++) {
                            list.addAll(orderModel.getShopOrders().get(index).getCommodities());
                        }
                        // setNewData replaces whatever the adapter held before.
                        OrderDetailsActivity.this.commodityAdapter.setNewData(list);
                    }
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
    }

    /**
     * Treats s as epoch milliseconds and formats it in the device's default time zone with a
     * 24-hour clock, for example 0 gives 1970-01-01 00:00:00 on a UTC device. A new formatter is
     * built on each call.
     */
    public String stampToDate(long s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.sql.Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }


}
