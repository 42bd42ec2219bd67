/*
 * Shows the signed-in user's orders in a pull-to-refresh list and lets the user act on each row.
 * Refresh and load-more request pages of 50 from the order-list service and turn each record into
 * rows. A paid record becomes one row per shop order (type 0); any other record becomes one
 * combined row (type 1). Taps on a row's child views are dispatched by view id to cancel, delete,
 * pay, confirm-receipt, evaluation, claim-code or detail screens, and most network outcomes end in
 * an auto refresh of the list. The page counter is shared by both paging handlers, and the layout
 * and adapter exist only once the view is built.
 */
package com.pelredor.android.shoppinglibrary.fragment.fragmentorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Every request here goes through ShoppingClient.getService(ShoppingServcie.class) with the header
 * name and content held in ShoppingUIApp. The two delivery lookups are the exception: they pass
 * null for both headers. Results come back through callback objects, each with onRequestBefore,
 * onSuccess, onError and onFailure. Most of those callbacks either refresh the list or show a
 * short toast through the helpers at the bottom of the class.
 */
public class ShopOrderListFragment extends Fragment {
    /**
     * Number of the page most recently requested. It is 0 until the first refresh, set to 1 by
     * each refresh and raised by one before each load-more request. If a load-more fails it is
     * lowered again, so the next attempt asks for the same page. It is passed to the layout's
     * onSuccess with every page of rows.
     */
    private int currentPage;
    /**
     * Shows the adapter's rows and drives the refresh and load-more gestures. Both paging
     * callbacks hand their finished row lists to its onSuccess. autoRefresh on it reruns the
     * refresh listener from page one, and most action callbacks use it this way to bring the list
     * back in line with the server.
     */
    PelredorRefreshLayout pelredorRefreshLayout;
    /**
     * Its data list holds every row the tap handlers index into by position. The delete branch
     * removes a row from this list directly, without waiting for the server.
     */
    ShoppingOrderListAdapter shoppingOrderListAdapter;

