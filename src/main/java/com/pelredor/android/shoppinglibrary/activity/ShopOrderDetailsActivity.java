/*
 * Shows one shop order, picked by the "id" intent extra, and handles the actions a user can take
 * on it. initViews binds the views and installs the click handlers. initDatas runs from onCreate
 * and again from every onStart; it fetches the order-sequence record and the shop order details,
 * fills the price, address and status views, and stores the details in shopOrderModel. Each click
 * handler that reads shopOrderModel returns early while it is null, so those buttons only act
 * after a details request has succeeded. Depending on pay, order, shipment and receipt status, the
 * main button either opens the evaluation screen with one entry per commodity or asks the user to
 * confirm receipt.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.adapter.OrderPriceDetailsAdapter;
import com.pelredor.android.shoppinglibrary.adapter.ShopItemOrderAdapter;
import com.pelredor.android.shoppinglibrary.model.CartItemModel;
import com.pelredor.android.shoppinglibrary.model.EvaluateModel;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.DeleteOrderCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.DeleteShopOrderCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.QueryByShopOrderSequenceCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ShopOrderDetailsCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.UserConfirmOrderCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.UserWorkingQueryByIdCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.WfProcessDetailsCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.GetCouponsModel;
import com.pelredor.android.shoppingokhttplibrary.model.OrderDetailsModel;
import com.pelredor.android.shoppingokhttplibrary.model.QueryByShopOrderSequenceModel;
import com.pelredor.android.shoppingokhttplibrary.model.ShopOrderDetailsModel;
import com.pelredor.android.shoppingokhttplibrary.model.WfProcessDetailsModel;
import com.pelredor.android.shoppingokhttplibrary.model.WorkingModel;
import com.pelredor.android.shoppingokhttplibrary.param.DeleteOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.DeleteShopOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.QueryByShopOrderSequenceParam;
import com.pelredor.android.shoppingokhttplibrary.param.ShopOrderDetailsParam;
import com.pelredor.android.shoppingokhttplibrary.param.UserConfirmOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.UserWorkingQueryByIdParam;
import com.pelredor.android.shoppingokhttplibrary.param.WfProcessDetailsParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.mylhyl.circledialog.CircleDialog;

import java.io.Serializable;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Screen that owns every view and callback for the order; the fields below hold view references
 * bound once in initViews and data written by the network callbacks in initDatas.
 */
public class ShopOrderDetailsActivity extends AppCompatActivity {
    RecyclerView shopOrderRecyclerView;
    ShopItemOrderAdapter shopOrderAdapter;
    /**
     * Last shop order details received; stays null until getShopOrderDetails succeeds, and the
     * service, evaluate and delete handlers return early while it is null.
     */
    ShopOrderDetailsModel shopOrderModel;
    OrderDetailsModel orderModel;
    TextView orderStatusName;

    /**
     * Price-summary text views; the weight row is hidden and the refund and actual-paid rows are
     * shown once the order has shipped and has a weighed weight.
     */
    TextView weighWeightTextView;
    TextView rollbackAmountTextView;
    TextView practicalAmountTextView;
    TextView payAmountTextView;

    RelativeLayout weighWeightRelativeLayout;
    RelativeLayout rollbackAmountRelativeLayout;
    RelativeLayout practicalAmountRelativeLayout;
    RelativeLayout payAmountRelativeLayout;

    TextView orderNumber;
    TextView integral;
    TextView createTime;
    TextView createStatus;
    TextView payTime;
    TextView nameTextView;
    TextView phoneTextView;
    TextView addressTextView;
    TextView distributionStatus;
    TextView distributionTime;
    /**
     * Icon glyph beside the delete or cancel label; its text is a string resource picked per order
     * status in initDatas.
     */
    IconFontTextview deleteIcon;
    RelativeLayout deleteOrder;
    TextView freightAmountTextView;
    TextView deleteTextView;
    TextView evaluateTextView;
    /**
     * Adapter for the price-details list, attached to orderDetailsRecyclerView at the end of
     * initViews.
     */
    OrderPriceDetailsAdapter orderPriceDetailsAdapter;

    /**
     * Freight read from the "freightAmount" extra (default 0), kept in hundredths: passed
     * unchanged to ShopItemOrderAdapter and divided by 100 for display.
     */
    int freightAmount;

    /**
     * After-sales row; it opens ClaimCodeActivity and is shown only for a shipped self-pickup
     * order that has not been received.
     */
    RelativeLayout applyAfter;

    RelativeLayout upAddressRelativeLayout;

