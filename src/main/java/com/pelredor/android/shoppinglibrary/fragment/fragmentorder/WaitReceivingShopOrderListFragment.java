/*
 * Shows one user's shop orders in a pull-to-refresh list, 50 per page, asking the server only for
 * rows with status 1, deleteStatus 0, receivedStatus 0 and payStatus 1. Taps on a row's child
 * views become claim-code, cancel, delete, pay, confirm-receipt, evaluation or detail actions. A
 * refresh or load-more sends orderShopList, maps each returned record and its commodities into
 * ShopOrderListModel and ShopOrderListItemModel rows, and hands them with currentPage to the
 * layout. Successful cancel, delete and confirm requests, and every onStart, reload the list from
 * page 1.
 */
package com.pelredor.android.shoppinglibrary.fragment.fragmentorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.android.refreshlayoutlibrary.PelredorRefreshLayout;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.activity.ClaimCodeActivity;
import com.pelredor.android.shoppinglibrary.activity.EvaluateActivity;
import com.pelredor.android.shoppinglibrary.activity.ShopOrderDetailsActivity;
import com.pelredor.android.shoppinglibrary.adapter.ShoppingOrderListAdapter;
import com.pelredor.android.shoppinglibrary.model.EvaluateModel;
import com.pelredor.android.shoppinglibrary.model.ShopOrderListItemModel;
import com.pelredor.android.shoppinglibrary.model.ShopOrderListModel;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.CancelOrderCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.DeleteOrderCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.DeleteShopOrderCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.OrderShopListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.QueryByShopOrderSequenceCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.UserConfirmOrderCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.UserWorkingQueryByIdCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.WfProcessDetailsCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.GetCouponsModel;
import com.pelredor.android.shoppingokhttplibrary.model.OrderShopListModel;
import com.pelredor.android.shoppingokhttplibrary.model.QueryByShopOrderSequenceModel;
import com.pelredor.android.shoppingokhttplibrary.model.WfProcessDetailsModel;
import com.pelredor.android.shoppingokhttplibrary.model.WorkingModel;
import com.pelredor.android.shoppingokhttplibrary.param.CancelOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.DeleteOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.DeleteShopOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.OrderShopListParam;
import com.pelredor.android.shoppingokhttplibrary.param.QueryByShopOrderSequenceParam;
import com.pelredor.android.shoppingokhttplibrary.param.UserConfirmOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.UserWorkingQueryByIdParam;
import com.pelredor.android.shoppingokhttplibrary.param.WfProcessDetailsParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.mylhyl.circledialog.CircleDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

// 待收货
public class WaitReceivingShopOrderListFragment extends Fragment {
    /**
     * Assigned only in onCreateView, so it is null until the view is built. onStart and both
     * confirm-receipt success callbacks test it for null before calling autoRefresh; the cancel
     * and delete callbacks call it directly.
     */
    PelredorRefreshLayout pelredorRefreshLayout;
    /**
     * Created in onCreateView and handed to the layout, which receives new rows through onSuccess.
     * Every click handler reads rows from getData() by the clicked position, and the delete action
     * also removes from that same list directly.
     */
    ShoppingOrderListAdapter shoppingOrderListAdapter;
    /**
     * Page last requested. A pull refresh sets it to 1 and each load-more raises it by one. It is
     * then handed to pelredorRefreshLayout.onSuccess together with that page's rows.
     */
    private int currentPage;
    /**
     * The Bundle is empty and nothing in this class reads fragment arguments, so each instance is
     * configured entirely by its own listeners and the shared ShoppingUIApp values.
     */
    public static WaitReceivingShopOrderListFragment newInstance() {
        WaitReceivingShopOrderListFragment fragment = new WaitReceivingShopOrderListFragment();
        // An empty Bundle is still attached, so getArguments() returns a non-null Bundle for
        // fragments created here.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Adds nothing beyond the superclass; all setup happens in onCreateView because it needs the
     * inflated views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the list and wires everything before the first load. The adapter, the child-click
     * listener and the refresh and load-more listeners are all set before autoRefresh is called at
     * the end. If autoRefresh ran earlier, the first refresh could fire with no listener to send
     * the request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching here as well would add it twice.
        final ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.shopping_order_lsegerefresh_fragment, container, false);
        // The layout id must contain a PelredorRefreshLayout with this id, or the cast and every
        // later call on the field fail.
        pelredorRefreshLayout = (PelredorRefreshLayout) rootView.findViewById(R.id.pelredorRefreshLayout);
        // Kept equal to the setSize(50) sent by both the refresh and the load-more requests;
        // changing one without the others makes the layout's page size differ from the rows
        // actually requested.
        pelredorRefreshLayout.setPageSize(50);
        // A fresh adapter is built each time the view is created, so rows from a destroyed view
        // are not reused; the list is refilled by the autoRefresh below.
        shoppingOrderListAdapter = new ShoppingOrderListAdapter();
        // The adapter must be set on the layout before any refresh, since onSuccess gives rows to
        // the layout rather than to the adapter.
        pelredorRefreshLayout.setAdapter(shoppingOrderListAdapter);