    /**
     * Attaches an empty argument bundle. Nothing in this class reads from it, so any instance
     * behaves the same whether it is built here or by the plain constructor.
     */
    public static ShopOrderListFragment newInstance() {
        ShopOrderListFragment shopOrderListFragment;
        shopOrderListFragment = new ShopOrderListFragment();
        shopOrderListFragment.setArguments(new Bundle());
        return shopOrderListFragment;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Builds the list view and wires item, refresh and load-more handlers. pelredorRefreshLayout and
     * shoppingOrderListAdapter are only assigned here, so both are null until the view is created.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false, so the fragment system adds the view itself. The
        // container parameter is reused to hold the inflated root and is returned at the end of
        // this method.
        viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.shopping_order_lsegerefresh_fragment, viewGroup, false);
        this.pelredorRefreshLayout = (PelredorRefreshLayout) viewGroup.findViewById(R.id.pelredorRefreshLayout);
        // A new adapter is created each time the view is built. It is set on the layout before any
        // listener is attached, so the first refresh already has somewhere to put its rows.
        this.shoppingOrderListAdapter = new ShoppingOrderListAdapter();
        this.pelredorRefreshLayout.setAdapter(this.shoppingOrderListAdapter);
        // Dispatches on the id of the child view tapped inside a row. Every branch, including
        // dialog buttons and network callbacks that run later, reads the row from the adapter by
        // this position at the moment it runs, except the delivery-lookup callbacks, which use the
        // order read at tap time. Removing or reordering adapter data in between changes which
        // order the other branches act on.
        this.shoppingOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // The position is the adapter index of the row whose child was tapped. Every branch
            // reads fields such as getId, getOrderSequence, getPayStatus and getStatus from the
            // row at that index. A child id that matches none of the named branches falls to the
            // final else and opens a detail screen.
            public void onItemChildClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int position) {
                // The comment view opens ClaimCodeActivity with the row's id as the "id" extra.
                // Nothing else is sent, and nothing is awaited.
                if (view.getId() == R.id.comment) {
                    ShopOrderListFragment.this.startActivity(new Intent(ShopOrderListFragment.this.getContext(), ClaimCodeActivity.class).putExtra("id", ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getId()));
                } else if (view.getId() == R.id.cancelLinear) {
                    // The view passed in is the cancel container, so findViewById searches only
                    // its subtree for the label. The dialog opens only when the label text equals
                    // the fixed cancel text exactly. Any other text, for example a different
                    // status word set by the adapter, makes this tap do nothing.
                    if (((TextView) view.findViewById(R.id.cancelTextView)).getText().toString().equals("取消订单")) {
                        // The dialog can be closed only with its buttons, because outside touches
                        // and the back key are switched off. The negative button has no listener,
                        // so pressing it just closes the dialog.
                        new CircleDialog.Builder(ShopOrderListFragment.this.getActivity()).setCanceledOnTouchOutside(false).setCancelable(false).setText("是否确认取消订单？").setWidth(0.7f).setNegative("否", null).setPositive("是", new View.OnClickListener() {
                            public void onClick(View view) {
                                // The order sequence is read when the positive button is pressed,
                                // not when the row was tapped.
                                CancelOrderParam cancelOrderParam = new CancelOrderParam(ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getOrderSequence());
                                ShoppingClient.getService(ShoppingServcie.class).cancelOrder(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, cancelOrderParam, new CancelOrderCallBack<GetCouponsModel>() {
                                    // A successful cancel reloads the list from page one through
                                    // the layout's auto refresh. An error reply or a transport
                                    // failure leaves the list as it is and shows no message.
                                    public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                                        if (ShopOrderListFragment.this.pelredorRefreshLayout != null) {
                                            ShopOrderListFragment.this.pelredorRefreshLayout.autoRefresh();
                                        }
                                    }

                                    public void onRequestBefore() {
                                    }

                                    public void onError(Response response, int i, Exception exception) {
                                    }

                                    public void onFailure(Request request, Exception exception) {
                                    }
                                });
                            }
                        }).show();
                    }
                } else if (view.getId() == R.id.deleteIcon) {
                    // Same non-dismissable yes/no dialog as cancel. Nothing is sent unless the
                    // positive button is pressed.
                    new CircleDialog.Builder(ShopOrderListFragment.this.getActivity()).setCanceledOnTouchOutside(false).setCancelable(false).setText("是否确认删除订单？").setWidth(0.7f).setNegative("否", null).setPositive("是", new View.OnClickListener() {
                        public void onClick(View view) {
                            // Two deletes are sent for the same row: one for the shop order by id,
                            // and one below for the order by sequence. Neither waits for the
                            // other. The one that does not match the row's kind may fail, so only
                            // a failure of both shows a message and reloads the list.
                            final int[] failures = {0};
                            // Both delete parameters read the row before it is removed from the
                            // adapter further down, so they carry the tapped order's id and
                            // sequence.
                            DeleteShopOrderParam deleteShopOrderParam = new DeleteShopOrderParam();
                            deleteShopOrderParam.setOrderId(ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getId());
                            // The shop-order delete is keyed by the row's id. Its outcome is
                            // reported only through autoRefresh or through the shared failure
                            // counter.
                            ShoppingClient.getService(ShoppingServcie.class).deleteShopOrder(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, deleteShopOrderParam, new DeleteShopOrderCallBack<GetCouponsModel>() {
                                public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                                    // Either successful delete reloads the list, replacing the
                                    // locally trimmed rows with the server's rows. If both deletes
                                    // succeed, the refresh is triggered twice.
                                    ShopOrderListFragment.this.pelredorRefreshLayout.autoRefresh();
                                }

                                public void onRequestBefore() {
                                }

                                public void onError(Response response, int i, Exception exception) {
                                    ShopOrderListFragment.this.deleteFailed(failures);
                                }

                                public void onFailure(Request request, Exception exception) {
                                    ShopOrderListFragment.this.deleteFailed(failures);
                                }
                            });
                            // The second delete is keyed by the order sequence rather than the id.
                            DeleteOrderParam deleteOrderParam = new DeleteOrderParam();
                            deleteOrderParam.setOrderSequence(ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getOrderSequence());
                            // Its callbacks feed the same failure counter as the first delete, so
                            // the order in which the two replies arrive does not matter.
                            ShoppingClient.getService(ShoppingServcie.class).deleteOrder(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, deleteOrderParam, new DeleteOrderCallBack<GetCouponsModel>() {
                                public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                                    ShopOrderListFragment.this.pelredorRefreshLayout.autoRefresh();
                                }

                                public void onRequestBefore() {
                                }

                                public void onError(Response response, int i, Exception exception) {
                                    ShopOrderListFragment.this.deleteFailed(failures);
                                }

                                public void onFailure(Request request, Exception exception) {
                                    ShopOrderListFragment.this.deleteFailed(failures);
                                }
                            });
                            // The row leaves the list as soon as both requests are sent. If both
                            // fail, a refresh shows the server's view again.
                            ShopOrderListFragment.this.shoppingOrderListAdapter.getData().remove(position);
                            // Redraws the whole list after the removal. Rows after the removed one
                            // move up by one, so a later tap or pending dialog at this same
                            // position refers to what was the next order.
                            ShopOrderListFragment.this.shoppingOrderListAdapter.notifyDataSetChanged();
                        }
                    }).show();
                } else if (view.getId() == R.id.take_goods) {
                    // Type 1 rows always have payStatus 0, because it is forced when they are
                    // built, so every combined row comes through this branch. Type 0 rows keep the
                    // pay status of their own shop order.
                    if (ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getPayStatus().intValue() == 0) {
                        // An unpaid row whose status is 0 does nothing when this button is tapped.
                        // Any other status opens the payment screen.
                        if (ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getStatus().intValue() != 0) {
                            // The payment screen is opened by an implicit intent whose action
                            // string is held in ShoppingUIApp.pay, so whichever activity declares
                            // that action receives the extras below.
                            Intent intent = new Intent(ShoppingUIApp.pay);
                            // Adds up the pay amount of every item in the row. For example, items
                            // of 300 and 200 give 500, and a row with no items gives 0.
                            int itemsTotal = 0;
                            for (int i2 = 0; i2 < ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getOrderListItemModel().size(); i2++) {
                                itemsTotal += ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getOrderListItemModel().get(i2).getPayAmount();
                            }
                            // isSelected is true only when the item total is 0 or less. That
                            // covers an empty item list or items that all pay nothing. With the
                            // 500 total above, it is false.
                            if (itemsTotal <= 0) {
                                intent.putExtra("isSelected", true);
                            } else {
                                intent.putExtra("isSelected", false);
                            }
                            // The price extra combines the item total with the row's freight
                            // amount. The order-number extra is the row's order sequence, not its
                            // id.
                            intent.putExtra("price", itemsTotal + ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getFreightAmount());
                            intent.putExtra("orderNumber", ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getOrderSequence());
                            ShopOrderListFragment.this.startActivity(intent);
                        }
                    } else if (ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getStatus().intValue() == 0) {
                        return;
                    } else {
                        // Status 1 splits three ways. A row already marked received goes to
                        // evaluation. Delivery type 3 confirms receipt directly. Any other
                        // delivery type first asks the delivery process whether the goods have
                        // arrived.
                        if (ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getStatus().intValue() == 1) {
                            // Any non-zero receivedStatus counts as received. The rest of this
                            // branch only gathers courier details before opening EvaluateActivity.
                            if (ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getReceivedStatus().intValue() != 0) {
                                // Already received: open the evaluation screen, adding courier details when available
                                QueryByShopOrderSequenceParam queryByShopOrderSequenceParam = new QueryByShopOrderSequenceParam();
                                // The lookup key is the row's id, placed in the order-sequence
                                // field of the parameter.
                                queryByShopOrderSequenceParam.setOrderSequence(ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getId());
                                // The row object is captured now. Every nested callback builds its
                                // evaluation list from this object, whatever the adapter holds
                                // when the reply arrives.
                                final ShopOrderListModel order = ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position);
                                // This lookup is sent with null header name and content, unlike
                                // the requests that follow it.
                                ShoppingClient.getService(ShoppingServcie.class).queryByShopOrderSequence(null, null, queryByShopOrderSequenceParam, new QueryByShopOrderSequenceCallBack<QueryByShopOrderSequenceModel>() {
                                    public void onSuccess(Response response, QueryByShopOrderSequenceModel queryByShopOrderSequenceModel) {
                                        // The fragment may have been detached while the reply was
                                        // pending. Without this guard, getContext would be null
                                        // and startActivityForResult would throw on a fragment
                                        // with no host.
                                        if (!ShopOrderListFragment.this.isAdded()) {
                                            return;
                                        }
                                        // A null reply means no delivery record is known. The
                                        // evaluation screen then opens with shop and item data
                                        // only, and the courier fields stay unset.
                                        if (queryByShopOrderSequenceModel == null) {
                                            // One EvaluateModel is built per item. Each carries
                                            // the item's commodity id, image, name and item id,
                                            // plus the row's shop id, shop name and shop-order id.
                                            // Three items give a list of three.
                                            ArrayList arrayList = new ArrayList();
                                            for (int i = 0; i < order.getOrderListItemModel().size(); i++) {
                                                EvaluateModel evaluateModel = new EvaluateModel();
                                                evaluateModel.setCommodityId(order.getOrderListItemModel().get(i).getCommodityId());
                                                evaluateModel.setCommodityImage(order.getOrderListItemModel().get(i).getCommodityCoverImage());
                                                evaluateModel.setCommodityName(order.getOrderListItemModel().get(i).getCommodityName());
                                                evaluateModel.setShopId(order.getShopId());
                                                evaluateModel.setId(order.getOrderListItemModel().get(i).getId());
                                                evaluateModel.setShopName(order.getName());
                                                evaluateModel.setShopOrderId(order.getId());
                                                arrayList.add(evaluateModel);
                                            }
                                            Intent intent = new Intent(ShopOrderListFragment.this.getContext(), EvaluateActivity.class);
                                            intent.putExtra("list", (Serializable) arrayList);
                                            // Every path that reaches the evaluation screen uses
                                            // request code 1001. The return stops this callback
                                            // from also starting the courier lookups below.
                                            ShopOrderListFragment.this.startActivityForResult(intent, 1001);
                                            return;
                                        }
                                        // With a delivery record found, its id is used to fetch
                                        // the process details, which name the worker who handled
                                        // the delivery.
                                        WfProcessDetailsParam wfProcessDetailsParam = new WfProcessDetailsParam();
                                        wfProcessDetailsParam.setId(queryByShopOrderSequenceModel.getId());
                                        // A reply here does not check isAdded before starting the
                                        // next request. The guard is applied later, in the worker
                                        // lookup's callbacks, before any screen is opened.
                                        ShoppingClient.getService(ShoppingServcie.class).wfProcessDetails(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, wfProcessDetailsParam, new WfProcessDetailsCallBack<WfProcessDetailsModel>() {
                                            public void onSuccess(Response response, WfProcessDetailsModel wfProcessDetailsModel) {
                                                // The worker lookup needs two values from the
                                                // process details: the work app id, converted to a
                                                // String, and the worker id, used as the user id.
                                                UserWorkingQueryByIdParam userWorkingQueryByIdParam = new UserWorkingQueryByIdParam();
                                                userWorkingQueryByIdParam.setAppId(String.valueOf(wfProcessDetailsModel.getWorkAppId()));
                                                userWorkingQueryByIdParam.setUserId(wfProcessDetailsModel.getWorkerId());
                                                // The worker's user id, avatar and work name fill
                                                // the courier fields of each evaluation entry.
                                                ShoppingClient.getService(ShoppingServcie.class).userWorkingQueryById(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, userWorkingQueryByIdParam, new UserWorkingQueryByIdCallBack<WorkingModel>() {
                                                    public void onSuccess(Response response, WorkingModel workingModel) {
                                                        // Same detached-fragment guard as the first lookup.
                                                        // This is the first point in this chain where the
                                                        // fragment's context is used.
                                                        if (!ShopOrderListFragment.this.isAdded()) {
                                                            return;
                                                        }
                                                        ArrayList arrayList = new ArrayList();
                                                        for (int i = 0; i < order.getOrderListItemModel().size(); i++) {
                                                            EvaluateModel evaluateModel = new EvaluateModel();
                                                            evaluateModel.setCommodityId(order.getOrderListItemModel().get(i).getCommodityId());
                                                            evaluateModel.setCommodityImage(order.getOrderListItemModel().get(i).getCommodityCoverImage());
                                                            evaluateModel.setCommodityName(order.getOrderListItemModel().get(i).getCommodityName());
                                                            evaluateModel.setShopId(order.getShopId());
                                                            evaluateModel.setId(order.getOrderListItemModel().get(i).getId());
                                                            evaluateModel.setShopName(order.getName());
                                                            evaluateModel.setShopOrderId(order.getId());
                                                            // Courier fields are added to each entry alongside
                                                            // the shop fields. The courier order id comes from
                                                            // the first lookup's reply, which is captured by
                                                            // this nested callback.
                                                            evaluateModel.setKsId(workingModel.getUserId());
                                                            evaluateModel.setKsImage(workingModel.getAvatar());
                                                            evaluateModel.setKsName(workingModel.getWorkName());
                                                            evaluateModel.setKsOrderId(queryByShopOrderSequenceModel.getId());
                                                            arrayList.add(evaluateModel);
                                                        }
                                                        // Same screen and request code as the shop-only
                                                        // path. The only difference is that these entries
                                                        // carry courier details.
                                                        Intent intent = new Intent(ShopOrderListFragment.this.getContext(), EvaluateActivity.class);
                                                        intent.putExtra("list", (Serializable) arrayList);
                                                        ShopOrderListFragment.this.startActivityForResult(intent, 1001);
                                                    }

                                                    // If the worker lookup returns an error, the user
                                                    // still reaches the evaluation screen. The entries
                                                    // are built without courier fields, exactly as in
                                                    // the null-record case.
                                                    public void onError(Response response, int i, Exception exception) {
                                                        if (!ShopOrderListFragment.this.isAdded()) {
                                                            return;
                                                        }
                                                        ArrayList arrayList = new ArrayList();
                                                        for (int i2 = 0; i2 < order.getOrderListItemModel().size(); i2++) {
                                                            EvaluateModel evaluateModel = new EvaluateModel();
                                                            evaluateModel.setCommodityId(order.getOrderListItemModel().get(i2).getCommodityId());
                                                            evaluateModel.setCommodityImage(order.getOrderListItemModel().get(i2).getCommodityCoverImage());
                                                            evaluateModel.setCommodityName(order.getOrderListItemModel().get(i2).getCommodityName());
                                                            evaluateModel.setShopId(order.getShopId());
                                                            evaluateModel.setId(order.getOrderListItemModel().get(i2).getId());
                                                            evaluateModel.setShopName(order.getName());
                                                            evaluateModel.setShopOrderId(order.getId());
                                                            arrayList.add(evaluateModel);
                                                        }
                                                        Intent intent = new Intent(ShopOrderListFragment.this.getContext(), EvaluateActivity.class);
                                                        intent.putExtra("list", (Serializable) arrayList);
                                                        ShopOrderListFragment.this.startActivityForResult(intent, 1001);
                                                    }

                                                    // A transport failure on the worker lookup opens
                                                    // nothing, so the tap has no visible result.
                                                    public void onFailure(Request request, Exception exception) {
                                                    }

                                                    public void onRequestBefore() {
                                                    }
                                                });
                                            }

                                            public void onRequestBefore() {
                                            }

                                            // An error from the process-details request also falls
                                            // back to shop-only entries. Evaluation is therefore
                                            // reachable whenever any server reply arrives, even
                                            // one without usable courier data.
                                            public void onError(Response response, int i, Exception exception) {
                                                if (!ShopOrderListFragment.this.isAdded()) {
                                                    return;
                                                }
                                                ArrayList arrayList = new ArrayList();
                                                for (int i2 = 0; i2 < order.getOrderListItemModel().size(); i2++) {
                                                    EvaluateModel evaluateModel = new EvaluateModel();
                                                    evaluateModel.setCommodityId(order.getOrderListItemModel().get(i2).getCommodityId());
                                                    evaluateModel.setCommodityImage(order.getOrderListItemModel().get(i2).getCommodityCoverImage());
                                                    evaluateModel.setCommodityName(order.getOrderListItemModel().get(i2).getCommodityName());
                                                    evaluateModel.setShopId(order.getShopId());
                                                    evaluateModel.setId(order.getOrderListItemModel().get(i2).getId());
                                                    evaluateModel.setShopName(order.getName());
                                                    evaluateModel.setShopOrderId(order.getId());
                                                    arrayList.add(evaluateModel);
                                                }
                                                Intent intent = new Intent(ShopOrderListFragment.this.getContext(), EvaluateActivity.class);
                                                intent.putExtra("list", (Serializable) arrayList);
                                                ShopOrderListFragment.this.startActivityForResult(intent, 1001);
                                            }

                                            // A transport failure on the process-details request
                                            // opens nothing.
                                            public void onFailure(Request request, Exception exception) {
                                            }
                                        });
                                    }

                                    public void onRequestBefore() {
                                    }

                                    // An error reply from the first lookup falls back to shop-only
                                    // entries as well. Only transport failures, or a detached
                                    // fragment, end the chain without a screen.
                                    public void onError(Response response, int i, Exception exception) {
                                        if (!ShopOrderListFragment.this.isAdded()) {
                                            return;
                                        }
                                        ArrayList arrayList = new ArrayList();
                                        for (int i2 = 0; i2 < order.getOrderListItemModel().size(); i2++) {
                                            EvaluateModel evaluateModel = new EvaluateModel();
                                            evaluateModel.setCommodityId(order.getOrderListItemModel().get(i2).getCommodityId());
                                            evaluateModel.setCommodityImage(order.getOrderListItemModel().get(i2).getCommodityCoverImage());
                                            evaluateModel.setCommodityName(order.getOrderListItemModel().get(i2).getCommodityName());
                                            evaluateModel.setShopId(order.getShopId());
                                            evaluateModel.setId(order.getOrderListItemModel().get(i2).getId());
                                            evaluateModel.setShopName(order.getName());
                                            evaluateModel.setShopOrderId(order.getId());
                                            arrayList.add(evaluateModel);
                                        }
                                        Intent intent = new Intent(ShopOrderListFragment.this.getContext(), EvaluateActivity.class);
                                        intent.putExtra("list", (Serializable) arrayList);
                                        ShopOrderListFragment.this.startActivityForResult(intent, 1001);
                                    }

                                    // A transport failure on the first lookup shows nothing, as does
                                    // any reply that comes after the user has left the list.
                                    public void onFailure(Request request, Exception exception) {
                                    }
                                });
                            } else if (ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getShipmentsType().intValue() == 3) {
                                // Delivery type 3 skips the delivery-process check and asks for
                                // confirmation at once. The confirm call itself is the same one
                                // used by the checked path below.
                                new CircleDialog.Builder(ShopOrderListFragment.this.getActivity()).setCanceledOnTouchOutside(false).setCancelable(false).setText("是否确认收货？").setWidth(0.7f).setNegative("否", null).setPositive("是", new View.OnClickListener() {
                                    public void onClick(View view) {
                                        // The order id is read from the adapter when the positive
                                        // button is pressed, so it follows the row's current
                                        // position.
                                        UserConfirmOrderParam userConfirmOrderParam = new UserConfirmOrderParam();
                                        userConfirmOrderParam.setOrderId(ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getId());
                                        // Confirmation goes through userConfirmOrder2 with the
                                        // row's id. Success reloads the list, so the row can move
                                        // into its received state.
                                        ShoppingClient.getService(ShoppingServcie.class).userConfirmOrder2(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, userConfirmOrderParam, new UserConfirmOrderCallBack<GetCouponsModel>() {
                                            public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                                                // The refresh is started before the toast. The toast
                                                // is skipped when the fragment no longer has a
                                                // context, but the refresh still runs if the layout
                                                // exists.
                                                ShopOrderListFragment.this.aotoRefresh();
                                                if (ShopOrderListFragment.this.getContext() != null) {
                                                    Toast.makeText(ShopOrderListFragment.this.getContext(), "确认收货", Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            public void onRequestBefore() {
                                            }

                                            // Error replies and transport failures both show the
                                            // same confirm-failed toast. The list is not reloaded,
                                            // so the row keeps its current state.
                                            public void onError(Response response, int i, Exception exception) {
                                                ShopOrderListFragment.this.showRequestError("确认收货失败");
                                            }

                                            public void onFailure(Request request, Exception exception) {
                                                ShopOrderListFragment.this.showRequestError("确认收货失败");
                                            }
                                        });
                                    }
                                }).show();
                            } else {
                                // Receipt can only be confirmed once the delivery process reports the goods as delivered
                                QueryByShopOrderSequenceParam queryByShopOrderSequenceParam = new QueryByShopOrderSequenceParam();
                                // As in the evaluation path, the lookup is keyed by the row's id,
                                // and the row is captured so that the confirm dialog acts on this
                                // order.
                                queryByShopOrderSequenceParam.setOrderSequence(ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getId());
                                final ShopOrderListModel order = ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position);
                                // The reply decides which of two dialogs appears. There is no
                                // request-start indicator, because onRequestBefore is empty.
                                ShoppingClient.getService(ShoppingServcie.class).queryByShopOrderSequence(null, null, queryByShopOrderSequenceParam, new QueryByShopOrderSequenceCallBack<QueryByShopOrderSequenceModel>() {
                                    public void onSuccess(Response response, QueryByShopOrderSequenceModel queryByShopOrderSequenceModel) {
                                        // A reply that arrives after the fragment has been
                                        // detached shows nothing. Without this guard, getActivity
                                        // would be null when the dialog is built.
                                        if (!ShopOrderListFragment.this.isAdded()) {
                                            return;
                                        }
                                        // Receipt can be confirmed only when all three reported
                                        // values match: payStatus 1, processStatus 6 and
                                        // orderStatus 2. For example, processStatus 5 with the
                                        // other two matching still shows the wait dialog, as does
                                        // a null reply.
                                        if (queryByShopOrderSequenceModel == null || queryByShopOrderSequenceModel.getPayStatus() != 1 || queryByShopOrderSequenceModel.getProcessStatus() != 6 || queryByShopOrderSequenceModel.getOrderStatus() != 2) {
                                            // The wait dialog has a single button with no
                                            // listener, so it only informs the user and sends
                                            // nothing.
                                            new CircleDialog.Builder(ShopOrderListFragment.this.getActivity()).setCanceledOnTouchOutside(false).setCancelable(false).setText("请您耐心等待快送员配送商品到指定地点").setWidth(0.7f).setNegative("确认", null).show();
                                        } else {
                                            // Outside touches and the back key are off here too.
                                            // Only the positive button sends the confirmation.
                                            new CircleDialog.Builder(ShopOrderListFragment.this.getActivity()).setCanceledOnTouchOutside(false).setCancelable(false).setText("是否确认收货？").setWidth(0.7f).setNegative("否", null).setPositive("是", new View.OnClickListener() {
                                                public void onClick(View view) {
                                                    UserConfirmOrderParam userConfirmOrderParam = new UserConfirmOrderParam();
                                                    // Unlike the type 3 path, the id comes from the
                                                    // captured row rather than the adapter, so moving
                                                    // rows cannot redirect this confirm.
                                                    userConfirmOrderParam.setOrderId(order.getId());
                                                    ShoppingClient.getService(ShoppingServcie.class).userConfirmOrder2(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, userConfirmOrderParam, new UserConfirmOrderCallBack<GetCouponsModel>() {
                                                        public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                                                            ShopOrderListFragment.this.aotoRefresh();
                                                            if (ShopOrderListFragment.this.getContext() != null) {
                                                                Toast.makeText(ShopOrderListFragment.this.getContext(), "确认收货", Toast.LENGTH_SHORT).show();
                                                            }
                                                        }

                                                        public void onRequestBefore() {
                                                        }

                                                        public void onError(Response response, int i, Exception exception) {
                                                            ShopOrderListFragment.this.showRequestError("确认收货失败");
                                                        }

                                                        public void onFailure(Request request, Exception exception) {
                                                            ShopOrderListFragment.this.showRequestError("确认收货失败");
                                                        }
                                                    });
                                                }
                                            }).show();
                                        }
                                    }

                                    public void onRequestBefore() {
                                    }

                                    // An error reply is treated like an undelivered order and
                                    // shows the wait dialog. A transport failure shows nothing.
                                    public void onError(Response response, int i, Exception exception) {
                                        if (!ShopOrderListFragment.this.isAdded()) {
                                            return;
                                        }
                                        new CircleDialog.Builder(ShopOrderListFragment.this.getActivity()).setCanceledOnTouchOutside(false).setCancelable(false).setText("请您耐心等待快送员配送商品到指定地点").setWidth(0.7f).setNegative("确认", null).show();
                                    }

                                    // A transport failure shows neither dialog, nor does a reply that
                                    // comes after the user has left the list.
                                    public void onFailure(Request request, Exception exception) {
                                    }
                                });
                            }
                        }
                    }
                } else {
                    // Any other child tap opens a detail screen. Type 1 combined rows go to
                    // OrderDetailsActivity, and every other type goes to ShopOrderDetailsActivity.
                    Intent intent;
                    // Type 1 rows carry the whole order's record id and sequence, so the details
                    // screen receives the id, type and order sequence of the combined order.
                    if (ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getType().intValue() == 1) {
                        intent = new Intent(ShopOrderListFragment.this.getContext(), OrderDetailsActivity.class);
                        intent.putExtra("id", ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getId());
                        intent.putExtra("type", ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getType());
                        intent.putExtra("orderSequence", ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getOrderSequence());
                        ShopOrderListFragment.this.startActivity(intent);
                        return;
                    }
                    // Per-shop rows also pass their own freight amount. Together with the row's
                    // id, type and order sequence, these are the only extras this screen gets from
                    // the list.
                    intent = new Intent(ShopOrderListFragment.this.getContext(), ShopOrderDetailsActivity.class);
                    intent.putExtra("freightAmount", ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getFreightAmount());
                    intent.putExtra("id", ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getId());
                    intent.putExtra("type", ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getType());
                    intent.putExtra("orderSequence", ShopOrderListFragment.this.shoppingOrderListAdapter.getData().get(position).getOrderSequence());
                    ShopOrderListFragment.this.startActivity(intent);
                }
            }
        });
        // Runs on pull-down and on every autoRefresh call. It always reloads from page one and
        // hands the rows to the layout.
        this.pelredorRefreshLayout.setRefreshListener(new PelredorRefreshLayout.onRefreshListener() {
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Reset before the request is built, so the parameter and the later onSuccess call
                // both see page 1.
                ShopOrderListFragment.this.currentPage = 1;
                OrderListParam orderListParam = new OrderListParam();
                orderListParam.setCurrent(ShopOrderListFragment.this.currentPage);
                // Refresh and load-more send the same page size and filters. Changing one without
                // the other would make pages overlap or skip records.
                orderListParam.setSize(50);
                orderListParam.setStatus(null);
                orderListParam.setUserId(ShoppingUIApp.userId);
                orderListParam.setDeleteStatus(Integer.valueOf(0));
                orderListParam.setSearchCount(Boolean.valueOf(false));
                ShoppingClient.getService(ShoppingServcie.class).orderList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, orderListParam, new OrderListCallBack<OrderListModel>() {
                    public void onSuccess(Response response, OrderListModel orderListModel) {
                        // Rows are collected in request order, so a page's records keep their
                        // order, and the shop orders inside a paid record stay in the order
                        // returned.
                        List arrayList = new ArrayList();
                        // A page with no records produces an empty row list. That empty list is
                        // still passed to the layout.
                        List<OrderListModel.RecordsBean> records = orderListModel.getRecords();
                        for (int i2 = 0; i2 < records.size(); i2++) {
                            OrderListModel.RecordsBean recordsBean = records.get(i2);
                            // Both record status and record pay status must be non-zero for the
                            // per-shop split. For example, a record with status 2, pay status 1
                            // and two shop orders gives two type 0 rows. If either value is 0, the
                            // record yields one type 1 row.
                            if (recordsBean.getStatus() != 0 && recordsBean.getPayStatus() != 0) {
                                // Paid orders: one entry per shop order
                                for (int i3 = 0; i3 < recordsBean.getShopOrders().size(); i3++) {
                                    // A paid record with no shop orders produces no rows, because
                                    // this loop runs zero times.
                                    OrderListModel.RecordsBean.ShopOrdersBean shopOrdersBean = recordsBean.getShopOrders().get(i3);
                                    ShopOrderListModel shopOrderListModel = new ShopOrderListModel();
                                    shopOrderListModel.setId(shopOrdersBean.getId());
                                    // Type 0 marks a per-shop row. The tap handlers use this to
                                    // choose ShopOrderDetailsActivity, and each row keeps the shop
                                    // order's own id, sequence, statuses and freight.
                                    shopOrderListModel.setType(Integer.valueOf(0));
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
                                    // Each per-shop row gets its own item list, copied field by
                                    // field from the shop order's commodities. Editing one row's
                                    // items does not touch another row's.
                                    List<ShopOrderListItemModel> arrayList2 = new ArrayList<>();
                                    for (int i7 = 0; i7 < shopOrdersBean.getCommodities().size(); i7++) {
                                        OrderListModel.RecordsBean.ShopOrdersBean.CommoditiesBean commoditiesBean = shopOrdersBean.getCommodities().get(i7);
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
                                        arrayList2.add(shopOrderListItemModel);
                                    }
                                    shopOrderListModel.setOrderListItemModel(arrayList2);
                                    arrayList.add(shopOrderListModel);
                                }
                            } else if (recordsBean.getShopOrders().size() > 0) {
                                // Unpaid or cancelled orders: a single entry covering all shop orders
                                ShopOrderListModel shopOrderListModel = new ShopOrderListModel();
                                // The combined row uses the record's id, status, pay amount,
                                // freight and order sequence. Its evaluate, received, pay and
                                // shipments statuses are all set to 0.
                                shopOrderListModel.setId(recordsBean.getId());
                                shopOrderListModel.setType(Integer.valueOf(1));
                                shopOrderListModel.setStatus(recordsBean.getStatus());
                                shopOrderListModel.setPayAmount(recordsBean.getPayAmount());
                                shopOrderListModel.setDeleteStatus(recordsBean.getDeleteStatus());
                                shopOrderListModel.setEvaluateStatus(Integer.valueOf(0));
                                shopOrderListModel.setReceivedStatus(Integer.valueOf(0));
                                // Forcing pay status 0 sends every combined row down the unpaid
                                // path in the take-goods handler. The record's own pay status is
                                // not copied.
                                shopOrderListModel.setPayStatus(Integer.valueOf(0));
                                // The shop id is left empty and the name starts as the fixed
                                // default label. The name is replaced after the loop, once it is
                                // known whether the order spans several shops.
                                shopOrderListModel.setShopId("");
                                shopOrderListModel.setName("车壹家卫士");
                                shopOrderListModel.setFreightAmount(recordsBean.getFreightAmount());
                                shopOrderListModel.setShipmentsStatus(Integer.valueOf(0));
                                shopOrderListModel.setOrderSequence(recordsBean.getOrderSequence());
                                List<ShopOrderListItemModel> arrayList3 = new ArrayList<>();
                                // Becomes true if any shop order belongs to a shop other than the
                                // first one's. It then stays true for the rest of the loop.
                                boolean multipleShops = false;
                                for (int i6 = 0; i6 < recordsBean.getShopOrders().size(); i6++) {
                                    OrderListModel.RecordsBean.ShopOrdersBean shopOrdersBean = recordsBean.getShopOrders().get(i6);
                                    // Each shop id is compared with the first shop order's id, so
                                    // index 0 always matches itself. For example, shops A, A, B
                                    // set the flag at the third entry, while A, A leave it false.
                                    if (!recordsBean.getShopOrders().get(0).getShopId().equals(recordsBean.getShopOrders().get(i6).getShopId())) {
                                        multipleShops = true;
                                    }
                                    for (int i7 = 0; i7 < shopOrdersBean.getCommodities().size(); i7++) {
                                        OrderListModel.RecordsBean.ShopOrdersBean.CommoditiesBean commoditiesBean = shopOrdersBean.getCommodities().get(i7);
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
                                        arrayList3.add(shopOrderListItemModel);
                                    }
                                    // Items from every shop order are appended to one list, so the
                                    // row shows all the goods in the order. Setting the same list
                                    // on each pass leaves the row holding that complete list.
                                    shopOrderListModel.setOrderListItemModel(arrayList3);
                                }
                                // Several shops keep the default label. A single shop makes the
                                // row take the first shop order's shop name instead.
                                if (multipleShops) {
                                    shopOrderListModel.setName("车壹家卫士");
                                } else {
                                    shopOrderListModel.setName(recordsBean.getShopOrders().get(0).getShopName());
                                }
                                arrayList.add(shopOrderListModel);
                            }
                        }
                        // Passes the finished rows and page 1 to the layout. A refresh therefore
                        // always supplies the first page of rows.
                        ShopOrderListFragment.this.pelredorRefreshLayout.onSuccess(arrayList, ShopOrderListFragment.this.currentPage);
                    }

                    public void onRequestBefore() {
                    }

                    // Ends the pull-down animation on the layout passed to this listener and shows
                    // the load-failed toast. The adapter keeps whatever rows it held before.
                    public void onError(Response response, int i, Exception exception) {
                        refreshLayout.finishRefresh();
                        ShopOrderListFragment.this.showRequestError("加载失败");
                    }

                    public void onFailure(Request request, Exception exception) {
                        refreshLayout.finishRefresh();
                        ShopOrderListFragment.this.showRequestError("加载失败");
                    }
                });
            }
        });
        // Runs when the user scrolls past the last row. It asks for the next page with the same
        // filters as refresh.
        this.pelredorRefreshLayout.setLoadMoreListener(new PelredorRefreshLayout.onLoadMoreListener() {
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request. For example, after a refresh the first load-more asks
                // for page 2 and the next one for page 3.
                ShopOrderListFragment.this.currentPage = ShopOrderListFragment.this.currentPage + 1;
                OrderListParam orderListParam = new OrderListParam();
                orderListParam.setCurrent(ShopOrderListFragment.this.currentPage);
                orderListParam.setSize(50);
                orderListParam.setStatus(null);
                orderListParam.setDeleteStatus(Integer.valueOf(0));
                orderListParam.setUserId(ShoppingUIApp.userId);
                orderListParam.setSearchCount(Boolean.valueOf(false));
                ShoppingClient.getService(ShoppingServcie.class).orderList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, orderListParam, new OrderListCallBack<OrderListModel>() {
                    // Builds rows with the same mapping as the refresh callback. Both copies must
                    // change together, or loaded-more rows will differ from refreshed ones.
                    public void onSuccess(Response response, OrderListModel orderListModel) {
                        List arrayList = new ArrayList();
                        List<OrderListModel.RecordsBean> records = orderListModel.getRecords();
                        for (int i2 = 0; i2 < records.size(); i2++) {
                            OrderListModel.RecordsBean recordsBean = records.get(i2);
                            if (recordsBean.getStatus() != 0 && recordsBean.getPayStatus() != 0) {
                                // Paid orders: one entry per shop order
                                for (int i3 = 0; i3 < recordsBean.getShopOrders().size(); i3++) {
                                    OrderListModel.RecordsBean.ShopOrdersBean shopOrdersBean = recordsBean.getShopOrders().get(i3);
                                    ShopOrderListModel shopOrderListModel = new ShopOrderListModel();
                                    shopOrderListModel.setId(shopOrdersBean.getId());
                                    shopOrderListModel.setType(Integer.valueOf(0));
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
                                    List<ShopOrderListItemModel> arrayList2 = new ArrayList<>();
                                    for (int i7 = 0; i7 < shopOrdersBean.getCommodities().size(); i7++) {
                                        OrderListModel.RecordsBean.ShopOrdersBean.CommoditiesBean commoditiesBean = shopOrdersBean.getCommodities().get(i7);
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
                                        arrayList2.add(shopOrderListItemModel);
                                    }
                                    shopOrderListModel.setOrderListItemModel(arrayList2);
                                    arrayList.add(shopOrderListModel);
                                }
                            } else if (recordsBean.getShopOrders().size() > 0) {
                                // Unpaid or cancelled orders: a single entry covering all shop orders
                                ShopOrderListModel shopOrderListModel = new ShopOrderListModel();
                                shopOrderListModel.setId(recordsBean.getId());
                                shopOrderListModel.setType(Integer.valueOf(1));
                                shopOrderListModel.setStatus(recordsBean.getStatus());
                                shopOrderListModel.setPayAmount(recordsBean.getPayAmount());
                                shopOrderListModel.setDeleteStatus(recordsBean.getDeleteStatus());
                                shopOrderListModel.setEvaluateStatus(Integer.valueOf(0));
                                shopOrderListModel.setReceivedStatus(Integer.valueOf(0));
                                shopOrderListModel.setPayStatus(Integer.valueOf(0));
                                shopOrderListModel.setShopId("");
                                shopOrderListModel.setName("车壹家卫士");
                                shopOrderListModel.setFreightAmount(recordsBean.getFreightAmount());
                                shopOrderListModel.setShipmentsStatus(Integer.valueOf(0));
                                shopOrderListModel.setOrderSequence(recordsBean.getOrderSequence());
                                List<ShopOrderListItemModel> arrayList2 = new ArrayList<>();
                                boolean multipleShops = false;
                                for (int i6 = 0; i6 < recordsBean.getShopOrders().size(); i6++) {
                                    OrderListModel.RecordsBean.ShopOrdersBean shopOrdersBean = recordsBean.getShopOrders().get(i6);
                                    if (!recordsBean.getShopOrders().get(0).getShopId().equals(recordsBean.getShopOrders().get(i6).getShopId())) {
                                        multipleShops = true;
                                    }
                                    for (int i7 = 0; i7 < shopOrdersBean.getCommodities().size(); i7++) {
                                        OrderListModel.RecordsBean.ShopOrdersBean.CommoditiesBean commoditiesBean = shopOrdersBean.getCommodities().get(i7);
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
                                        arrayList2.add(shopOrderListItemModel);
                                    }
                                    shopOrderListModel.setOrderListItemModel(arrayList2);
                                }
                                if (multipleShops) {
                                    shopOrderListModel.setName("车壹家卫士");
                                } else {
                                    shopOrderListModel.setName(recordsBean.getShopOrders().get(0).getShopName());
                                }
                                arrayList.add(shopOrderListModel);
                            }
                        }
                        // Passes the rows together with the page number just requested. An empty
                        // page is passed through as well.
                        ShopOrderListFragment.this.pelredorRefreshLayout.onSuccess(arrayList, ShopOrderListFragment.this.currentPage);
                    }

                    public void onRequestBefore() {
                    }

                    public void onError(Response response, int i, Exception exception) {
                        // Undoes the increment made before the request. For example, a failed
                        // request for page 3 sets the counter back to 2, so the next load-more
                        // asks for page 3 again.
                        ShopOrderListFragment.this.currentPage = ShopOrderListFragment.this.currentPage - 1;
                        // Ends the load-more animation through the field rather than the
                        // listener's argument, then shows the same load-failed toast as refresh.
                        ShopOrderListFragment.this.pelredorRefreshLayout.finishLoadMore();
                        ShopOrderListFragment.this.showRequestError("加载失败");
                    }

                    public void onFailure(Request request, Exception exception) {
                        ShopOrderListFragment.this.currentPage = ShopOrderListFragment.this.currentPage - 1;
                        ShopOrderListFragment.this.pelredorRefreshLayout.finishLoadMore();
                        ShopOrderListFragment.this.showRequestError("加载失败");
                    }
                });
            }
        });
        // Returns the inflated root held in the reused parameter.
        return viewGroup;
    }

    /**
     * Null guard: before onCreateView has run, the layout field is still null and the call does
     * nothing.
     */
    public void aotoRefresh() {
        if (this.pelredorRefreshLayout != null) {
            this.pelredorRefreshLayout.autoRefresh();
        }
    }

    /**
     * The failure count lives in a one-element array so that the delete callbacks can update it. A
     * single int local could not be changed from inside them. Each delete confirmation creates its
     * own array, so separate deletes never share a count.
     */
    private void deleteFailed(int[] failures) {
        // The count rises on every failure. Only the second failure shows the delete-failed toast
        // and reloads the list, bringing the removed row back. One success and one failure leave
        // the count at 1, so no toast appears and the success path reloads the list.
        if (++failures[0] == 2) {
            showRequestError("删除失败");
            aotoRefresh();
        }
    }

    /**
     * Shows the message only while the fragment has a context. Once the fragment has been
     * detached, a late error reply is dropped silently.
     */
    private void showRequestError(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reloads the list every time the fragment starts. This includes its first display and each
     * return from the payment, evaluation or detail screens, so rows reflect any changes made
     * there.
     */
    public void onStart() {
        if (this.pelredorRefreshLayout != null) {
            this.pelredorRefreshLayout.autoRefresh();
        }
        // The auto refresh is requested before the superclass onStart runs.
        super.onStart();
    }
}