    /**
     * Take-goods row; initDatas sets it VISIBLE, INVISIBLE or leaves it alone depending on status,
     * and INVISIBLE keeps its space in the layout.
     */
    RelativeLayout takeGoods;
    /**
     * Order id from the intent; it is sent as the order sequence in initDatas, as the details id,
     * as the confirm-receipt order id and as the claim-code extra.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The immersion bar is set up after super.onCreate and before the content view is
        // inflated.
        super.onCreate(savedInstanceState);
        // Switches the status bar to dark icons and text so they stay readable on a light header.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        setContentView(R.layout.activity_shop_order_details);
        // initViews must come first: it reads id and freightAmount from the intent and binds the
        // views that the callbacks in initDatas write to.
        initViews();
        // First load of the order; onStart also calls initDatas, so on a fresh launch the same
        // requests are issued from both places.
        initDatas();
    }

    /**
     * Reads the intent extras, binds every view and installs the click handlers. Handlers that
     * depend on order data read shopOrderModel when clicked, not when installed, so they see the
     * most recent reload.
     */
    private void initViews() {
        id = getIntent().getStringExtra("id");
        // A missing extra gives 0, which the freight view shows as "0.0".
        freightAmount = getIntent().getIntExtra("freightAmount", 0);
        findViewById(R.id.backIconText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        evaluateTextView = findViewById(R.id.evaluateTextView);
        weighWeightTextView = findViewById(R.id.weighWeightTextView);
        rollbackAmountTextView = findViewById(R.id.rollbackAmountTextView);
        practicalAmountTextView = findViewById(R.id.practicalAmountTextView);
        payAmountTextView = findViewById(R.id.payAmountTextView);
        weighWeightRelativeLayout = findViewById(R.id.weighWeightRelativeLayout);
        rollbackAmountRelativeLayout = findViewById(R.id.rollbackAmountRelativeLayout);
        practicalAmountRelativeLayout = findViewById(R.id.practicalAmountRelativeLayout);
        payAmountRelativeLayout = findViewById(R.id.payAmountRelativeLayout);

        // Opens chat with the shop through the static chat callback on ShoppingUIApp, passing the
        // shop id of the loaded order.
        findViewById(R.id.serviceIcontext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopOrderModel == null) {
                    return;
                }
                ShoppingUIApp.chatCallBack.chatshopOrderCallBack(ShopOrderDetailsActivity.this, shopOrderModel.getShopId());
            }
        });

        freightAmountTextView = findViewById(R.id.freightAmount);
        deleteIcon = findViewById(R.id.deleteIcon);
        deleteTextView = findViewById(R.id.deleteTextView);

        // Main action button. Its label is set in initDatas, but this handler branches on the
        // model again: only a paid order with status 1 does anything. A received order goes to
        // evaluation, a self-pickup order (shipment type 3) asks for receipt confirmation, and any
        // other shipment type first checks the courier process before confirming.
        evaluateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopOrderModel == null) {
                    return;
                }
                //0 未支付，1-已支付
                if (shopOrderModel.getPayStatus() == 0) {
                    // Both sub-branches for an unpaid order are empty, so the pay and buy-again
                    // labels set in initDatas trigger nothing here.
                    if (shopOrderModel.getStatus() == 0) {

                    } else {

                    }

                } else {
                    // A paid order with status 0 also falls through with no action.
                    if (shopOrderModel.getStatus() == 0) {

                    } else if (shopOrderModel.getStatus() == 1) {
                        //1-已收货，0-未收货
                        if (shopOrderModel.getReceivedStatus() == 1) {
                            // Looks up the order-sequence record for this shop order; the result
                            // decides whether courier details are added to the evaluation entries.
                            QueryByShopOrderSequenceParam param = new QueryByShopOrderSequenceParam();
                            // The shop order id from the loaded model is sent as the sequence,
                            // while initDatas sends the intent id for the same query.
                            param.setOrderSequence(shopOrderModel.getId());
                            // Sent with null header name and content, unlike the other service
                            // calls here, which pass ShoppingUIApp.headerName and headerContent.
                            ShoppingClient.getService(ShoppingServcie.class).queryByShopOrderSequence(null, null, param, new QueryByShopOrderSequenceCallBack<QueryByShopOrderSequenceModel>() {
                                @Override
                                public void onSuccess(Response response, QueryByShopOrderSequenceModel orderSequenceModel) {
                                    // With no sequence record there is no courier to look up, so
                                    // only the commodity and shop fields are filled.
                                    if (orderSequenceModel == null) {
                                        List<EvaluateModel> list = new ArrayList<>();
                                        // Builds one EvaluateModel per commodity, copying
                                        // commodity id, cover image, name and line id plus shop
                                        // id, shop name and the shop order id. Two commodities
                                        // give a two-item list; an empty commodity list still
                                        // opens the evaluation screen with an empty list.
                                        for (int i = 0; i < shopOrderModel.getCommodities().size(); i++) {
                                            EvaluateModel commodityModel = new EvaluateModel();
                                            commodityModel.setCommodityId(shopOrderModel.getCommodities().get(i).getCommodityId());
                                            commodityModel.setCommodityImage(shopOrderModel.getCommodities().get(i).getCommodityCoverImage());
                                            commodityModel.setCommodityName(shopOrderModel.getCommodities().get(i).getCommodityName());
                                            commodityModel.setShopId(shopOrderModel.getShopId());
                                            commodityModel.setShopName(shopOrderModel.getShopName());
                                            commodityModel.setId(shopOrderModel.getCommodities().get(i).getId());
                                            commodityModel.setShopOrderId(shopOrderModel.getId());
                                            list.add(commodityModel);
                                        }
                                        Intent intent = new Intent(ShopOrderDetailsActivity.this, EvaluateActivity.class);
                                        // The list is cast to Serializable so it can travel as an
                                        // intent extra; the receiving screen reads it under the
                                        // "list" key.
                                        intent.putExtra("list", (Serializable) list);
                                        // Request code 1001 marks the evaluation screen; onStart
                                        // reloads the order when this screen comes back to the
                                        // front.
                                        startActivityForResult(intent, 1001);

                                    } else {
                                        // A sequence record exists, so the chain continues:
                                        // process details give the worker id and app id, which are
                                        // then used to fetch the worker profile.
                                        WfProcessDetailsParam param = new WfProcessDetailsParam();
                                        param.setId(orderSequenceModel.getId());
                                        ShoppingClient.getService(ShoppingServcie.class).wfProcessDetails(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new WfProcessDetailsCallBack<WfProcessDetailsModel>() {
                                            @Override
                                            public void onSuccess(Response response, WfProcessDetailsModel wfProcessDetailsModel) {
                                                UserWorkingQueryByIdParam param = new UserWorkingQueryByIdParam();
                                                // The work app id is turned into a String because
                                                // the working-query param takes text.
                                                param.setAppId(String.valueOf(wfProcessDetailsModel.getWorkAppId()));
                                                param.setUserId(wfProcessDetailsModel.getWorkerId());
                                                // Second chained request: fetches the worker profile
                                                // whose id, avatar and name are copied into each
                                                // evaluation entry.
                                                ShoppingClient.getService(ShoppingServcie.class).userWorkingQueryById(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new UserWorkingQueryByIdCallBack<WorkingModel>() {
                                                    @Override
                                                    public void onSuccess(Response response, WorkingModel workingModel) {
                                                        // Same per-commodity list as the no-courier case,
                                                        // plus four courier fields: the sequence record id
                                                        // and the worker's user id, avatar and name.
                                                        List<EvaluateModel> list = new ArrayList<>();
                                                        for (int i = 0; i < shopOrderModel.getCommodities().size(); i++) {
                                                            EvaluateModel commodityModel = new EvaluateModel();
                                                            commodityModel.setCommodityId(shopOrderModel.getCommodities().get(i).getCommodityId());
                                                            commodityModel.setCommodityImage(shopOrderModel.getCommodities().get(i).getCommodityCoverImage());
                                                            commodityModel.setCommodityName(shopOrderModel.getCommodities().get(i).getCommodityName());
                                                            commodityModel.setShopId(shopOrderModel.getShopId());
                                                            commodityModel.setShopName(shopOrderModel.getShopName());
                                                            commodityModel.setId(shopOrderModel.getCommodities().get(i).getId());
                                                            commodityModel.setShopOrderId(shopOrderModel.getId());
                                                            commodityModel.setKsOrderId(orderSequenceModel.getId());
                                                            commodityModel.setKsId(workingModel.getUserId());
                                                            commodityModel.setKsImage(workingModel.getAvatar());
                                                            commodityModel.setKsName(workingModel.getWorkName());
                                                            list.add(commodityModel);
                                                        }
                                                        Intent intent = new Intent(ShopOrderDetailsActivity.this, EvaluateActivity.class);
                                                        intent.putExtra("list", (Serializable) list);
                                                        startActivityForResult(intent, 1001);
                                                    }

                                                    @Override
                                                    public void onError(Response response, int errorCode, Exception e) {
                                                        // If the worker lookup fails, the evaluation screen
                                                        // still opens, with entries that carry no courier
                                                        // fields.
                                                        List<EvaluateModel> list = new ArrayList<>();
                                                        for (int i = 0; i < shopOrderModel.getCommodities().size(); i++) {
                                                            EvaluateModel commodityModel = new EvaluateModel();
                                                            commodityModel.setCommodityId(shopOrderModel.getCommodities().get(i).getCommodityId());
                                                            commodityModel.setCommodityImage(shopOrderModel.getCommodities().get(i).getCommodityCoverImage());
                                                            commodityModel.setCommodityName(shopOrderModel.getCommodities().get(i).getCommodityName());
                                                            commodityModel.setShopId(shopOrderModel.getShopId());
                                                            commodityModel.setShopName(shopOrderModel.getShopName());
                                                            commodityModel.setId(shopOrderModel.getCommodities().get(i).getId());
                                                            commodityModel.setShopOrderId(shopOrderModel.getId());
                                                            list.add(commodityModel);
                                                        }
                                                        Intent intent = new Intent(ShopOrderDetailsActivity.this, EvaluateActivity.class);
                                                        intent.putExtra("list", (Serializable) list);
                                                        startActivityForResult(intent, 1001);

                                                    }

                                                    @Override
                                                    public void onFailure(Request request, Exception e) {

                                                    }

                                                    @Override
                                                    public void onRequestBefore() {

                                                    }
                                                });

                                            }

                                            @Override
                                            public void onError(Response response, int errorCode, Exception e) {
                                                // A failed process-details request falls back to the
                                                // same courier-free evaluation list.
                                                List<EvaluateModel> list = new ArrayList<>();
                                                for (int i = 0; i < shopOrderModel.getCommodities().size(); i++) {
                                                    EvaluateModel commodityModel = new EvaluateModel();
                                                    commodityModel.setCommodityId(shopOrderModel.getCommodities().get(i).getCommodityId());
                                                    commodityModel.setCommodityImage(shopOrderModel.getCommodities().get(i).getCommodityCoverImage());
                                                    commodityModel.setCommodityName(shopOrderModel.getCommodities().get(i).getCommodityName());
                                                    commodityModel.setShopId(shopOrderModel.getShopId());
                                                    commodityModel.setShopName(shopOrderModel.getShopName());
                                                    commodityModel.setId(shopOrderModel.getCommodities().get(i).getId());
                                                    commodityModel.setShopOrderId(shopOrderModel.getId());
                                                    list.add(commodityModel);
                                                }
                                                Intent intent = new Intent(ShopOrderDetailsActivity.this, EvaluateActivity.class);
                                                intent.putExtra("list", (Serializable) list);
                                                startActivityForResult(intent, 1001);

                                            }

                                            @Override
                                            public void onFailure(Request request, Exception e) {

                                            }

                                            @Override
                                            public void onRequestBefore() {

                                            }
                                        });


                                    }
                                }

                                @Override
                                public void onError(Response response, int errorCode, Exception e) {
                                    // An error from the sequence query also opens evaluation
                                    // without courier data, so an error response does not block
                                    // evaluating.
                                    List<EvaluateModel> list = new ArrayList<>();
                                    for (int i = 0; i < shopOrderModel.getCommodities().size(); i++) {
                                        EvaluateModel commodityModel = new EvaluateModel();
                                        commodityModel.setCommodityId(shopOrderModel.getCommodities().get(i).getCommodityId());
                                        commodityModel.setCommodityImage(shopOrderModel.getCommodities().get(i).getCommodityCoverImage());
                                        commodityModel.setCommodityName(shopOrderModel.getCommodities().get(i).getCommodityName());
                                        commodityModel.setShopId(shopOrderModel.getShopId());
                                        commodityModel.setShopName(shopOrderModel.getShopName());
                                        commodityModel.setId(shopOrderModel.getCommodities().get(i).getId());
                                        commodityModel.setShopOrderId(shopOrderModel.getId());
                                        list.add(commodityModel);
                                    }
                                    Intent intent = new Intent(ShopOrderDetailsActivity.this, EvaluateActivity.class);
                                    intent.putExtra("list", (Serializable) list);
                                    startActivityForResult(intent, 1001);

                                }

                                @Override
                                public void onFailure(Request request, Exception e) {

                                }

                                @Override
                                public void onRequestBefore() {

                                }
                            });
                        } else {
                            //判断快送员
                            if (shopOrderModel.getShipmentsType() == 3) {
                                // Shipment type 3 is self-pickup; receipt is confirmed directly,
                                // with no courier-status check. The dialog cannot be dismissed by
                                // touching outside or pressing back, so the user must pick one of
                                // the two buttons.
                                new CircleDialog.Builder(ShopOrderDetailsActivity.this)
                                        .setCanceledOnTouchOutside(false)
                                        .setCancelable(false)
                                        .setText("是否确认收货？")
                                        .setWidth(0.7f)
                                        .setNegative("否", null)
                                        .setPositive("是", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                UserConfirmOrderParam userConfirmOrderParam = new UserConfirmOrderParam();
                                                // Confirms using the intent id rather than
                                                // shopOrderModel's id.
                                                userConfirmOrderParam.setOrderId(id);
                                                ShoppingClient.getService(ShoppingServcie.class).userConfirmOrder2(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, userConfirmOrderParam, new UserConfirmOrderCallBack<GetCouponsModel>() {
                                                    @Override
                                                    public void onSuccess(Response response, GetCouponsModel dummyDatabaseModel) {
                                                        // Reloads both requests so the status text and
                                                        // buttons move to the received state before the
                                                        // toast shows.
                                                        initDatas();
                                                        Toast.makeText(ShopOrderDetailsActivity.this, "确认收货", Toast.LENGTH_SHORT).show();
                                                    }

                                                    @Override
                                                    public void onError(Response response, int errorCode, Exception e) {

                                                    }

                                                    @Override
                                                    public void onFailure(Request request, Exception e) {

                                                    }

                                                    @Override
                                                    public void onRequestBefore() {

                                                    }
                                                });
                                            }
                                        })
                                        .show();
                            } else {
                                // For courier delivery the sequence record is fetched first;
                                // receipt can only be confirmed once the courier process reaches
                                // the state checked below.
                                QueryByShopOrderSequenceParam param = new QueryByShopOrderSequenceParam();
                                param.setOrderSequence(shopOrderModel.getId());
                                ShoppingClient.getService(ShoppingServcie.class).queryByShopOrderSequence(null, null, param, new QueryByShopOrderSequenceCallBack<QueryByShopOrderSequenceModel>() {
                                    @Override
                                    public void onSuccess(Response response, QueryByShopOrderSequenceModel resultModel) {

                                        if (resultModel != null) {
                                            // All three values must match together, pay status 1,
                                            // process status 6 and order status 2. For example pay
                                            // 1, process 5, order 2 shows the waiting notice
                                            // instead of the confirm prompt.
                                            if (resultModel.getPayStatus() == 1 && resultModel.getProcessStatus() == 6 && resultModel.getOrderStatus() == 2) {
                                                new CircleDialog.Builder(ShopOrderDetailsActivity.this)
                                                        .setCanceledOnTouchOutside(false)
                                                        .setCancelable(false)
                                                        .setText("是否确认收货？")
                                                        .setWidth(0.7f)
                                                        .setNegative("否", null)
                                                        .setPositive("是", new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                UserConfirmOrderParam userConfirmOrderParam = new UserConfirmOrderParam();
                                                                userConfirmOrderParam.setOrderId(id);
                                                                // Same confirmation call and reload as the
                                                                // self-pickup path.
                                                                ShoppingClient.getService(ShoppingServcie.class).userConfirmOrder2(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, userConfirmOrderParam, new UserConfirmOrderCallBack<GetCouponsModel>() {
                                                                    @Override
                                                                    public void onSuccess(Response response, GetCouponsModel dummyDatabaseModel) {
                                                                        initDatas();
                                                                        Toast.makeText(ShopOrderDetailsActivity.this, "确认收货", Toast.LENGTH_SHORT).show();
                                                                    }

                                                                    @Override
                                                                    public void onError(Response response, int errorCode, Exception e) {

                                                                    }

                                                                    @Override
                                                                    public void onFailure(Request request, Exception e) {

                                                                    }

                                                                    @Override
                                                                    public void onRequestBefore() {

                                                                    }
                                                                });
                                                            }
                                                        })
                                                        .show();
                                            } else {
                                                // Any other combination of the three values only
                                                // shows an informational notice whose one button has
                                                // no action attached.
                                                new CircleDialog.Builder(ShopOrderDetailsActivity.this)
                                                        .setCanceledOnTouchOutside(false)
                                                        .setCancelable(false)
                                                        .setText("请您耐心等待快送员配送商品到指定地点")
                                                        .setWidth(0.7f)
                                                        .setNegative("确认", null)
                                                        .show();
                                            }
                                        } else {
                                            // A null sequence record means there is no courier
                                            // progress to check, so the same waiting notice
                                            // appears.
                                            new CircleDialog.Builder(ShopOrderDetailsActivity.this)
                                                    .setCanceledOnTouchOutside(false)
                                                    .setCancelable(false)
                                                    .setText("请您耐心等待快送员配送商品到指定地点")
                                                    .setWidth(0.7f)
                                                    .setNegative("确认", null)
                                                    .show();
                                        }


                                    }

                                    @Override
                                    public void onError(Response response, int errorCode, Exception e) {
                                        // An error response also shows the waiting notice instead
                                        // of an error message.
                                        new CircleDialog.Builder(ShopOrderDetailsActivity.this)
                                                .setCanceledOnTouchOutside(false)
                                                .setCancelable(false)
                                                .setText("请您耐心等待快送员配送商品到指定地点")
                                                .setWidth(0.7f)
                                                .setNegative("确认", null)
                                                .show();

                                    }

                                    @Override
                                    public void onFailure(Request request, Exception e) {

                                    }

                                    @Override
                                    public void onRequestBefore() {

                                    }
                                });

                            }
                        }
                    }
                }

            }
        });

        // The shop-order list gets its layout manager and adapter only when details arrive; the
        // price list is set up at the end of this method.
        shopOrderRecyclerView = findViewById(R.id.shopOrderRecyclerView);
        RecyclerView orderRecyclerView = findViewById(R.id.orderDetailsRecyclerView);

        orderStatusName = findViewById(R.id.orderStatusName);
        orderNumber = findViewById(R.id.orderNumber);
        integral = findViewById(R.id.integral);
        createTime = findViewById(R.id.createTime);
        // The field named createStatus is bound to the payStatus view and later always shows the
        // online-payment label.
        createStatus = findViewById(R.id.payStatus);
        payTime = findViewById(R.id.payTime);

        addressTextView = findViewById(R.id.addressTextView);
        nameTextView = findViewById(R.id.nameTextView);
        phoneTextView = findViewById(R.id.phoneTextView);
        distributionStatus = findViewById(R.id.distributionStatus);
        // distributionTime is bound here but always hidden in initDatas.
        distributionTime = findViewById(R.id.distributionTime);

        // In every status branch of initDatas that sets it, this row is GONE, so the delete
        // handler only fires if the layout shows it before a load finishes.
        deleteOrder = findViewById(R.id.deleteOrder);
        // Deletes the order after confirmation. Two requests are sent one after the other without
        // waiting: one removes the shop order by its id, the other removes the parent order by
        // orderSequence.
        deleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopOrderModel == null) {
                    return;
                }
                new CircleDialog.Builder(ShopOrderDetailsActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText("是否确认删除订单？")
                        .setWidth(0.7f)
                        .setNegative("否", null)
                        .setPositive("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DeleteShopOrderParam deleteOrderParam = new DeleteShopOrderParam();
                                // Uses the loaded model's id; the guard above ensures the model is
                                // non-null when the dialog opens.
                                deleteOrderParam.setOrderId(shopOrderModel.getId());
                                ShoppingClient.getService(ShoppingServcie.class).deleteShopOrder(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, deleteOrderParam, new DeleteShopOrderCallBack<GetCouponsModel>() {
                                    @Override
                                    public void onSuccess(Response response, GetCouponsModel dummyDatabaseModel) {
                                        // Only success of the shop-order delete closes the screen;
                                        // the result of the second request is ignored.
                                        finish();
                                    }

                                    @Override
                                    public void onError(Response response, int errorCode, Exception e) {

                                    }

                                    @Override
                                    public void onFailure(Request request, Exception e) {

                                    }

                                    @Override
                                    public void onRequestBefore() {

                                    }
                                });
                                // Issued right after the first delete is started, so it runs
                                // whether or not the shop-order delete succeeds.
                                DeleteOrderParam param = new DeleteOrderParam();
                                param.setOrderSequence(shopOrderModel.getOrderSequence());
                                ShoppingClient.getService(ShoppingServcie.class).deleteOrder(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new DeleteOrderCallBack<GetCouponsModel>() {
                                    @Override
                                    public void onSuccess(Response response, GetCouponsModel dummyDatabaseModel) {

                                    }

                                    @Override
                                    public void onError(Response response, int errorCode, Exception e) {

                                    }

                                    @Override
                                    public void onFailure(Request request, Exception e) {

                                    }

                                    @Override
                                    public void onRequestBefore() {

                                    }
                                });


                            }
                        })
                        .show();

            }
        });
        applyAfter = findViewById(R.id.applyAfter);
        // Opens the claim-code screen for this order; the row is only made visible for shipped
        // self-pickup orders.
        applyAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopOrderDetailsActivity.this, ClaimCodeActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        takeGoods = findViewById(R.id.take_goods);
        upAddressRelativeLayout = findViewById(R.id.upAddressRelativeLayout);
        // The price adapter is created empty here; nothing in this class feeds it data later.
        orderPriceDetailsAdapter = new OrderPriceDetailsAdapter();
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderRecyclerView.setAdapter(orderPriceDetailsAdapter);
    }

    /**
     * Loads the order with two requests issued back to back; nothing here makes the second wait
     * for the first, so their callbacks may land in either order. Every call replaces the views'
     * content and shopOrderModel, which is how onStart and confirm-receipt refresh the screen.
     */
    private void initDatas() {
        QueryByShopOrderSequenceParam param = new QueryByShopOrderSequenceParam();
        // The intent id is sent as the order sequence; the click handler above sends
        // shopOrderModel.getId() for the same query.
        param.setOrderSequence(id);
        ShoppingClient.getService(ShoppingServcie.class).queryByShopOrderSequence(null, null, param, new QueryByShopOrderSequenceCallBack<QueryByShopOrderSequenceModel>() {
            @Override
            public void onSuccess(Response response, QueryByShopOrderSequenceModel queryByShopOrderSequenceModel) {
                // The change-address handler is installed only after a successful sequence query,
                // so before that the row does nothing when tapped.
                findViewById(R.id.upAddressRelativeLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The query may succeed with a null body; the click is then ignored
                        // instead of dereferencing null.
                        if (queryByShopOrderSequenceModel == null) {
                            return;
                        }
                        // Hands the sequence record id to the app-level button callback, which
                        // owns the address-change flow.
                        ShoppingUIApp.buttonCallBack.upAddressCallBack(ShopOrderDetailsActivity.this, queryByShopOrderSequenceModel.getId());
                    }
                });
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onRequestBefore() {

            }
        });


        // Main details request; everything on screen except the change-address handler is filled
        // from its result.
        ShopOrderDetailsParam param1 = new ShopOrderDetailsParam();
        param1.setId(id);
        // Sent with the app's auth header name and content from ShoppingUIApp.
        ShoppingClient.getService(ShoppingServcie.class).getShopOrderDetails(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param1, new ShopOrderDetailsCallBack<ShopOrderDetailsModel>() {
            @Override
            public void onSuccess(Response response, ShopOrderDetailsModel orderDetailsModel) {
                // A null body skips all updates, so the previous content and shopOrderModel stay
                // as they were.
                if (orderDetailsModel != null) {
                    // A new adapter is created on every reload with the model, its received status
                    // and the intent freight, then attached with a fresh vertical layout manager.
                    shopOrderAdapter = new ShopItemOrderAdapter(orderDetailsModel, orderDetailsModel.getReceivedStatus(), freightAmount);
                    shopOrderRecyclerView.setLayoutManager(new LinearLayoutManager(ShopOrderDetailsActivity.this));
                    shopOrderRecyclerView.setAdapter(shopOrderAdapter);

                    // Wraps the whole shop order as a single cart item holding shop name, order
                    // id, remark and, below, the commodity list, which is the shape
                    // ShopItemOrderAdapter takes.
                    CartItemModel shoppingCartsListModel = new CartItemModel();
                    shoppingCartsListModel.setName(orderDetailsModel.getShopName());
                    shoppingCartsListModel.setId(orderDetailsModel.getId());
                    shoppingCartsListModel.setRemark(orderDetailsModel.getRemark());
                    /*
                  称重重量
                 */
                    int weighWeight = 0;
                    /*
                    退款金额
                     */
                    double rollbackAmount = 0;
                    // With a null commodity list both totals stay 0 and the cart item gets no
                    // list.
                    if (orderDetailsModel.getCommodities() != null) {
                        List<ShopOrderDetailsModel.CommoditiesBean> commodities = new ArrayList<>();
                        // Copies the commodities into a new list while summing weight and refund
                        // in the same pass.
                        for (int i = 0; i < orderDetailsModel.getCommodities().size(); i++) {
                            ShopOrderDetailsModel.CommoditiesBean commoditiesBean = orderDetailsModel.getCommodities().get(i);
                            commodities.add(commoditiesBean);
                            //real weight
                            if (commoditiesBean.getRealWeight() != null) {
                                // Each real weight is cut to its integer part before adding, so
                                // 1.7 and 2.6 give 3, not 4.3.
                                weighWeight += commoditiesBean.getRealWeight().intValue();
                            }
                            //refund price
                            if (commoditiesBean.getWeightRealPrice() != null && commoditiesBean.getWeightRefundPrice() != null) {
                                rollbackAmount += (double) commoditiesBean.getWeightRefundPrice().intValue();
                            }
                        }
                        shoppingCartsListModel.setShoppingCartsListModelList(commodities);
                    }
                    // The pattern "0.00" always gives two decimals, so 1234 hundredths shows as
                    // "¥12.34".
                    DecimalFormat df = new DecimalFormat("0.00");
                    // Pay amount is stored in hundredths and divided by 100.0 before formatting.
                    payAmountTextView.setText("¥" + df.format(Double.valueOf(orderDetailsModel.getPayAmount()) / 100.0));
                    /*
                    发货状态 0-待发货，1已发货
                     */
                    if (orderDetailsModel.getShipmentsStatus() == 1 && weighWeight > 0) {
                        //发货之后就有重量称重完成

                        weighWeightRelativeLayout.setVisibility(View.GONE);
                        rollbackAmountRelativeLayout.setVisibility(View.VISIBLE);
                        practicalAmountRelativeLayout.setVisibility(View.VISIBLE);

                        // Example: refunds of 150 and 150 give 300, shown as "¥3.00".
                        rollbackAmountTextView.setText("¥" + df.format(rollbackAmount / 100.0));
                        /*
                    实付金额
                     */
                        practicalAmountTextView.setText("¥" + df.format(Double.valueOf(orderDetailsModel.getPayAmount() - rollbackAmount) / 100.0));
                    }
                    List<CartItemModel> shoppingCartsListModels = new ArrayList<>();

                    shoppingCartsListModels.add(shoppingCartsListModel);
                    // The one-item list replaces the adapter's data, so the screen shows one shop
                    // group holding all the commodities.
                    shopOrderAdapter.setNewData(shoppingCartsListModels);
                    // Published only after the adapter is filled, and from here on the click
                    // handlers act on this model.
                    shopOrderModel = orderDetailsModel;

                    orderNumber.setText("订单编号：" + orderDetailsModel.getId());
                    // The points text is always cleared.
                    integral.setText("");
                    // Create and pay times are epoch milliseconds turned into text by stampToDate.
                    createTime.setText(stampToDate(orderDetailsModel.getCreateTime()));
                    createStatus.setText("在线支付");
                    // Freight is shown as a raw double with no currency format: 500 gives "5.0"
                    // and 0 gives "0.0".
                    freightAmountTextView.setText("" + (Double.valueOf(freightAmount) / 100));
                    payTime.setText(stampToDate(orderDetailsModel.getPayTime()));
                    // Address, name and phone are filled only when a shipment address exists;
                    // otherwise the views keep what they had.
                    if (orderDetailsModel.getShipmentsAddress() != null) {
                        // Strips every "『" character from the region address before showing it.
                        String address = orderDetailsModel.getShipmentsAddress().getRegionAddress().replace("『", "");
                        addressTextView.setText(address);
                        nameTextView.setText(orderDetailsModel.getShipmentsAddress().getName());
                        phoneTextView.setText(orderDetailsModel.getShipmentsAddress().getMobile());
                    }
                    /*
                    发货类型判断 3-自取，其他-快送员
                     */
                    if (orderDetailsModel.getShipmentsType() == 3) {
                        distributionStatus.setText("自取");
                    } else {
                        distributionStatus.setText("快送员");
                    }

                    // The delivery-time row is hidden whatever the status.
                    distributionTime.setVisibility(View.GONE);
                    /*
                    0 未支付，1-已支付
                     */
                    if (orderDetailsModel.getPayStatus() == 0) {
                        // An unpaid order never shows the after-sales row.
                        applyAfter.setVisibility(View.GONE);
                        // Status 0 is the cancelled state: the button reads buy-again and the icon
                        // and label are set to delete.
                        if (orderDetailsModel.getStatus() == 0) {
                            orderStatusName.setText("已取消");
                            evaluateTextView.setText("再次购买");
                            deleteIcon.setText(R.string.deletee6b4);
                            deleteOrder.setVisibility(View.GONE);
                            deleteTextView.setText("删除订单");
                            upAddressRelativeLayout.setVisibility(View.GONE);
                            takeGoods.setVisibility(View.VISIBLE);
                        } else {
                            // Any non-zero status on an unpaid order counts as awaiting payment,
                            // with the icon and label switched to cancel-order.
                            orderStatusName.setText("待支付");
                            evaluateTextView.setText("去支付");
                            deleteOrder.setVisibility(View.GONE);
                            deleteIcon.setText(R.string.emoji_lighte7a1);
                            deleteTextView.setText("取消订单");
                            upAddressRelativeLayout.setVisibility(View.GONE);
                            takeGoods.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A paid order with status 0 gets the same cancelled presentation as an
                        // unpaid one.
                        if (orderDetailsModel.getStatus() == 0) {
                            takeGoods.setVisibility(View.VISIBLE);
                            orderStatusName.setText("已取消");
                            evaluateTextView.setText("再次购买");
                            deleteIcon.setText(R.string.deletee6b4);
                            deleteOrder.setVisibility(View.GONE);
                            deleteTextView.setText("删除订单");
                            upAddressRelativeLayout.setVisibility(View.GONE);
                        } else if (orderDetailsModel.getStatus() == 1) {
                            //发货状态 0-待发货，1已发货
                            if (orderDetailsModel.getShipmentsStatus() == 0) {
                                orderStatusName.setText("待发货");
                                if (orderDetailsModel.getShipmentsType() == 3) {
                                    takeGoods.setVisibility(View.INVISIBLE);
                                    evaluateTextView.setText("确认收货");
                                    applyAfter.setVisibility(View.GONE);

                                } else {
                                    applyAfter.setVisibility(View.GONE);
                                    takeGoods.setVisibility(View.INVISIBLE);
                                    evaluateTextView.setText("确认收货");
                                }

                                deleteOrder.setVisibility(View.GONE);
                                upAddressRelativeLayout.setVisibility(View.GONE);
                            } else {
                                // Once shipped, self-pickup shows after-sales and hides
                                // change-address, while courier delivery does the reverse.
                                takeGoods.setVisibility(View.VISIBLE);
                                orderStatusName.setText("已发货");
                                if (orderDetailsModel.getShipmentsType() == 3) {
                                    evaluateTextView.setText("确认收货");
                                    applyAfter.setVisibility(View.VISIBLE);
                                    upAddressRelativeLayout.setVisibility(View.GONE);
                                } else {
                                    evaluateTextView.setText("确认收货");
                                    applyAfter.setVisibility(View.GONE);
                                    upAddressRelativeLayout.setVisibility(View.VISIBLE);
                                }

                                deleteOrder.setVisibility(View.GONE);
                            }

                            //1-已收货，0-未收货
                            if (orderDetailsModel.getReceivedStatus() == 1) {
                                takeGoods.setVisibility(View.VISIBLE);
                                applyAfter.setVisibility(View.GONE);
                                //评价状态 1-已评价，0-未评价
                                if (orderDetailsModel.getEvaluateStatus() == 0) {
                                    orderStatusName.setText("待评价");
                                    evaluateTextView.setText("评价晒单");
                                    deleteIcon.setText(R.string.deletee6b4);
                                    deleteTextView.setText("删除订单");
                                    deleteOrder.setVisibility(View.GONE);
                                    upAddressRelativeLayout.setVisibility(View.GONE);
                                } else {
                                    orderStatusName.setText("已评价");
                                    evaluateTextView.setText("再次评价");
                                    deleteOrder.setVisibility(View.GONE);
                                    deleteIcon.setText(R.string.deletee6b4);
                                    deleteTextView.setText("删除订单");
                                    upAddressRelativeLayout.setVisibility(View.GONE);
                                }

                            }
                        } else {
                            orderStatusName.setText("已完成");
                            upAddressRelativeLayout.setVisibility(View.GONE);
                            applyAfter.setVisibility(View.GONE);
                            takeGoods.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onRequestBefore() {

            }
        });


    }

    /**
     * Formats an epoch-millisecond timestamp as "yyyy-MM-dd HH:mm:ss" in the device's default time
     * zone; for example 0 gives "1970-01-01 00:00:00" when that zone is UTC. A new formatter is
     * made on each call, so calls share no formatter state.
     */
    public String stampToDate(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }

    /**
     * Reloads the order each time the screen becomes visible, including the return from the
     * evaluate, claim-code or address screens; initDatas is called before super.onStart.
     */
    @Override
    protected void onStart() {
        initDatas();
        super.onStart();
    }
}