        /**
         * 购物订单item子控件点击事件
         */
        shoppingOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Dispatches on the clicked view's id. position is the index at click time. Every
            // deferred step (dialog buttons and network callbacks) reads the row again by this
            // index from the adapter's current data, so it assumes the list has not been refreshed
            // or shortened in between. The delivery-lookup callbacks instead use the order read at
            // tap time.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The view with id comment opens ClaimCodeActivity, passing only the row's id
                // under the extra "id"; nothing is sent to the server from this branch.
                if(view.getId()==R.id.comment){//提货码
                    // getContext() is used to build the Intent, which assumes the fragment is
                    // attached when the tap arrives, as it is for a visible list.
                    Intent intent=new Intent(getContext(), ClaimCodeActivity.class);
                    intent.putExtra("id",shoppingOrderListAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
                else if(view.getId()==R.id.cancelLinear){//取消订单
                    // The label is looked up inside the clicked cancelLinear view, not in the
                    // whole row, so it must be a child of that container.
                    TextView textView= (TextView) view.findViewById(R.id.cancelTextView);
                    // Only the exact label text "取消订单" opens the dialog. Any other text in that
                    // label, such as a different state's wording set by the adapter, makes the tap
                    // do nothing, so label text and this comparison must change together.
                    if(textView.getText().toString().equals("取消订单")) {
                        // The dialog can only be closed with its buttons, since both outside
                        // touches and the back key are disabled. The negative button has no
                        // listener and sends no request.
                        new CircleDialog.Builder(getActivity())
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setText("是否确认取消订单？")
                                .setWidth(0.7f)
                                .setNegative("否", null)
                                .setPositive("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Cancelling is keyed by the row's orderSequence, read
                                        // when the user presses the positive button rather than
                                        // when the row was tapped. Only success triggers a
                                        // refresh; failure and error responses leave the list
                                        // unchanged with no message.
                                        ShoppingClient.getService(ShoppingServcie.class).cancelOrder(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, new CancelOrderParam(shoppingOrderListAdapter.getData().get(position).getOrderSequence()), new CancelOrderCallBack<GetCouponsModel>() {

                                            @Override
                                            public void onRequestBefore() {

                                            }

                                            @Override
                                            public void onFailure(Request request, Exception e) {

                                            }

                                            @Override
                                            public void onSuccess(Response response, GetCouponsModel cancelOrderModel) {
                                                // autoRefresh runs onRefresh, which resets
                                                // currentPage to 1 and reloads the first page, so
                                                // the cancelled order disappears once the server
                                                // stops returning it.
                                                pelredorRefreshLayout.autoRefresh();
                                            }

                                            @Override
                                            public void onError(Response response, int code, Exception e) {

                                            }
                                        });
                                    }
                                })
                                .show();
                    }
                }
                else if(view.getId()==R.id.deleteIcon){//删除订单
                    // The delete dialog appears for every row whose deleteIcon is tapped, with no
                    // check of the row's state before asking.
                    new CircleDialog.Builder(getActivity())
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setText("是否确认删除订单？")
                            .setWidth(0.7f)
                            .setNegative("否",null)
                            .setPositive("是", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Two delete requests are sent one after another:
                                    // deleteShopOrder keyed by the row's id, then deleteOrder
                                    // keyed by its orderSequence. Each success calls autoRefresh
                                    // on its own, so if both succeed the list reloads twice.
                                    DeleteShopOrderParam deleteShopOrderParam=new DeleteShopOrderParam();
                                    deleteShopOrderParam.setOrderId(shoppingOrderListAdapter.getData().get(position).getId());
                                    // This request and the next one do not wait for each other;
                                    // their callbacks may arrive in either order.
                                    ShoppingClient.getService(ShoppingServcie.class).deleteShopOrder(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, deleteShopOrderParam, new DeleteShopOrderCallBack<GetCouponsModel>() {

                                        @Override
                                        public void onRequestBefore() {

                                        }

                                        @Override
                                        public void onFailure(Request request, Exception e) {

                                        }

                                        @Override
                                        public void onSuccess(Response response, GetCouponsModel deleteShopOrderModel) {
                                            pelredorRefreshLayout.autoRefresh();
                                        }

                                        @Override
                                        public void onError(Response response, int code, Exception e) {

                                        }
                                    });

                                    // Both params read the row by position before the local
                                    // removal below. If the removal were moved above these reads,
                                    // position would point at the next row and the second request
                                    // would target a different order.
                                    DeleteOrderParam deleteOrderParam=new DeleteOrderParam();
                                    deleteOrderParam.setOrderSequence(shoppingOrderListAdapter.getData().get(position).getOrderSequence());
                                    // Like the first delete, failure and error are silent, so a
                                    // failed request leaves the row removed locally until a later
                                    // refresh brings it back from the server.
                                    ShoppingClient.getService(ShoppingServcie.class).deleteOrder(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, deleteOrderParam, new DeleteOrderCallBack<GetCouponsModel>() {

                                        @Override
                                        public void onRequestBefore() {

                                        }

                                        @Override
                                        public void onFailure(Request request, Exception e) {

                                        }

                                        @Override
                                        public void onSuccess(Response response, GetCouponsModel deleteOrderModel) {
                                            pelredorRefreshLayout.autoRefresh();
                                        }

                                        @Override
                                        public void onError(Response response, int code, Exception e) {

                                        }
                                    });
                                    // The row is removed at once, without waiting for either
                                    // reply, so the list shrinks while both requests are still in
                                    // flight.
                                    shoppingOrderListAdapter.getData().remove(position);
                                    // notifyDataSetChanged redraws the whole list, because the
                                    // removal was made on the data list directly and not through
                                    // the adapter's remove method.
                                    shoppingOrderListAdapter.notifyDataSetChanged();
                                }
                            })
                            .show();
                }
                else if (view.getId() == R.id.take_goods) { // 签收
                    // The list query requests payStatus 1, but the tap still checks this row's own
                    // payStatus. A value of 0 leads to payment, and any other value leads to the
                    // receipt branch.
                    if (shoppingOrderListAdapter.getData().get(position).getPayStatus() == 0) {   // 未支付
                        // Unpaid rows with status 0 do nothing on this tap; any non-zero status
                        // starts payment.
                        if (shoppingOrderListAdapter.getData().get(position).getStatus() != 0) {
                            // An implicit Intent whose action string is taken from
                            // ShoppingUIApp.pay, so the payment screen is resolved by that action
                            // rather than by a class in this library.
                            Intent intent = new Intent(ShoppingUIApp.pay);
                            // The total is summed as an int from each item's payAmount. For
                            // example, items with 300 and 200 give price 500, and an order with no
                            // items gives price 0.
                            int price = 0;
                            for (int i = 0; i < shoppingOrderListAdapter.getData().get(position).getOrderListItemModel().size(); i++) {
                                price = price + shoppingOrderListAdapter.getData().get(position).getOrderListItemModel().get(i).getPayAmount();
                            }
                            // Any total of zero or less, including a negative sum, marks
                            // isSelected true. Only a positive total such as 500 sends false.
                            if (price <= 0) {
                                intent.putExtra("isSelected", true);
                            } else {
                                intent.putExtra("isSelected", false);
                            }

                            // The summed total is sent under "price" alongside isSelected, so the
                            // pay screen receives both the amount and the zero-amount flag.
                            intent.putExtra("price", price);
                            // The payment is identified by orderSequence, the same key the cancel
                            // action uses, not by the row id.
                            intent.putExtra("orderNumber", shoppingOrderListAdapter.getData().get(position).getOrderSequence());
                            startActivity(intent);
                        }
                    } else { // 已支付
                        // For paid rows only status 1 does anything; status 0 or any status other
                        // than 1 makes the tap a no-op.
                        if (shoppingOrderListAdapter.getData().get(position).getStatus() != 0) {
                            if (shoppingOrderListAdapter.getData().get(position).getStatus() == 1) {
                                // receivedStatus 0 leads to confirming receipt, and any other
                                // value goes to the evaluation branch below. For example, status 1
                                // with receivedStatus 2 opens evaluation.
                                if (shoppingOrderListAdapter.getData().get(position).getReceivedStatus() == 0) { // 未签收
                                    // shipmentsType 3 shows the confirm dialog at once with no
                                    // delivery check. Every other shipmentsType first looks up the
                                    // delivery record and offers confirm only when that record is
                                    // complete.
                                    if (shoppingOrderListAdapter.getData().get(position).getShipmentsType() == 3) {
                                        // The dialog is built from the click handler, while the
                                        // fragment is attached, so getActivity() is non-null here.
                                        new CircleDialog.Builder(getActivity())
                                                .setCanceledOnTouchOutside(false)
                                                .setCancelable(false)
                                                .setText("是否确认收货？")
                                                .setWidth(0.7f)
                                                .setNegative("否", null)
                                                .setPositive("是", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The order id is read by position only when the
                                                        // user presses the positive button, not at tap time.
                                                        UserConfirmOrderParam userConfirmOrderParam = new UserConfirmOrderParam();
                                                        userConfirmOrderParam.setOrderId(shoppingOrderListAdapter.getData().get(position).getId());
                                                        // userConfirmOrder2 is the confirm call in both
                                                        // confirm paths, so the direct path and the
                                                        // post-delivery-check path end in the same request.
                                                        ShoppingClient.getService(ShoppingServcie.class).userConfirmOrder2(ShoppingUIApp.headerName,
                                                                ShoppingUIApp.headerContent, userConfirmOrderParam, new UserConfirmOrderCallBack<GetCouponsModel>() {

                                                                    @Override
                                                                    public void onRequestBefore() {

                                                                    }

                                                                    @Override
                                                                    public void onFailure(Request request, Exception e) {

                                                                    }

                                                                    @Override
                                                                    public void onSuccess(Response response, GetCouponsModel userConfirmOrderModel) {
                                                                        // The null test guards autoRefresh in case the reply
                                                                        // arrives before the view has been built.
                                                                        if (pelredorRefreshLayout != null) {
                                                                            pelredorRefreshLayout.autoRefresh();
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(Response response, int code, Exception e) {

                                                                    }
                                                                });
                                                    }
                                                })
                                                .show();
                                    } else {
                                        // 查询配送流程，送达后才允许确认收货
                                        QueryByShopOrderSequenceParam queryByShopOrderSequenceParam = new QueryByShopOrderSequenceParam();
                                        queryByShopOrderSequenceParam.setOrderSequence(shoppingOrderListAdapter.getData().get(position).getId());
                                        // The row object is captured now, so the delivery lookup
                                        // and the later confirm use this order even if a refresh
                                        // replaces the adapter's data first.
                                        final ShopOrderListModel order = shoppingOrderListAdapter.getData().get(position);
                                        // The delivery lookup is sent with null for both header
                                        // arguments, unlike the other requests here, which pass
                                        // ShoppingUIApp.headerName and headerContent.
                                        ShoppingClient.getService(ShoppingServcie.class).queryByShopOrderSequence(null, null, queryByShopOrderSequenceParam, new QueryByShopOrderSequenceCallBack<QueryByShopOrderSequenceModel>() {

                                            @Override
                                            public void onRequestBefore() {

                                            }

                                            @Override
                                            public void onFailure(Request request, Exception e) {

                                            }

                                            @Override
                                            public void onSuccess(Response response, QueryByShopOrderSequenceModel queryByShopOrderSequenceModel) {
                                                // getActivity() returns null once the fragment is
                                                // detached, and the dialogs below need it, so
                                                // replies that arrive after the user leaves are
                                                // dropped here.
                                                if (!isAdded()) {
                                                    return;
                                                }
                                                // A null model is treated like an incomplete
                                                // delivery and shows the wait message rather than
                                                // the confirm dialog.
                                                if (queryByShopOrderSequenceModel != null) {
                                                    // Confirm is offered only when the delivery record
                                                    // has payStatus 1, processStatus 6 and orderStatus 2
                                                    // together. Any other combination, a null record or
                                                    // an error response shows the wait message instead.
                                                    // A transport failure (onFailure), or a reply that
                                                    // comes after the user has left the list, shows
                                                    // nothing at all.
                                                    if (queryByShopOrderSequenceModel.getPayStatus() == 1 && queryByShopOrderSequenceModel.getProcessStatus() == 6 && queryByShopOrderSequenceModel.getOrderStatus() == 2) {

                                                        // Reaching this dialog needs both a delivery record
                                                        // with the three required status values and the
                                                        // fragment still attached.
                                                        new CircleDialog.Builder(getActivity())
                                                                .setCanceledOnTouchOutside(false)
                                                                .setCancelable(false)
                                                                .setText("是否确认收货？")
                                                                .setWidth(0.7f)
                                                                .setNegative("否", null)
                                                                .setPositive("是", new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        UserConfirmOrderParam userConfirmOrderParam = new UserConfirmOrderParam();
                                                                        // The confirm request uses the captured order's id,
                                                                        // not a position read, so it matches the row that
                                                                        // was tapped even if the list changed.
                                                                        userConfirmOrderParam.setOrderId(order.getId());
                                                                        ShoppingClient.getService(ShoppingServcie.class).userConfirmOrder2(ShoppingUIApp.headerName,
                                                                                ShoppingUIApp.headerContent, userConfirmOrderParam, new UserConfirmOrderCallBack<GetCouponsModel>() {

                                                                                    @Override
                                                                                    public void onRequestBefore() {

                                                                                    }

                                                                                    @Override
                                                                                    public void onFailure(Request request, Exception e) {

                                                                                    }

                                                                                    @Override
                                                                                    public void onSuccess(Response response, GetCouponsModel userConfirmOrderModel) {
                                                                                        if (pelredorRefreshLayout != null) {
                                                                                            pelredorRefreshLayout.autoRefresh();
                                                                                        }
                                                                                    }

                                                                                    @Override
                                                                                    public void onError(Response response, int code, Exception e) {

                                                                                    }
                                                                                });
                                                                    }
                                                                })
                                                                .show();
                                                    } else {

                                                        // The record exists but its status values do not
                                                        // match, so the user sees the wait message with a
                                                        // single "确认" button that only closes it.
                                                        new CircleDialog.Builder(getActivity())
                                                                .setCanceledOnTouchOutside(false)
                                                                .setCancelable(false)
                                                                .setText("请您耐心等待快送员配送商品到指定地点")
                                                                .setWidth(0.7f)
                                                                .setNegative("确认", null)
                                                                .show();
                                                    }
                                                } else {

                                                    // Same wait message as the mismatch case, shown when
                                                    // the lookup succeeded but returned no record.
                                                    new CircleDialog.Builder(getActivity())
                                                            .setCanceledOnTouchOutside(false)
                                                            .setCancelable(false)
                                                            .setText("请您耐心等待快送员配送商品到指定地点")
                                                            .setWidth(0.7f)
                                                            .setNegative("确认", null)
                                                            .show();
                                                }
                                            }

                                            @Override
                                            public void onError(Response response, int code, Exception e) {
                                                if (!isAdded()) {
                                                    return;
                                                }

                                                // An error response shows the same wait message as a
                                                // missing record, so the user cannot tell the two
                                                // apart.
                                                new CircleDialog.Builder(getActivity())
                                                        .setCanceledOnTouchOutside(false)
                                                        .setCancelable(false)
                                                        .setText("请您耐心等待快送员配送商品到指定地点")
                                                        .setWidth(0.7f)
                                                        .setNegative("确认", null)
                                                        .show();
                                            }
                                        });
                                    }
                                } else { // 已签收，进入评价
                                    // Received orders open the evaluation screen with one
                                    // EvaluateModel per item. The courier fields (ks*) are filled
                                    // only when the delivery record, its process details and the
                                    // worker all load. A null record or an error response at any
                                    // step still opens the screen, without those fields. An
                                    // onFailure at any step, or any reply that comes after the
                                    // user has left the list, opens nothing.
                                    QueryByShopOrderSequenceParam shopOrderSequenceParam = new QueryByShopOrderSequenceParam();
                                    // Same lookup as in the confirm branch, here used to find
                                    // which courier to rate alongside the goods.
                                    shopOrderSequenceParam.setOrderSequence(shoppingOrderListAdapter.getData().get(position).getId());
                                    // The order is captured at tap time because up to three
                                    // replies are chained before the evaluation list is built from
                                    // it.
                                    final ShopOrderListModel order = shoppingOrderListAdapter.getData().get(position);
                                    // As in the confirm branch, the two header arguments are null
                                    // for this lookup.
                                    ShoppingClient.getService(ShoppingServcie.class).queryByShopOrderSequence(null, null,
                                            shopOrderSequenceParam,
                                            new QueryByShopOrderSequenceCallBack<QueryByShopOrderSequenceModel>() {

                                                @Override
                                                public void onRequestBefore() {

                                                }

                                                @Override
                                                public void onFailure(Request request, Exception e) {

                                                }

                                                @Override
                                                public void onSuccess(Response response, final QueryByShopOrderSequenceModel queryByShopOrderSequenceModel) {
                                                    // This guard also covers the null-record case below,
                                                    // which would call getContext() and
                                                    // startActivityForResult on a detached fragment.
                                                    if (!isAdded()) {
                                                        return;
                                                    }
                                                    // With no delivery record there is no courier to
                                                    // rate, so the list holds only goods and shop fields
                                                    // and no second request is made.
                                                    if (queryByShopOrderSequenceModel == null) {
                                                        // One EvaluateModel per order item. For example, an
                                                        // order with three items opens EvaluateActivity with
                                                        // three entries, each carrying the same shop id,
                                                        // shop name and shop order id.
                                                        List<EvaluateModel> evaluateModelList = new ArrayList<>();
                                                        for (int i = 0; i < order.getOrderListItemModel().size(); i++) {
                                                            EvaluateModel evaluateModel = new EvaluateModel();
                                                            evaluateModel.setCommodityId(order.getOrderListItemModel().get(i).getCommodityId());

                                                            evaluateModel.setCommodityImage(order.getOrderListItemModel().get(i).getCommodityCoverImage());
                                                            evaluateModel.setCommodityName(order.getOrderListItemModel().get(i).getCommodityName());
                                                            evaluateModel.setShopId(order.getShopId());
                                                            evaluateModel.setId(order.getOrderListItemModel().get(i).getId());
                                                            // getName() holds the shop name, because both list
                                                            // mappings copy getShopName() into setName().
                                                            evaluateModel.setShopName(order.getName());

                                                            evaluateModel.setShopOrderId(order.getId());
                                                            evaluateModelList.add(evaluateModel);
                                                        }
                                                        Intent intent = new Intent(getContext(), EvaluateActivity.class);
                                                        // The cast picks the Serializable overload of
                                                        // putExtra for the ArrayList; the receiving activity
                                                        // reads it back under the key "list".
                                                        intent.putExtra("list", (Serializable) evaluateModelList);
                                                        // Request code 1001 is used by every path that opens
                                                        // EvaluateActivity in this class.
                                                        startActivityForResult(intent, 1001);
                                                    } else {

                                                        // The delivery record's own id, not the shop order
                                                        // id, keys the process-details request that leads to
                                                        // the worker.
                                                        WfProcessDetailsParam wfProcessDetailsParam = new WfProcessDetailsParam();

                                                        wfProcessDetailsParam.setId(queryByShopOrderSequenceModel.getId());
                                                        ShoppingClient.getService(ShoppingServcie.class).wfProcessDetails(ShoppingUIApp.headerName, ShoppingUIApp.headerContent,
                                                                wfProcessDetailsParam, new WfProcessDetailsCallBack<WfProcessDetailsModel>() {

                                                                    @Override
                                                                    public void onRequestBefore() {

                                                                    }

                                                                    @Override
                                                                    public void onFailure(Request request, Exception e) {

                                                                    }

                                                                    // This callback does not check isAdded itself. It
                                                                    // only builds the next request, and the worker
                                                                    // callbacks check attachment before touching the
                                                                    // fragment.
                                                                    @Override
                                                                    public void onSuccess(Response response, final WfProcessDetailsModel wfProcessDetailsModel) {

                                                                        // The worker is looked up by the app id and worker
                                                                        // id taken from the process details.
                                                                        UserWorkingQueryByIdParam userWorkingQueryByIdParam = new UserWorkingQueryByIdParam();

                                                                        // workAppId is converted with String.valueOf because
                                                                        // the param takes a string, while workerId is passed
                                                                        // as it is.
                                                                        userWorkingQueryByIdParam.setAppId(String.valueOf(wfProcessDetailsModel.getWorkAppId()));
                                                                        userWorkingQueryByIdParam.setUserId(wfProcessDetailsModel.getWorkerId());
                                                                        ShoppingClient.getService(ShoppingServcie.class).userWorkingQueryById(ShoppingUIApp.headerName, ShoppingUIApp.headerContent,
                                                                                userWorkingQueryByIdParam, new UserWorkingQueryByIdCallBack<WorkingModel>() {

                                                                                    @Override
                                                                                    public void onRequestBefore() {

                                                                                    }

                                                                                    @Override
                                                                                    public void onFailure(Request request, Exception e) {

                                                                                    }

                                                                                    @Override
                                                                                    public void onSuccess(Response response, WorkingModel workingModel) {
                                                                                        // The chain may take three round trips, so
                                                                                        // attachment is checked again before the screen is
                                                                                        // opened.
                                                                                        if (!isAdded()) {
                                                                                            return;
                                                                                        }
                                                                                        // The goods fields repeat the null-record list
                                                                                        // exactly; only the four ks fields below are added,
                                                                                        // so changes to the goods fields must be made in all
                                                                                        // four copies.
                                                                                        List<EvaluateModel> evaluateModelList = new ArrayList<>();
                                                                                        for (int i = 0; i < order.getOrderListItemModel().size(); i++) {
                                                                                            EvaluateModel evaluateModel = new EvaluateModel();
                                                                                            evaluateModel.setCommodityId(order.getOrderListItemModel().get(i).getCommodityId());

                                                                                            evaluateModel.setCommodityImage(order.getOrderListItemModel().get(i).getCommodityCoverImage());
                                                                                            evaluateModel.setCommodityName(order.getOrderListItemModel().get(i).getCommodityName());
                                                                                            evaluateModel.setShopId(order.getShopId());
                                                                                            evaluateModel.setId(order.getOrderListItemModel().get(i).getId());
                                                                                            evaluateModel.setShopName(order.getName());

                                                                                            evaluateModel.setShopOrderId(order.getId());

                                                                                            // Each item carries the same courier fields, so
                                                                                            // every entry rates the same worker.
                                                                                            evaluateModel.setKsId(workingModel.getUserId());
                                                                                            evaluateModel.setKsImage(workingModel.getAvatar());
                                                                                            evaluateModel.setKsName(workingModel.getWorkName());
                                                                                            // ksOrderId is the delivery record id, the same id
                                                                                            // sent to wfProcessDetails, not the shop order id.
                                                                                            evaluateModel.setKsOrderId(queryByShopOrderSequenceModel.getId());
                                                                                            evaluateModelList.add(evaluateModel);
                                                                                        }
                                                                                        Intent intent = new Intent(getContext(), EvaluateActivity.class);
                                                                                        intent.putExtra("list", (Serializable) evaluateModelList);
                                                                                        startActivityForResult(intent, 1001);
                                                                                    }

                                                                                    // A worker lookup error still opens evaluation, but
                                                                                    // without courier fields, as in the null-record
                                                                                    // case.
                                                                                    @Override
                                                                                    public void onError(Response response, int code, Exception e) {
                                                                                        // The guard is needed because this path, like
                                                                                        // success, calls getContext() and
                                                                                        // startActivityForResult.
                                                                                        if (!isAdded()) {
                                                                                            return;
                                                                                        }
                                                                                        List<EvaluateModel> evaluateModelList = new ArrayList<>();
                                                                                        for (int i = 0; i < order.getOrderListItemModel().size(); i++) {
                                                                                            EvaluateModel evaluateModel = new EvaluateModel();
                                                                                            evaluateModel.setCommodityId(order.getOrderListItemModel().get(i).getCommodityId());

                                                                                            evaluateModel.setCommodityImage(order.getOrderListItemModel().get(i).getCommodityCoverImage());
                                                                                            evaluateModel.setCommodityName(order.getOrderListItemModel().get(i).getCommodityName());
                                                                                            evaluateModel.setShopId(order.getShopId());
                                                                                            evaluateModel.setId(order.getOrderListItemModel().get(i).getId());
                                                                                            evaluateModel.setShopName(order.getName());

                                                                                            evaluateModel.setShopOrderId(order.getId());
                                                                                            evaluateModelList.add(evaluateModel);
                                                                                        }
                                                                                        Intent intent = new Intent(getContext(), EvaluateActivity.class);
                                                                                        intent.putExtra("list", (Serializable) evaluateModelList);
                                                                                        startActivityForResult(intent, 1001);
                                                                                    }
                                                                                });
                                                                    }

                                                                    // An error from the process-details step also falls
                                                                    // back to a goods-only evaluation list.
                                                                    @Override
                                                                    public void onError(Response response, int code, Exception e) {
                                                                        if (!isAdded()) {
                                                                            return;
                                                                        }
                                                                        List<EvaluateModel> evaluateModelList = new ArrayList<>();
                                                                        for (int i = 0; i < order.getOrderListItemModel().size(); i++) {
                                                                            EvaluateModel evaluateModel = new EvaluateModel();
                                                                            evaluateModel.setCommodityId(order.getOrderListItemModel().get(i).getCommodityId());

                                                                            evaluateModel.setCommodityImage(order.getOrderListItemModel().get(i).getCommodityCoverImage());
                                                                            evaluateModel.setCommodityName(order.getOrderListItemModel().get(i).getCommodityName());
                                                                            evaluateModel.setShopId(order.getShopId());
                                                                            evaluateModel.setId(order.getOrderListItemModel().get(i).getId());
                                                                            evaluateModel.setShopName(order.getName());

                                                                            evaluateModel.setShopOrderId(order.getId());
                                                                            evaluateModelList.add(evaluateModel);
                                                                        }
                                                                        Intent intent = new Intent(getContext(), EvaluateActivity.class);
                                                                        intent.putExtra("list", (Serializable) evaluateModelList);
                                                                        startActivityForResult(intent, 1001);
                                                                    }
                                                                });
                                                    }
                                                }

                                                // An error on the first delivery lookup opens the
                                                // same goods-only list; only onFailure at this step
                                                // opens nothing.
                                                @Override
                                                public void onError(Response response, int code, Exception e) {
                                                    if (!isAdded()) {
                                                        return;
                                                    }
                                                    List<EvaluateModel> evaluateModelList = new ArrayList<>();
                                                    for (int i = 0; i < order.getOrderListItemModel().size(); i++) {
                                                        EvaluateModel evaluateModel = new EvaluateModel();
                                                        evaluateModel.setCommodityId(order.getOrderListItemModel().get(i).getCommodityId());

                                                        evaluateModel.setCommodityImage(order.getOrderListItemModel().get(i).getCommodityCoverImage());
                                                        evaluateModel.setCommodityName(order.getOrderListItemModel().get(i).getCommodityName());
                                                        evaluateModel.setShopId(order.getShopId());
                                                        evaluateModel.setId(order.getOrderListItemModel().get(i).getId());
                                                        evaluateModel.setShopName(order.getName());

                                                        evaluateModel.setShopOrderId(order.getId());
                                                        evaluateModelList.add(evaluateModel);
                                                    }
                                                    Intent intent = new Intent(getContext(), EvaluateActivity.class);
                                                    intent.putExtra("list", (Serializable) evaluateModelList);
                                                    startActivityForResult(intent, 1001);
                                                }
                                            });
                                }
                            }
                        }
                    }
                } else {
                    // Any other child view opens the order details, except for rows with type 1.
                    // Both list mappings set type 0 on every row, so for rows loaded by this
                    // fragment the details screen always opens.
                    if (shoppingOrderListAdapter.getData().get(position).getType() != 1) {
                        Intent intent = new Intent(getContext(), ShopOrderDetailsActivity.class);
                        intent.putExtra("id",shoppingOrderListAdapter.getData().get(position).getId());
                        intent.putExtra("type",shoppingOrderListAdapter.getData().get(position).getType());
                        intent.putExtra("orderSequence",shoppingOrderListAdapter.getData().get(position).getOrderSequence());
                        startActivity(intent);
                    }
                }
            }
        });
        // A refresh, whether pulled by the user or started by autoRefresh, always reloads from
        // page 1 and does not keep the current page.
        pelredorRefreshLayout.setRefreshListener(new PelredorRefreshLayout.onRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Resetting here also undoes any advance from earlier load-mores, so the next
                // load-more asks for page 2.
                currentPage = 1;
                OrderShopListParam orderShopListParam = new OrderShopListParam();

                orderShopListParam.setCurrent(currentPage);
                orderShopListParam.setSize(50);
                // These four filters must stay identical to those in onLoadMore, or later pages
                // would come from a different set of orders than page 1.
                orderShopListParam.setStatus(1);
                orderShopListParam.setDeleteStatus(0);
                orderShopListParam.setReceivedStatus(0);
                orderShopListParam.setPayStatus(1);
                orderShopListParam.setUserId(ShoppingUIApp.userId);
                orderShopListParam.setSearchCount(false);
                ShoppingClient.getService(ShoppingServcie.class).orderShopList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, orderShopListParam,
                        new OrderShopListCallBack<OrderShopListModel>() {
                            @Override
                            public void onRequestBefore() {
                            }
                            @Override
                            public void onFailure(Request request, Exception e) {
                                // A transport failure ends the layout's loading state; currentPage
                                // is left at 1.
                                pelredorRefreshLayout.onError();
                            }
                            @Override
                            public void onSuccess(Response response, OrderShopListModel orderShopListModel) {
                                // The mapping builds new row objects from each record, so the
                                // adapter never holds the network models themselves.
                                List<ShopOrderListModel> shopOrderListModelList = new ArrayList<>();
                                // An empty records list gives an empty row list, which is still
                                // passed to onSuccess with page 1.
                                List<OrderShopListModel.RecordsBean> orderShopListModelRecordsBeanList = orderShopListModel.getRecords();
                                for (int i = 0; i < orderShopListModelRecordsBeanList.size(); i++) {
                                    OrderShopListModel.RecordsBean orderShopListModelRecordsBean = orderShopListModelRecordsBeanList.get(i);
                                    ShopOrderListModel shopOrderListModel = new ShopOrderListModel();
                                    shopOrderListModel.setId(orderShopListModelRecordsBean.getId());
                                    // Every row is given type 0, which the details branch of the
                                    // click handler depends on.
                                    shopOrderListModel.setType(0);
                                    shopOrderListModel.setShipmentsType(orderShopListModelRecordsBean.getShipmentsType());
                                    shopOrderListModel.setShipmentsStatus(orderShopListModelRecordsBean.getShipmentsStatus());
                                    shopOrderListModel.setOrderSequence(orderShopListModelRecordsBean.getOrderSequence());
                                    shopOrderListModel.setDeleteStatus(orderShopListModelRecordsBean.getDeleteStatus());
                                    shopOrderListModel.setEvaluateStatus(orderShopListModelRecordsBean.getEvaluateStatus());
                                    shopOrderListModel.setReceivedStatus(orderShopListModelRecordsBean.getReceivedStatus());
                                    shopOrderListModel.setStatus(orderShopListModelRecordsBean.getStatus());
                                    shopOrderListModel.setPayStatus(orderShopListModelRecordsBean.getPayStatus());
                                    // The shop name is stored as the row's name; the evaluation
                                    // lists read it back through getName().
                                    shopOrderListModel.setName(orderShopListModelRecordsBean.getShopName());
                                    shopOrderListModel.setFreightAmount(orderShopListModelRecordsBean.getFreightAmount());
                                    List<ShopOrderListItemModel> shopOrderListItemModelList = new ArrayList<>();
                                    // Each record's commodities become the row's item list; their
                                    // payAmount values feed the price sum in the pay branch.
                                    for (int j = 0; j < orderShopListModelRecordsBean.getCommodities().size(); j++) {
                                        OrderShopListModel.RecordsBean.CommoditiesBean commoditiesBean = orderShopListModelRecordsBean.getCommodities().get(j);
                                        ShopOrderListItemModel shopOrderListItemModel = new ShopOrderListItemModel();
                                        shopOrderListItemModel.setCommodityName(commoditiesBean.getCommodityName());
                                        shopOrderListItemModel.setCommodityCount(commoditiesBean.getCommodityCount());
                                        shopOrderListItemModel.setCommodityId(commoditiesBean.getCommodityId());
                                        shopOrderListItemModel.setCommodityAmount(commoditiesBean.getCommodityAmount());
                                        // payAmount is the per-item value summed when the user
                                        // taps to pay.
                                        shopOrderListItemModel.setPayAmount(commoditiesBean.getPayAmount());
                                        shopOrderListItemModel.setCommoditySkuId(commoditiesBean.getCommoditySkuId());
                                        shopOrderListItemModel.setCommodityCoverImage(commoditiesBean.getCommodityCoverImage());
                                        shopOrderListItemModel.setCommoditySkuName(commoditiesBean.getCommoditySkuName());
                                        shopOrderListItemModel.setDiscountsAmount(commoditiesBean.getDiscountsAmount());
                                        shopOrderListItemModel.setId(commoditiesBean.getId());
                                        shopOrderListItemModel.setIsWeightGoods(commoditiesBean.getIsWeightGoods());
                                        shopOrderListItemModel.setShopOrderId(commoditiesBean.getShopOrderId());
                                        shopOrderListItemModelList.add(shopOrderListItemModel);
                                    }
                                    // The item list is attached after it is complete, so the row
                                    // is never added with a partial item list.
                                    shopOrderListModel.setOrderListItemModel(shopOrderListItemModelList);
                                    shopOrderListModelList.add(shopOrderListModel);
                                }
                                // Success passes rows to the layout; failure and error end its
                                // loading state.
                                pelredorRefreshLayout.onSuccess(shopOrderListModelList, currentPage);
                            }
                            @Override
                            public void onError(Response response, int code, Exception e) {
                                // An error response is handled like a transport failure: loading
                                // ends and the list is left as it was.
                                pelredorRefreshLayout.onError();
                            }
                        });
            }
        });

        // Load-more shares currentPage with refresh. A refresh that finishes between this
        // increment and the reply resets it to 1, and this reply then reports page 1.
        pelredorRefreshLayout.setLoadMoreListener(new PelredorRefreshLayout.onLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // The page is advanced before the request, so both the query and the onSuccess
                // call below use the new page. Failure and error step it back.
                currentPage++;
                // The request repeats the refresh filters and size exactly; only the page number
                // differs.
                OrderShopListParam orderShopListParam = new OrderShopListParam();
                orderShopListParam.setCurrent(currentPage);
                orderShopListParam.setSize(50);
                orderShopListParam.setStatus(1);
                orderShopListParam.setDeleteStatus(0);
                orderShopListParam.setReceivedStatus(0);
                orderShopListParam.setPayStatus(1);
                orderShopListParam.setUserId(ShoppingUIApp.userId);
                orderShopListParam.setSearchCount(false);
                ShoppingClient.getService(ShoppingServcie.class).orderShopList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, orderShopListParam,
                        new OrderShopListCallBack<OrderShopListModel>() {
                            @Override
                            public void onRequestBefore() {
                            }
                            @Override
                            public void onFailure(Request request, Exception e) {
                                // Stepping back keeps pages contiguous. For example, if page 3
                                // fails, currentPage returns to 2 and the next load-more asks for
                                // page 3 again.
                                currentPage--;
                                pelredorRefreshLayout.onError();
                            }
                            @Override
                            public void onSuccess(Response response, OrderShopListModel orderShopListModel) {
                                // The same mapping as the refresh callback, copied line for line;
                                // a field added to one must be added to the other.
                                List<ShopOrderListModel> shopOrderListModelList = new ArrayList<>();
                                List<OrderShopListModel.RecordsBean> orderShopListModelRecordsBeanList = orderShopListModel.getRecords();
                                for (int i = 0; i < orderShopListModelRecordsBeanList.size(); i++) {
                                    OrderShopListModel.RecordsBean orderShopListModelRecordsBean = orderShopListModelRecordsBeanList.get(i);
                                    ShopOrderListModel shopOrderListModel = new ShopOrderListModel();
                                    shopOrderListModel.setId(orderShopListModelRecordsBean.getId());
                                    shopOrderListModel.setType(0);
                                    shopOrderListModel.setShipmentsType(orderShopListModelRecordsBean.getShipmentsType());
                                    shopOrderListModel.setShipmentsStatus(orderShopListModelRecordsBean.getShipmentsStatus());
                                    shopOrderListModel.setOrderSequence(orderShopListModelRecordsBean.getOrderSequence());
                                    shopOrderListModel.setDeleteStatus(orderShopListModelRecordsBean.getDeleteStatus());
                                    shopOrderListModel.setEvaluateStatus(orderShopListModelRecordsBean.getEvaluateStatus());
                                    shopOrderListModel.setReceivedStatus(orderShopListModelRecordsBean.getReceivedStatus());
                                    shopOrderListModel.setStatus(orderShopListModelRecordsBean.getStatus());
                                    shopOrderListModel.setPayStatus(orderShopListModelRecordsBean.getPayStatus());
                                    shopOrderListModel.setName(orderShopListModelRecordsBean.getShopName());
                                    shopOrderListModel.setFreightAmount(orderShopListModelRecordsBean.getFreightAmount());
                                    List<ShopOrderListItemModel> shopOrderListItemModelList = new ArrayList<>();
                                    for (int j = 0; j < orderShopListModelRecordsBean.getCommodities().size(); j++) {
                                        OrderShopListModel.RecordsBean.CommoditiesBean commoditiesBean = orderShopListModelRecordsBean.getCommodities().get(j);
                                        ShopOrderListItemModel shopOrderListItemModel = new ShopOrderListItemModel();
                                        shopOrderListItemModel.setCommodityName(commoditiesBean.getCommodityName());
                                        shopOrderListItemModel.setCommodityCount(commoditiesBean.getCommodityCount());
                                        shopOrderListItemModel.setCommodityId(commoditiesBean.getCommodityId());
                                        shopOrderListItemModel.setCommodityAmount(commoditiesBean.getCommodityAmount());
                                        shopOrderListItemModel.setPayAmount(commoditiesBean.getPayAmount());
                                        shopOrderListItemModel.setCommoditySkuId(commoditiesBean.getCommoditySkuId());
                                        shopOrderListItemModel.setCommodityCoverImage(commoditiesBean.getCommodityCoverImage());
                                        shopOrderListItemModel.setCommoditySkuName(commoditiesBean.getCommoditySkuName());
                                        shopOrderListItemModel.setDiscountsAmount(commoditiesBean.getDiscountsAmount());
                                        shopOrderListItemModel.setId(commoditiesBean.getId());
                                        shopOrderListItemModel.setIsWeightGoods(commoditiesBean.getIsWeightGoods());
                                        shopOrderListItemModel.setShopOrderId(commoditiesBean.getShopOrderId());
                                        shopOrderListItemModelList.add(shopOrderListItemModel);
                                    }
                                    shopOrderListModel.setOrderListItemModel(shopOrderListItemModelList);
                                    shopOrderListModelList.add(shopOrderListModel);
                                }
                                // The page number passed here is the advanced one, such as 2 for
                                // the first load-more after a refresh.
                                pelredorRefreshLayout.onSuccess(shopOrderListModelList, currentPage);
                            }
                            @Override
                            public void onError(Response response, int code, Exception e) {
                                // An error response is rolled back in the same way as a transport
                                // failure.
                                currentPage--;
                                pelredorRefreshLayout.onError();
                            }
                        });
            }
        });
        // This first load runs only after all listeners are set; onStart then calls autoRefresh
        // again when the fragment starts.
        pelredorRefreshLayout.autoRefresh();  // 刷新
        return rootView;
    }

    @Override
    public void onStart() {
        // The null test skips the refresh if the view has not been built. Otherwise every start,
        // including a return from the pay, evaluation or details screens, reloads page 1 so
        // changed orders are shown again.
        if (pelredorRefreshLayout != null) {
            pelredorRefreshLayout.autoRefresh();
        }
        super.onStart();
    }

}
