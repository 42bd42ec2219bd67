/*
 * Shows the signed-in user's orders in a paged pull-to-refresh list, fetched with status 1, pay
 * status 0 and delete status 0, and turns taps on each row into navigation or order requests. The
 * refresh and load-more listeners share the currentPage field. Refresh resets it to 1, load-more
 * advances it and steps it back when the request fails, and both turn the server records into
 * ShopOrderListModel rows the same way before passing them to the layout. The child-click handler
 * reads the tapped row from the adapter's data and checks the tapped view and the row's pay,
 * status and received fields. It then opens a claim, payment, detail or evaluation screen, or asks
 * for confirmation before cancelling, deleting or confirming receipt, and reloads the list when
 * the server reports success. A refresh starts when the view is created and again in each onStart
 * once the layout exists.
 */
package com.pelredor.android.shoppinglibrary.fragment.fragmentorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelredor.android.refreshlayoutlibrary.PelredorRefreshLayout;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.activity.ClaimCodeActivity;
import com.pelredor.android.shoppinglibrary.activity.EvaluateActivity;
import com.pelredor.android.shoppinglibrary.activity.OrderDetailsActivity;
import com.pelredor.android.shoppinglibrary.activity.ShopOrderDetailsActivity;
import com.pelredor.android.shoppinglibrary.adapter.ShoppingOrderListAdapter;
import com.pelredor.android.shoppinglibrary.model.EvaluateModel;
import com.pelredor.android.shoppinglibrary.model.ShopOrderListItemModel;
import com.pelredor.android.shoppinglibrary.model.ShopOrderListModel;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.CancelOrderCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.DeleteOrderCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.DeleteShopOrderCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.OrderListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.QueryByShopOrderSequenceCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.UserConfirmOrderCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.UserWorkingQueryByIdCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.WfProcessDetailsCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.GetCouponsModel;
import com.pelredor.android.shoppingokhttplibrary.model.OrderListModel;
import com.pelredor.android.shoppingokhttplibrary.model.QueryByShopOrderSequenceModel;
import com.pelredor.android.shoppingokhttplibrary.model.WfProcessDetailsModel;
import com.pelredor.android.shoppingokhttplibrary.model.WorkingModel;
import com.pelredor.android.shoppingokhttplibrary.param.CancelOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.DeleteOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.DeleteShopOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.OrderListParam;
import com.pelredor.android.shoppingokhttplibrary.param.QueryByShopOrderSequenceParam;
import com.pelredor.android.shoppingokhttplibrary.param.UserConfirmOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.UserWorkingQueryByIdParam;
import com.pelredor.android.shoppingokhttplibrary.param.WfProcessDetailsParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.mylhyl.circledialog.CircleDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The layout and adapter are created anew each time onCreateView runs, while currentPage carries
 * over until the next refresh resets it. Every request callback in this class reaches the list
 * through these fields.
 */
public class WaitPayShopOrderListFragment extends Fragment {

    /**
     * Assigned in onCreateView and not set back to null anywhere in this class. The null checks in
     * onStart and in the receipt callback therefore only skip the call before the first view has
     * been created.
     */
    PelredorRefreshLayout pelredorRefreshLayout;

    /**
     * Its data list is where the click handler reads rows by position. The delete branch also
     * removes from it directly, without going through the refresh layout.
     */
    ShoppingOrderListAdapter shoppingOrderListAdapter;

    /**
     * Page number of the last list request: set to 1 by each refresh, raised by each load-more and
     * lowered again when that load-more fails. It starts at 0, so a load-more that ran before any
     * refresh would ask for page 1.
     */
    private int currentPage;

    /**
     * Creates the fragment with an empty arguments bundle. Nothing in this class reads arguments
     * back, so every instance shows the same filtered list.
     */
    public static WaitPayShopOrderListFragment newInstance() {
        WaitPayShopOrderListFragment fragment = new WaitPayShopOrderListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No setup happens here. The view, adapter and all listeners are built in onCreateView, so
        // they are rebuilt whenever the view is recreated.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself. Attaching it here as well would add it twice.
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.shopping_order_lsegerefresh_fragment, container,false);
        pelredorRefreshLayout = viewGroup.findViewById(R.id.pelredorRefreshLayout);
        // The layout's page size of 50 matches the size sent in both list requests below. Change
        // all three together, so the page size the layout is told about stays the same as the page
        // size the server is asked for.
        pelredorRefreshLayout.setPageSize(50);
        // A fresh, empty adapter each time the view is created. Rows only appear once the refresh
        // started at the end of this method or in onStart returns.
        shoppingOrderListAdapter = new ShoppingOrderListAdapter();
        pelredorRefreshLayout.setAdapter(shoppingOrderListAdapter);
        // One listener serves every clickable child of a row. The view ids are tested in order,
        // and any id not matched by the first four falls through to the detail screens in the last
        // branch, so a tap on an unlisted child still opens details.
        shoppingOrderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.comment) {
                // The claim screen gets the row id under the key "id". For a merged type-1 row
                // that is the parent record's id, and for a type-0 row it is a single shop order's
                // id.
                Intent intent = new Intent(getContext(), ClaimCodeActivity.class);
                intent.putExtra("id", shoppingOrderListAdapter.getData().get(position).getId());
                startActivity(intent);
            } else if (view.getId() == R.id.cancelLinear) {
                // The label is looked up inside the tapped child, and its current text decides the
                // action. Only the cancel-order text leads to the dialog, and any other text makes
                // the tap do nothing.
                TextView textView = view.findViewById(R.id.cancelTextView);
                if (textView.getText().toString().equals("取消订单")) {
                    // The dialog cannot be dismissed by back or by an outside tap, so the user has
                    // to choose a button. The negative button is given no action, and only the
                    // positive one sends the request.
                    new CircleDialog.Builder(getActivity())
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setText("是否确认取消订单？")
                            .setWidth(0.7f)
                            .setNegative("否", null)
                            .setPositive("是", view1 -> {
                                // This and every other callback in the handler looks up the row by
                                // the captured position at the moment it runs. If the list has
                                // been refreshed or a row removed in between, that index may point
                                // at a different order. The evaluation callbacks instead use the
                                // order read at tap time.
                                CancelOrderParam cancelOrderParam = new CancelOrderParam(shoppingOrderListAdapter.getData().get(position).getOrderSequence());
                                // The cancel is keyed by the row's order sequence, not its id.
                                // Only onSuccess acts, by reloading. Before-request, failure and
                                // error callbacks are empty, so the user sees no message when
                                // cancelling fails.
                                ShoppingClient.getService(ShoppingServcie.class).cancelOrder(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, cancelOrderParam, new CancelOrderCallBack<GetCouponsModel>() {
                                    @Override
                                    public void onRequestBefore() {

                                    }

                                    @Override
                                    public void onFailure(Request request, Exception e) {

                                    }

                                    @Override
                                    public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                                        // autoRefresh goes through the refresh listener, which
                                        // reloads from page 1. If the server no longer returns the
                                        // order under this list's filter, it drops out of the
                                        // list.
                                        pelredorRefreshLayout.autoRefresh();
                                    }

                                    @Override
                                    public void onError(Response response, int code, Exception e) {

                                    }
                                });
                            }).show();
                }

            } else if (view.getId() == R.id.deleteIcon) {
                // Deletion uses the same non-dismissable confirmation setup as cancel. Nothing is
                // sent or removed until the positive button is pressed.
                new CircleDialog.Builder(getActivity())
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText("是否确认删除订单？")
                        .setWidth(0.7f)
                        .setNegative("否", null)
                        .setPositive("是",
                                view1 -> {
                                    // The first delete request identifies the order by the row id,
                                    // put into the param's order id.
                                    DeleteShopOrderParam deleteShopOrderParam = new DeleteShopOrderParam();
                                    deleteShopOrderParam.setOrderId(shoppingOrderListAdapter.getData().get(position).getId());

                                    // Both delete requests are sent for every row, whatever its
                                    // type. Each has its own callbacks, neither waits for the
                                    // other, and failures of either are silently ignored.
                                    ShoppingClient.getService(ShoppingServcie.class).deleteShopOrder(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, deleteShopOrderParam, new DeleteShopOrderCallBack<GetCouponsModel>() {
                                        @Override
                                        public void onRequestBefore() {

                                        }

                                        @Override
                                        public void onFailure(Request request, Exception e) {

                                        }

                                        @Override
                                        public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                                            // Each delete that succeeds starts its own reload, so
                                            // when both succeed the list may be asked to refresh
                                            // twice in a row.
                                            pelredorRefreshLayout.autoRefresh();
                                        }

                                        @Override
                                        public void onError(Response response, int code, Exception e) {

                                        }
                                    });
                                    // The second request identifies the order by order sequence.
                                    // It is read from the same position, before the local removal
                                    // further down changes the indexes.
                                    DeleteOrderParam deleteOrderParam = new DeleteOrderParam();
                                    deleteOrderParam.setOrderSequence(shoppingOrderListAdapter.getData().get(position).getOrderSequence());
                                    ShoppingClient.getService(ShoppingServcie.class).deleteOrder(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, deleteOrderParam, new DeleteOrderCallBack<GetCouponsModel>() {
                                        @Override
                                        public void onRequestBefore() {

                                        }

                                        @Override
                                        public void onFailure(Request request, Exception e) {

                                        }

                                        @Override
                                        public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                                            pelredorRefreshLayout.autoRefresh();
                                        }

                                        @Override
                                        public void onError(Response response, int code, Exception e) {

                                        }
                                    });

                                    // The row is removed locally right after both requests are
                                    // issued, without waiting for either response. A successful
                                    // delete reloads from page 1, as the later rows move up.
                                    shoppingOrderListAdapter.getData().remove(position);
                                    // A full data-set change is signalled, so every row after the
                                    // removed one is rebound at its new, lower position.
                                    shoppingOrderListAdapter.notifyDataSetChanged();
                                }).show();
            } else if (view.getId() == R.id.take_goods) {
                // With pay status 0 the tap leads to payment, but only when status is non-zero. A
                // row with status 0 and pay status 0 ignores the tap.
                if (shoppingOrderListAdapter.getData().get(position).getPayStatus() == 0) {
                    if (shoppingOrderListAdapter.getData().get(position).getStatus() != 0) {
                        // An implicit intent whose action is the string held in ShoppingUIApp.pay.
                        // Whichever activity declares that action receives the price and order
                        // number extras.
                        Intent intent = new Intent(ShoppingUIApp.pay);
                        // isSelected is true when the amount is zero or below. A payAmount of 0
                        // sends isSelected true with price 0, while a positive amount such as 25
                        // sends false with price 25.
                        if (shoppingOrderListAdapter.getData().get(position).getPayAmount() <= 0) {
                            intent.putExtra("isSelected", true);
                        } else {
                            intent.putExtra("isSelected", false);
                        }
                        // price carries the row's raw payAmount. For a merged row that is the
                        // parent record's amount, and for a type-0 row the shop order's own
                        // amount.
                        intent.putExtra("price", shoppingOrderListAdapter.getData().get(position).getPayAmount());
                        intent.putExtra("orderNumber", shoppingOrderListAdapter.getData().get(position).getOrderSequence());
                        startActivity(intent);
                    }

                } else {
                    // With a non-zero pay status only status 1 acts. Received status 0 asks to
                    // confirm receipt, and any other received status leads to evaluation. Status
                    // 0, or any status other than 1, makes the tap do nothing.
                    if (shoppingOrderListAdapter.getData().get(position).getStatus() != 0) {
                        if (shoppingOrderListAdapter.getData().get(position).getStatus() == 1) {
                            if (shoppingOrderListAdapter.getData().get(position).getReceivedStatus() == 0) {
                                // Receipt is confirmed only after the positive button of this
                                // non-dismissable dialog is pressed.
                                new CircleDialog.Builder(getActivity())
                                        .setCanceledOnTouchOutside(false)
                                        .setCancelable(false)
                                        .setText("是否确认收货？")
                                        .setWidth(0.7f)
                                        .setNegative("否", null)
                                        .setPositive("是", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                UserConfirmOrderParam userConfirmOrderParam = new UserConfirmOrderParam();
                                                // Receipt is confirmed by the row id as order id,
                                                // through userConfirmOrder2.
                                                userConfirmOrderParam.setOrderId(shoppingOrderListAdapter.getData().get(position).getId());
                                                ShoppingClient.getService(ShoppingServcie.class).userConfirmOrder2(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, userConfirmOrderParam, new UserConfirmOrderCallBack<GetCouponsModel>() {
                                                    @Override
                                                    public void onRequestBefore() {

                                                    }

                                                    @Override
                                                    public void onFailure(Request request, Exception e) {

                                                    }

                                                    @Override
                                                    public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                                                        // A successful confirmation reloads page 1, guarded
                                                        // by the null check. Failure and error responses
                                                        // leave the list unchanged and show nothing.
                                                        if (pelredorRefreshLayout != null) {
                                                            pelredorRefreshLayout.autoRefresh();
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Response response, int code, Exception e) {

                                                    }
                                                });

                                            }
                                        }).show();
                            } else {
                                // The evaluation screen is reached along one of several paths.
                                // Each path builds one EvaluateModel per commodity of the row, and
                                // all of them use request code 1001. Only the path where every
                                // lookup succeeds also fills the Ks fields. A reply that comes
                                // after the user has left the list opens nothing.
                                QueryByShopOrderSequenceParam queryByShopOrderSequenceParam = new QueryByShopOrderSequenceParam();
                                // The query's order sequence field is filled with the row id. The
                                // call goes out with null header name and content, while the other
                                // requests in this class pass ShoppingUIApp's header values.
                                queryByShopOrderSequenceParam.setOrderSequence(shoppingOrderListAdapter.getData().get(position).getId());
                                // The evaluation list is built from this order's commodities on
                                // every path. An order with no commodities therefore opens the
                                // evaluation screen with an empty list.
                                final ShopOrderListModel order = shoppingOrderListAdapter.getData().get(position);
                                ShoppingClient.getService(ShoppingServcie.class).queryByShopOrderSequence(null, null, queryByShopOrderSequenceParam, new QueryByShopOrderSequenceCallBack<QueryByShopOrderSequenceModel>() {
                                    @Override
                                    public void onRequestBefore() {

                                    }

                                    // onFailure at this step, and at either later lookup, leaves
                                    // the tap without effect. onError at each step instead falls
                                    // back to the evaluation list without the Ks fields.
                                    @Override
                                    public void onFailure(Request request, Exception e) {

                                    }

                                    @Override
                                    public void onSuccess(Response response, QueryByShopOrderSequenceModel queryByShopOrderSequenceModel) {
                                        // getContext() and startActivityForResult both need the
                                        // fragment attached. getContext() returns null once it is
                                        // detached, so the check has to come before any intent is
                                        // built.
                                        if (!isAdded()) {
                                            return;
                                        }
                                        // A null reply skips both follow-up lookups. The
                                        // evaluation opens at once with shop and commodity fields
                                        // only, using the order captured at tap time.
                                        if (queryByShopOrderSequenceModel == null) {
                                            List<EvaluateModel> evaluateModelList = new ArrayList<>();
                                            // One EvaluateModel per commodity. id is the commodity
                                            // line's own id, shopOrderId is the row id, and shop
                                            // id and name come from the row. For a merged type-1
                                            // row the shop id is an empty string and the name may
                                            // be the fixed mall name.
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
                                            // The list goes as a Serializable extra under the key
                                            // "list", so EvaluateModel has to be serializable for
                                            // this to succeed. The result comes back to this
                                            // fragment under request code 1001.
                                            intent.putExtra("list", (Serializable) evaluateModelList);
                                            startActivityForResult(intent, 1001);
                                            return;
                                        }
                                        WfProcessDetailsParam wfProcessDetailsParam = new WfProcessDetailsParam();
                                        // Process details are looked up by the id from the first
                                        // reply. That same id later becomes KsOrderId on every
                                        // evaluation entry.
                                        wfProcessDetailsParam.setId(queryByShopOrderSequenceModel.getId());
                                        ShoppingClient.getService(ShoppingServcie.class).wfProcessDetails(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, wfProcessDetailsParam, new WfProcessDetailsCallBack<WfProcessDetailsModel>() {
                                            @Override
                                            public void onRequestBefore() {

                                            }

                                            @Override
                                            public void onFailure(Request request, Exception e) {

                                            }

                                            @Override
                                            public void onSuccess(Response response, WfProcessDetailsModel wfProcessDetailsModel) {
                                                // No attachment check here: this callback only
                                                // builds and sends the next request. The check comes
                                                // in the following callbacks, before anything
                                                // touches the context.
                                                UserWorkingQueryByIdParam userWorkingQueryByIdParam = new UserWorkingQueryByIdParam();
                                                // The app id is sent as the string form of the
                                                // process's work app id, and the user id is the
                                                // worker id from the same reply.
                                                userWorkingQueryByIdParam.setAppId(String.valueOf(wfProcessDetailsModel.getWorkAppId()));
                                                userWorkingQueryByIdParam.setUserId(wfProcessDetailsModel.getWorkerId());
                                                ShoppingClient.getService(ShoppingServcie.class).userWorkingQueryById(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, userWorkingQueryByIdParam, new UserWorkingQueryByIdCallBack<WorkingModel>() {
                                                    @Override
                                                    public void onRequestBefore() {

                                                    }

                                                    @Override
                                                    public void onFailure(Request request, Exception e) {

                                                    }

                                                    @Override
                                                    public void onSuccess(Response response, WorkingModel workingModel) {
                                                        // Same attachment guard as the other callbacks that
                                                        // start the evaluation screen.
                                                        if (!isAdded()) {
                                                            return;
                                                        }
                                                        // The entries match the fallback paths, plus the
                                                        // worker's user id, avatar and work name as Ks
                                                        // fields and the first query's id as KsOrderId.
                                                        // These four values are identical on every entry of
                                                        // the list.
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
                                                            evaluateModel.setKsId(workingModel.getUserId());
                                                            evaluateModel.setKsImage(workingModel.getAvatar());
                                                            evaluateModel.setKsName(workingModel.getWorkName());
                                                            evaluateModel.setKsOrderId(queryByShopOrderSequenceModel.getId());
                                                            evaluateModelList.add(evaluateModel);
                                                        }
                                                        Intent intent = new Intent(getContext(), EvaluateActivity.class);
                                                        intent.putExtra("list", (Serializable) evaluateModelList);
                                                        startActivityForResult(intent, 1001);
                                                    }

                                                    @Override
                                                    public void onError(Response response, int code, Exception e) {
                                                        // A worker lookup error still opens the evaluation,
                                                        // just without the Ks fields, so the goods can be
                                                        // reviewed without worker data.
                                                        if (!isAdded()) {
                                                            return;
                                                        }
                                                        // Built exactly like the null-reply list: shop and
                                                        // commodity fields only.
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

                                            @Override
                                            public void onError(Response response, int code, Exception e) {
                                                // A process-details error falls back the same way,
                                                // as long as the fragment is still attached.
                                                if (!isAdded()) {
                                                    return;
                                                }
                                                // Same per-commodity entries as the other fallbacks,
                                                // taken from the captured order.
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

                                    @Override
                                    public void onError(Response response, int code, Exception e) {
                                        // A first-query error also falls back to the plain list.
                                        // So only onFailure, at any of the three steps, ends the
                                        // tap without opening the evaluation.
                                        if (!isAdded()) {
                                            return;
                                        }
                                        // Same per-commodity entries, taken from the order
                                        // captured before the query was sent.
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
                // Type-1 rows come from merged records and open OrderDetailsActivity. Type-0 rows
                // come from single shop orders and open ShopOrderDetailsActivity. Both screens get
                // the same three extras: id, type and order sequence.
                if (shoppingOrderListAdapter.getData().get(position).getType() != 1) {
                    Intent intent = new Intent(getContext(), ShopOrderDetailsActivity.class);
                    intent.putExtra("id", shoppingOrderListAdapter.getData().get(position).getId());
                    intent.putExtra("type", shoppingOrderListAdapter.getData().get(position).getType());
                    intent.putExtra("orderSequence", shoppingOrderListAdapter.getData().get(position).getOrderSequence());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                    intent.putExtra("id", shoppingOrderListAdapter.getData().get(position).getId());
                    intent.putExtra("type", shoppingOrderListAdapter.getData().get(position).getType());
                    intent.putExtra("orderSequence", shoppingOrderListAdapter.getData().get(position).getOrderSequence());
                    startActivity(intent);
                }
            }
        });
        // Loads page 1 of the filtered list. The filter fields here and in the load-more listener
        // must stay identical, or later pages would not continue the first one.
        pelredorRefreshLayout.setRefreshListener(refreshlayout -> {
            currentPage = 1;
            OrderListParam orderListParam = new OrderListParam();
            orderListParam.setCurrent(currentPage);
            orderListParam.setSize(50);
            orderListParam.setStatus(1);
            // The user id is read when the request is built, so the next refresh picks up a
            // different signed-in user.
            orderListParam.setUserId(ShoppingUIApp.userId);
            orderListParam.setPayStatus(0);
            orderListParam.setDeleteStatus(0);
            orderListParam.setSearchCount(false);
            ShoppingClient.getService(ShoppingServcie.class).orderList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, orderListParam, new OrderListCallBack<OrderListModel>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onFailure(Request request, Exception e) {
                    // Both failure kinds end the refresh through onError. currentPage stays 1,
                    // since a refresh never moves it past that.
                    pelredorRefreshLayout.onError();
                }

                @Override
                public void onSuccess(Response response, OrderListModel orderListModel) {
                    // The same conversion runs in the load-more listener. Any change to how rows
                    // are built has to be made in both places.
                    List<ShopOrderListModel> list = new ArrayList<>();
                    List<OrderListModel.RecordsBean> recordsBeanList = orderListModel.getRecords();
                    for (int i = 0; i < recordsBeanList.size(); i++) {
                        // A record with non-zero status and non-zero pay status is split into one
                        // type-0 row per shop order, each carrying that shop order's own fields.
                        // For example, a record holding two shop orders gives two rows.
                        if (recordsBeanList.get(i).getStatus() != 0 && recordsBeanList.get(i).getPayStatus() != 0) {
                            for (int j = 0; j < recordsBeanList.get(i).getShopOrders().size(); j++) {

                                OrderListModel.RecordsBean.ShopOrdersBean shopOrdersBean = recordsBeanList.get(i).getShopOrders().get(j);
                                ShopOrderListModel shopOrderListModel = new ShopOrderListModel();
                                shopOrderListModel.setId(shopOrdersBean.getId());
                                shopOrderListModel.setType(0);
                                shopOrderListModel.setShipmentsType(shopOrdersBean.getShipmentsType());
                                shopOrderListModel.setShipmentsStatus(shopOrdersBean.getShipmentsStatus());
                                shopOrderListModel.setOrderSequence(shopOrdersBean.getOrderSequence());
                                shopOrderListModel.setDeleteStatus(shopOrdersBean.getDeleteStatus());
                                shopOrderListModel.setEvaluateStatus(shopOrdersBean.getEvaluateStatus());
                                shopOrderListModel.setReceivedStatus(shopOrdersBean.getReceivedStatus());
                                shopOrderListModel.setStatus(shopOrdersBean.getStatus());
                                shopOrderListModel.setShopId(shopOrdersBean.getShopId());
                                shopOrderListModel.setPayAmount(shopOrdersBean.getPayAmount());
                                shopOrderListModel.setPayStatus(shopOrdersBean.getPayStatus());
                                shopOrderListModel.setName(shopOrdersBean.getShopName());
                                shopOrderListModel.setFreightAmount(shopOrdersBean.getFreightAmount());
                                // The commodity lines of this shop order become the row's items,
                                // in server order.
                                List<ShopOrderListItemModel> orderListItemModelList = new ArrayList<>();
                                for (int k = 0; k < shopOrdersBean.getCommodities().size(); k++) {
                                    OrderListModel.RecordsBean.ShopOrdersBean.CommoditiesBean commoditiesBean = shopOrdersBean.getCommodities().get(k);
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
                                    shopOrderListItemModel.setShopOrderId(commoditiesBean.getShopOrderId());
                                    shopOrderListItemModel.setIsWeightGoods(commoditiesBean.getIsWeightGoods());
                                    orderListItemModelList.add(shopOrderListItemModel);
                                }
                                shopOrderListModel.setOrderListItemModel(orderListItemModelList);
                                list.add(shopOrderListModel);
                            }
                        } else if (recordsBeanList.get(i).getShopOrders().size() > 0) {
                            ShopOrderListModel shopOrderListModel = new ShopOrderListModel();
                            shopOrderListModel.setId(recordsBeanList.get(i).getId());
                            shopOrderListModel.setType(1);
                            shopOrderListModel.setStatus(recordsBeanList.get(i).getStatus());
                            shopOrderListModel.setDeleteStatus(recordsBeanList.get(i).getDeleteStatus());
                            shopOrderListModel.setPayAmount(recordsBeanList.get(i).getPayAmount());
                            // The merged row has no per-shop state, so these fields are set to 0
                            // and the shop id to an empty string. With pay status 0 forced here,
                            // the buy button on such a row leads to payment whenever its status is
                            // non-zero.
                            shopOrderListModel.setEvaluateStatus(0);
                            shopOrderListModel.setReceivedStatus(0);
                            shopOrderListModel.setPayStatus(0);
                            shopOrderListModel.setShopId("");
                            shopOrderListModel.setFreightAmount(recordsBeanList.get(i).getFreightAmount());
                            shopOrderListModel.setShipmentsStatus(0);
                            shopOrderListModel.setOrderSequence(recordsBeanList.get(i).getOrderSequence());
                            List<ShopOrderListItemModel> orderListItemModelList = new ArrayList<>();
                            // isShip becomes true when any shop order's shop id differs from the
                            // first one's. Shop ids A, A, B give true and A, A give false. The
                            // comparison calls equals on the first shop order's id.
                            boolean isShip = false;
                            for (int j = 0; j < recordsBeanList.get(i).getShopOrders().size(); j++) {
                                OrderListModel.RecordsBean.ShopOrdersBean shopOrdersBean = recordsBeanList.get(i).getShopOrders().get(j);
                                if (!recordsBeanList.get(i).getShopOrders().get(0).getShopId().equals(recordsBeanList.get(i).getShopOrders().get(j).getShopId())) {
                                    isShip = true;
                                }
                                // Commodities of all shop orders are appended to one shared list,
                                // in order. The same list object is set on the row after each shop
                                // order, so it ends up holding every commodity of the record.
                                for (int k = 0; k < shopOrdersBean.getCommodities().size(); k++) {
                                    OrderListModel.RecordsBean.ShopOrdersBean.CommoditiesBean commoditiesBean = shopOrdersBean.getCommodities().get(k);
                                    ShopOrderListItemModel shopOrderListItemModel = new ShopOrderListItemModel();
                                    shopOrderListItemModel.setCommodityName(commoditiesBean.getCommodityName());
                                    shopOrderListItemModel.setCommodityCount(commoditiesBean.getCommodityCount());
                                    shopOrderListItemModel.setCommodityId(commoditiesBean.getCommodityId());
                                    shopOrderListItemModel.setCommodityAmount(commoditiesBean.getCommodityAmount());
                                    shopOrderListItemModel.setPayAmount(commoditiesBean.getPayAmount());
                                    shopOrderListItemModel.setCommoditySkuId(commoditiesBean.getCommoditySkuId());
                                    shopOrderListItemModel.setCommoditySkuName(commoditiesBean.getCommoditySkuName());
                                    shopOrderListItemModel.setDiscountsAmount(commoditiesBean.getDiscountsAmount());
                                    shopOrderListItemModel.setCommodityCoverImage(commoditiesBean.getCommodityCoverImage());
                                    shopOrderListItemModel.setId(commoditiesBean.getId());
                                    shopOrderListItemModel.setIsWeightGoods(commoditiesBean.getIsWeightGoods());
                                    shopOrderListItemModel.setShopOrderId(commoditiesBean.getShopOrderId());
                                    orderListItemModelList.add(shopOrderListItemModel);
                                }
                                shopOrderListModel.setOrderListItemModel(orderListItemModelList);
                            }

                            // When the shop orders span several shops, the row shows the fixed
                            // mall name. When they are all from one shop, it shows that shop's
                            // name.
                            if (isShip) {
                                shopOrderListModel.setName("示例商城");
                            } else {
                                shopOrderListModel.setName(recordsBeanList.get(i).getShopOrders().get(0).getShopName());
                            }

                            list.add(shopOrderListModel);
                        }

                    }
                    // The rows go to the layout together with the page they were requested as,
                    // which is always 1 here.
                    pelredorRefreshLayout.onSuccess(list, currentPage);

                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // Server errors end the refresh the same way as transport failures.
                    pelredorRefreshLayout.onError();

                }
            });

        });

        pelredorRefreshLayout.setLoadMoreListener(refreshlayout -> {
            // Incremented before the request is sent, so after a refresh and two load-mores the
            // pages requested are 1, 2 and 3. Both failure callbacks below step it back so the
            // same page is requested again next time, and end the loading state.
            currentPage++;
            // Same filter and page size as the refresh, so page numbers continue the list the
            // refresh started.
            OrderListParam orderListParam = new OrderListParam();
            orderListParam.setCurrent(currentPage);
            orderListParam.setSize(50);
            orderListParam.setStatus(1);
            orderListParam.setUserId(ShoppingUIApp.userId);
            orderListParam.setPayStatus(0);
            orderListParam.setDeleteStatus(0);
            orderListParam.setSearchCount(false);
            ShoppingClient.getService(ShoppingServcie.class).orderList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, orderListParam, new OrderListCallBack<OrderListModel>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onFailure(Request request, Exception e) {
                    currentPage--;
                    pelredorRefreshLayout.onError();
                }

                @Override
                public void onSuccess(Response response, OrderListModel orderListModel) {
                    // The conversion is the same as in the refresh listener: split rows for
                    // records with non-zero status and pay status, one merged row for the rest.
                    List<ShopOrderListModel> list = new ArrayList<>();
                    List<OrderListModel.RecordsBean> recordsBeanList = orderListModel.getRecords();
                    for (int i = 0; i < recordsBeanList.size(); i++) {
                        if (recordsBeanList.get(i).getStatus() != 0 && recordsBeanList.get(i).getPayStatus() != 0) {
                            for (int j = 0; j < recordsBeanList.get(i).getShopOrders().size(); j++) {

                                OrderListModel.RecordsBean.ShopOrdersBean shopOrdersBean = recordsBeanList.get(i).getShopOrders().get(j);
                                ShopOrderListModel shopOrderListModel = new ShopOrderListModel();
                                shopOrderListModel.setId(shopOrdersBean.getId());
                                shopOrderListModel.setType(0);
                                shopOrderListModel.setShipmentsType(shopOrdersBean.getShipmentsType());
                                shopOrderListModel.setShipmentsStatus(shopOrdersBean.getShipmentsStatus());
                                shopOrderListModel.setOrderSequence(shopOrdersBean.getOrderSequence());
                                shopOrderListModel.setDeleteStatus(shopOrdersBean.getDeleteStatus());
                                shopOrderListModel.setEvaluateStatus(shopOrdersBean.getEvaluateStatus());
                                shopOrderListModel.setReceivedStatus(shopOrdersBean.getReceivedStatus());
                                shopOrderListModel.setStatus(shopOrdersBean.getStatus());
                                shopOrderListModel.setShopId(shopOrdersBean.getShopId());
                                shopOrderListModel.setPayAmount(shopOrdersBean.getPayAmount());
                                shopOrderListModel.setPayStatus(shopOrdersBean.getPayStatus());
                                shopOrderListModel.setName(shopOrdersBean.getShopName());
                                shopOrderListModel.setFreightAmount(shopOrdersBean.getFreightAmount());
                                List<ShopOrderListItemModel> orderListItemModelList = new ArrayList<>();
                                for (int k = 0; k < shopOrdersBean.getCommodities().size(); k++) {
                                    OrderListModel.RecordsBean.ShopOrdersBean.CommoditiesBean commoditiesBean = shopOrdersBean.getCommodities().get(k);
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
                                    orderListItemModelList.add(shopOrderListItemModel);
                                }
                                shopOrderListModel.setOrderListItemModel(orderListItemModelList);
                                list.add(shopOrderListModel);
                            }
                        } else if (recordsBeanList.get(i).getShopOrders().size() > 0) {
                            ShopOrderListModel shopOrderListModel = new ShopOrderListModel();
                            shopOrderListModel.setId(recordsBeanList.get(i).getId());
                            shopOrderListModel.setType(1);
                            shopOrderListModel.setStatus(recordsBeanList.get(i).getStatus());
                            shopOrderListModel.setDeleteStatus(recordsBeanList.get(i).getDeleteStatus());
                            shopOrderListModel.setPayAmount(recordsBeanList.get(i).getPayAmount());
                            shopOrderListModel.setEvaluateStatus(0);
                            shopOrderListModel.setReceivedStatus(0);
                            shopOrderListModel.setPayStatus(0);
                            shopOrderListModel.setShopId("");
                            shopOrderListModel.setFreightAmount(recordsBeanList.get(i).getFreightAmount());
                            shopOrderListModel.setShipmentsStatus(0);
                            shopOrderListModel.setOrderSequence(recordsBeanList.get(i).getOrderSequence());
                            List<ShopOrderListItemModel> orderListItemModelList = new ArrayList<>();
                            boolean isShip = false;
                            for (int j = 0; j < recordsBeanList.get(i).getShopOrders().size(); j++) {
                                OrderListModel.RecordsBean.ShopOrdersBean shopOrdersBean = recordsBeanList.get(i).getShopOrders().get(j);
                                // Shop ids are compared against the first shop order's, exactly as
                                // in the refresh listener.
                                if (!recordsBeanList.get(i).getShopOrders().get(0).getShopId().equals(recordsBeanList.get(i).getShopOrders().get(j).getShopId())) {
                                    isShip = true;
                                }
                                for (int k = 0; k < shopOrdersBean.getCommodities().size(); k++) {
                                    OrderListModel.RecordsBean.ShopOrdersBean.CommoditiesBean commoditiesBean = shopOrdersBean.getCommodities().get(k);
                                    ShopOrderListItemModel shopOrderListItemModel = new ShopOrderListItemModel();
                                    shopOrderListItemModel.setCommodityName(commoditiesBean.getCommodityName());
                                    shopOrderListItemModel.setCommodityCount(commoditiesBean.getCommodityCount());
                                    shopOrderListItemModel.setCommodityId(commoditiesBean.getCommodityId());
                                    shopOrderListItemModel.setCommodityAmount(commoditiesBean.getCommodityAmount());
                                    shopOrderListItemModel.setPayAmount(commoditiesBean.getPayAmount());
                                    shopOrderListItemModel.setCommoditySkuId(commoditiesBean.getCommoditySkuId());
                                    shopOrderListItemModel.setCommoditySkuName(commoditiesBean.getCommoditySkuName());
                                    shopOrderListItemModel.setDiscountsAmount(commoditiesBean.getDiscountsAmount());
                                    shopOrderListItemModel.setCommodityCoverImage(commoditiesBean.getCommodityCoverImage());
                                    shopOrderListItemModel.setId(commoditiesBean.getId());
                                    shopOrderListItemModel.setIsWeightGoods(commoditiesBean.getIsWeightGoods());
                                    shopOrderListItemModel.setShopOrderId(commoditiesBean.getShopOrderId());
                                    orderListItemModelList.add(shopOrderListItemModel);
                                }

                                shopOrderListModel.setOrderListItemModel(orderListItemModelList);
                            }

                            // Mixed shops get the fixed mall name, and a single shop gets its own
                            // name.
                            if (isShip) {
                                shopOrderListModel.setName("示例商城");
                            } else {
                                shopOrderListModel.setName(recordsBeanList.get(i).getShopOrders().get(0).getShopName());
                            }

                            list.add(shopOrderListModel);
                        }

                    }
                    // The rows go to the layout with the advanced page number, for example 2 after
                    // the first load-more following a refresh.
                    pelredorRefreshLayout.onSuccess(list, currentPage);

                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    currentPage--;
                    pelredorRefreshLayout.onError();
                }
            });
        });
        // Starts the first load as soon as the view exists. On first display onStart follows
        // onCreateView and calls autoRefresh again.
        pelredorRefreshLayout.autoRefresh();
        return viewGroup;
    }

    @Override
    public void onStart() {
        // Runs each time the fragment becomes visible, including on return from the payment,
        // claim, detail or evaluation screens, so the list reloads from page 1. The null check
        // skips the call before any view has been created.
        if (pelredorRefreshLayout != null) {
            pelredorRefreshLayout.autoRefresh();
        }
        super.onStart();

    }
}
