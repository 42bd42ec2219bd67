/*
 * Shows a paged, pull-to-refresh list of orders for ShoppingUIApp.userId, 50 rows per page, and
 * handles the buttons on each row. A refresh, a load-more or aotoRefresh sends an order-list
 * request. Its callback flattens each returned record into ShopOrderListModel rows and passes them
 * with currentPage to the refresh layout. A record whose status and payStatus are both nonzero
 * becomes one type 0 row per shop order. Any other record becomes one combined type 1 row. Row
 * buttons can cancel, delete, pay, confirm receipt, open a claim code, start an evaluation or open
 * details, and successful server calls end with autoRefresh on the layout.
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
import com.pelredor.android.shoppingokhttplibrary.callback.UserConfirmOrderCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.GetCouponsModel;
import com.pelredor.android.shoppingokhttplibrary.model.OrderListModel;
import com.pelredor.android.shoppingokhttplibrary.param.CancelOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.DeleteOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.DeleteShopOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.OrderListParam;
import com.pelredor.android.shoppingokhttplibrary.param.UserConfirmOrderParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class CancelShopOrderListFragment extends Fragment {
    /**
     * Assigned in onCreateView and used by every callback afterwards, so no request in this class
     * may start before the view has been created.
     */
    PelredorRefreshLayout pelredorRefreshLayout;
    /**
     * The page last requested. It is shared by the refresh listener, the load-more listener,
     * aotoRefresh and their callbacks, and is passed to the layout's onSuccess with each mapped
     * page.
     */
    private int currentPage;
    /**
     * Created in onCreateView and given to the layout. The click handler reads rows from its data
     * list by adapter position.
     */
    ShoppingOrderListAdapter shoppingOrderListAdapter;
    /**
     * The Bundle is empty, so the fragment takes no arguments; everything it shows comes from the
     * order-list requests.
     */
    public static CancelShopOrderListFragment newInstance() {
        CancelShopOrderListFragment fragment = new CancelShopOrderListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.shopping_order_lsegerefresh_fragment, container, false);
        pelredorRefreshLayout = (PelredorRefreshLayout) rootView.findViewById(R.id.pelredorRefreshLayout);
        // Kept equal to the 50 passed to setSize in every OrderListParam below; the requests do
        // not read this value.
        pelredorRefreshLayout.setPageSize(50);
        shoppingOrderListAdapter = new ShoppingOrderListAdapter();
        pelredorRefreshLayout.setAdapter(shoppingOrderListAdapter);
        // One listener serves every clickable child of a row. The branch is chosen by the clicked
        // view's id, and any id not matched below opens the order details.
        shoppingOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.cancelLinear){
                    // The label is looked up inside the clicked cancelLinear view, so it comes
                    // from the same row.
                    TextView textView = (TextView) view.findViewById(R.id.cancelTextView);
                    String text = textView.getText().toString();
                    // Cancellation is sent only when the label text equals this exact string. Any
                    // other label makes the click do nothing.
                    if(text.equals("取消订单")){
                        // Cancels by the row's orderSequence. For a type 0 row that is the shop
                        // order's sequence, and for a type 1 row it is the whole record's
                        // sequence.
                        ShoppingClient.getService(ShoppingServcie.class).cancelOrder(ShoppingUIApp.headerName, ShoppingUIApp.headerContent,new CancelOrderParam(shoppingOrderListAdapter.getData().get(position).getOrderSequence()), new CancelOrderCallBack<GetCouponsModel>() {
                            @Override
                            public void onRequestBefore() {
                            }
                            @Override
                            public void onError(Response response, int code, Exception e) {
                            }
                            @Override
                            public void onFailure(Request request, Exception e) {
                            }
                            @Override
                            public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                                // Only success reloads the list. Errors and failures are ignored,
                                // so the row keeps its old state.
                                pelredorRefreshLayout.autoRefresh();
                            }
                        });
                    }
                }else if(view.getId() == R.id.deleteIcon){
                    // The model is read before the row is removed, because the removal shifts
                    // every later row down one position.
                    ShopOrderListModel shopOrderListModel = shoppingOrderListAdapter.getData().get(position);
                    // The row disappears locally before either request is sent. Only when both
                    // requests fail is the user told and the list reloaded from the server.
                    final int[] failures = {0};
                    shoppingOrderListAdapter.getData().remove(position);
                    shoppingOrderListAdapter.notifyDataSetChanged();
                    DeleteShopOrderParam deleteShopOrderParam = new DeleteShopOrderParam();
                    deleteShopOrderParam.setOrderId(shopOrderListModel.getId());
                    // Deletes by the row's id, which is the shop order id for type 0 rows and the
                    // record id for type 1 rows.
                    ShoppingClient.getService(ShoppingServcie.class).deleteShopOrder(ShoppingUIApp.headerName, ShoppingUIApp.headerContent,deleteShopOrderParam, new DeleteShopOrderCallBack<GetCouponsModel>() {
                        @Override
                        public void onRequestBefore() {
                        }
                        @Override
                        public void onError(Response response, int code, Exception e) {
                            deleteFailed(failures);
                        }
                        @Override
                        public void onFailure(Request request, Exception e) {
                            deleteFailed(failures);
                        }
                        @Override
                        public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                            // Either request succeeding reloads the list. If both succeed the list
                            // reloads twice, and a success followed by a failure leaves the count
                            // at 1, so no message is shown.
                            pelredorRefreshLayout.autoRefresh();
                        }
                    });
                    DeleteOrderParam deleteOrderParam = new DeleteOrderParam();
                    deleteOrderParam.setOrderSequence(shopOrderListModel.getOrderSequence());
                    // Deletes by orderSequence, the field the cancel request also uses. This
                    // covers rows whose id is not a shop order id.
                    ShoppingClient.getService(ShoppingServcie.class).deleteOrder(ShoppingUIApp.headerName, ShoppingUIApp.headerContent,deleteOrderParam, new DeleteOrderCallBack<GetCouponsModel>() {
                        @Override
                        public void onRequestBefore() {
                        }
                        @Override
                        public void onError(Response response, int code, Exception e) {
                            deleteFailed(failures);
                        }
                        @Override
                        public void onFailure(Request request, Exception e) {
                            deleteFailed(failures);
                        }
                        @Override
                        public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                            pelredorRefreshLayout.autoRefresh();
                        }
                    });
                }else if(view.getId() == R.id.take_goods){
                    // Type 1 rows always get payStatus 0 from the mapping, so for those rows this
                    // button only ever reaches the payment branch.
                    if(shoppingOrderListAdapter.getData().get(position).getPayStatus()== 0){
                        // A row whose status is 0 does nothing here, even when it is unpaid.
                        if(shoppingOrderListAdapter.getData().get(position).getStatus() != 0){
                            // The intent is built from the action string in ShoppingUIApp.pay
                            // rather than from an activity class. Whatever handles that action
                            // receives the extras below.
                            Intent intent = new Intent(ShoppingUIApp.pay);
                            // Sums payAmount over the row's items as an int. For example, items of
                            // 300 and 0 give 300, so isSelected is false; items that all have 0
                            // give 0, so isSelected is true.
                            int price = 0;
                            for(int i=0;i<shoppingOrderListAdapter.getData().get(position).getOrderListItemModel().size();i++){
                                price = price + shoppingOrderListAdapter.getData().get(position).getOrderListItemModel().get(i).getPayAmount();
                            }
                            if(price <= 0){
                                intent.putExtra("isSelected",true);
                            }else{
                                intent.putExtra("isSelected",false);
                            }
                            intent.putExtra("price",price);
                            intent.putExtra("orderNumber",shoppingOrderListAdapter.getData().get(position).getOrderSequence());
                            startActivity(intent);
                        }
                    }else{
                        // Rows that have been paid are only handled when status is 1. Any other
                        // status value makes the click do nothing.
                        if(shoppingOrderListAdapter.getData().get(position).getStatus() != 0){
                            if(shoppingOrderListAdapter.getData().get(position).getStatus() == 1){
                                if(shoppingOrderListAdapter.getData().get(position).getShipmentsStatus() == 0){
                                    // When receivedStatus is 0, only a shipmentsType other than 3
                                    // sends the confirmation. A type 3 row with receivedStatus 0
                                    // goes to the claim-code branch below.
                                    if(shoppingOrderListAdapter.getData().get(position).getReceivedStatus() == 0 && shoppingOrderListAdapter.getData().get(position).getShipmentsType() != 3){
                                        //确认签收
                                        if(shoppingOrderListAdapter.getData().get(position).getShipmentsType() != 3){
                                            UserConfirmOrderParam userConfirmOrderParam = new UserConfirmOrderParam();
                                            userConfirmOrderParam.setOrderId(shoppingOrderListAdapter.getData().get(position).getId());
                                            ShoppingClient.getService(ShoppingServcie.class).userConfirmOrder2(ShoppingUIApp.headerName, ShoppingUIApp.headerContent,userConfirmOrderParam, new UserConfirmOrderCallBack<GetCouponsModel>() {
                                                @Override
                                                public void onRequestBefore() {
                                                }
                                                @Override
                                                public void onError(Response response, int code, Exception e) {
                                                }
                                                @Override
                                                public void onFailure(Request request, Exception e) {
                                                }
                                                @Override
                                                public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                                                    pelredorRefreshLayout.autoRefresh();
                                                }
                                            });
                                        }
                                    }else if(shoppingOrderListAdapter.getData().get(position).getReceivedStatus() == 0){
                                        if(shoppingOrderListAdapter.getData().get(position).getShipmentsType() == 3){
                                            // Opens the claim-code screen with the row's id. No
                                            // request is sent from this fragment, so the list does
                                            // not refresh afterwards.
                                            Intent intent = new Intent(getContext(),ClaimCodeActivity.class);
                                            intent.putExtra("id",shoppingOrderListAdapter.getData().get(position).getId());
                                            startActivity(intent);
                                        }else{
                                            //确认签收
                                            UserConfirmOrderParam userConfirmOrderParam = new UserConfirmOrderParam();
                                            userConfirmOrderParam.setOrderId(shoppingOrderListAdapter.getData().get(position).getId());
                                            ShoppingClient.getService(ShoppingServcie.class).userConfirmOrder2(ShoppingUIApp.headerName, ShoppingUIApp.headerContent,userConfirmOrderParam, new UserConfirmOrderCallBack<GetCouponsModel>() {
                                                @Override
                                                public void onRequestBefore() {
                                                }
                                                @Override
                                                public void onError(Response response, int code, Exception e) {
                                                }
                                                @Override
                                                public void onFailure(Request request, Exception e) {
                                                }
                                                @Override
                                                public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                                                    pelredorRefreshLayout.autoRefresh();
                                                }
                                            });
                                        }
                                    }
                                }
                                // This check sits outside the shipmentsStatus test, so a row with
                                // status 1 and receivedStatus 1 offers evaluation whatever its
                                // shipmentsStatus. A confirmation sent just above does not reach
                                // this check, because the row still holds receivedStatus 0 until
                                // the list reloads.
                                if(shoppingOrderListAdapter.getData().get(position).getReceivedStatus() == 1){
                                    //去评价
                                    List<EvaluateModel> evaluateModels = new ArrayList<>();
                                    // One EvaluateModel is built per item in the row. Both id and
                                    // commodityId receive the item's commodity id.
                                    for(int i=0;i<shoppingOrderListAdapter.getData().get(position).getOrderListItemModel().size();i++){
                                        EvaluateModel evaluateModel = new EvaluateModel();
                                        evaluateModel.setCommodityId(shoppingOrderListAdapter.getData().get(position).getOrderListItemModel().get(i).getCommodityId());
                                        evaluateModel.setCommodityImage(shoppingOrderListAdapter.getData().get(position).getOrderListItemModel().get(i).getCommodityCoverImage());
                                        evaluateModel.setCommodityName(shoppingOrderListAdapter.getData().get(position).getOrderListItemModel().get(i).getCommodityName());
                                        // setShopId receives the row's shop id, and setShopOrderId
                                        // below receives the row's id, which is the shop order id.
                                        evaluateModel.setShopId(shoppingOrderListAdapter.getData().get(position).getShopId());
                                        evaluateModel.setId(shoppingOrderListAdapter.getData().get(position).getOrderListItemModel().get(i).getCommodityId());
                                        evaluateModel.setShopOrderId(shoppingOrderListAdapter.getData().get(position).getId());
                                        evaluateModels.add(evaluateModel);
                                    }
                                    // The whole list is handed to the host app's callback with the
                                    // current activity. This fragment does no further work after
                                    // the evaluation.
                                    ShoppingUIApp.buttonCallBack.publishEvaluateCallBack(getActivity(),evaluateModels);
                                }
                            }
                        }
                    }
                }else{
                    // For type 0 rows, id is a shop order id and the shop-order details screen
                    // opens. For type 1 rows, id is the record id and the order details screen
                    // opens. Both screens get the same three extras.
                    if(shoppingOrderListAdapter.getData().get(position).getType() != 1){
                        Intent intent = new Intent(getContext(),ShopOrderDetailsActivity.class);
                        intent.putExtra("id",shoppingOrderListAdapter.getData().get(position).getId());
                        intent.putExtra("type",shoppingOrderListAdapter.getData().get(position).getType());
                        intent.putExtra("orderSequence",shoppingOrderListAdapter.getData().get(position).getOrderSequence());
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(getContext(),OrderDetailsActivity.class);
                        intent.putExtra("id",shoppingOrderListAdapter.getData().get(position).getId());
                        intent.putExtra("type",shoppingOrderListAdapter.getData().get(position).getType());
                        intent.putExtra("orderSequence",shoppingOrderListAdapter.getData().get(position).getOrderSequence());
                        startActivity(intent);
                    }
                }
            }
        });
        pelredorRefreshLayout.setRefreshListener(new PelredorRefreshLayout.onRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so the next load-more asks for page 2.
                currentPage = 1;
                OrderListParam orderListParam = new OrderListParam();
                orderListParam.setCurrent(currentPage);
                orderListParam.setSize(50);
                orderListParam.setStatus(0);
                orderListParam.setUserId(ShoppingUIApp.userId);
                orderListParam.setSearchCount(false);
                ShoppingClient.getService(ShoppingServcie.class).orderList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent,orderListParam, new OrderListCallBack<OrderListModel>() {
                    @Override
                    public void onRequestBefore() {
                    }
                    @Override
                    public void onError(Response response, int code, Exception e) {
                        // No rows are passed on failure. currentPage stays 1, so the next
                        // load-more still asks for page 2.
                        pelredorRefreshLayout.onError();
                    }
                    @Override
                    public void onFailure(Request request, Exception e) {
                        pelredorRefreshLayout.onError();
                    }
                    @Override
                    public void onSuccess(Response response, OrderListModel orderListModel) {
                        List<ShopOrderListModel> shopOrderListModelList = new ArrayList<>();
                        List<OrderListModel.RecordsBean> records = orderListModel.getRecords();
                        for(int i=0;i<records.size();i++){
                            OrderListModel.RecordsBean recordsBean = records.get(i);
                            // Example: a record with status 2, payStatus 1 and two shop orders
                            // gives two type 0 rows. A record with payStatus 0 and three shop
                            // orders gives one type 1 row holding the items of all three.
                            if((int)recordsBean.getStatus() != 0 && (int)recordsBean.getPayStatus() != 0){
                                ShopOrderListModel shopOrderListModel = null;
                                for(int j=0;j<recordsBean.getShopOrders().size();j++){
                                    OrderListModel.RecordsBean.ShopOrdersBean shopOrdersBean = recordsBean.getShopOrders().get(j);
                                    // Each type 0 row copies its status, payStatus, receipt and
                                    // shipment fields from its own shop order. Later clicks
                                    // therefore see per-shop values, not the record's values.
                                    shopOrderListModel = new ShopOrderListModel();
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
                                    List<ShopOrderListItemModel> shopOrderListItemModelList = new ArrayList<>();
                                    for(int k=0;k<shopOrdersBean.getCommodities().size();k++){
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
                                        shopOrderListItemModelList.add(shopOrderListItemModel);
                                    }
                                    shopOrderListModel.setOrderListItemModel(shopOrderListItemModelList);
                                    shopOrderListModelList.add(shopOrderListModel);
                                }
                            }else{
                                // A record that fails the test above and has no shop orders
                                // produces no row at all.
                                if(recordsBean.getShopOrders().size() > 0){
                                    ShopOrderListModel shopOrderListModel = new ShopOrderListModel();
                                    shopOrderListModel.setId(recordsBean.getId());
                                    // The combined row gets fixed values of 0 for evaluate,
                                    // received, pay and shipments status instead of values from
                                    // its shop orders. shipmentsType is never set on it.
                                    shopOrderListModel.setType(1);
                                    shopOrderListModel.setStatus(recordsBean.getStatus());
                                    shopOrderListModel.setDeleteStatus(recordsBean.getDeleteStatus());
                                    shopOrderListModel.setPayAmount(recordsBean.getPayAmount());
                                    shopOrderListModel.setEvaluateStatus(0);
                                    shopOrderListModel.setReceivedStatus(0);
                                    shopOrderListModel.setPayStatus(0);
                                    shopOrderListModel.setShopId("");
                                    shopOrderListModel.setFreightAmount(recordsBean.getFreightAmount());
                                    shopOrderListModel.setShipmentsStatus(0);
                                    shopOrderListModel.setOrderSequence(recordsBean.getOrderSequence());
                                    List<ShopOrderListItemModel> shopOrderListItemModelList = new ArrayList<>();
                                    boolean flag = false;
                                    for(int j=0;j<recordsBean.getShopOrders().size();j++){
                                        OrderListModel.RecordsBean.ShopOrdersBean shopOrdersBean = recordsBean.getShopOrders().get(j);
                                        // Every shop order's shop id is compared with that of shop
                                        // order 0. A single mismatch marks the record as spanning
                                        // several shops.
                                        if(!recordsBean.getShopOrders().get(0).getShopId().equals(recordsBean.getShopOrders().get(j).getShopId())){
                                            flag = true;
                                        }
                                        for(int k=0;k<shopOrdersBean.getCommodities().size();k++){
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
                                            shopOrderListItemModelList.add(shopOrderListItemModel);
                                        }
                                        // The same list object is set on each pass, so after the
                                        // loop the row holds the items of every shop order in
                                        // order.
                                        shopOrderListModel.setOrderListItemModel(shopOrderListItemModelList);
                                    }
                                    // A record spanning several shops gets the fixed name below.
                                    // Otherwise the first shop order's name is used.
                                    if(flag){
                                        shopOrderListModel.setName("示例商城");
                                    }else{
                                        shopOrderListModel.setName(recordsBean.getShopOrders().get(0).getShopName());
                                    }
                                    shopOrderListModelList.add(shopOrderListModel);
                                }
                            }
                        }
                        // The mapped rows go to the layout tagged as page 1. Records that map to
                        // no row leave the list shorter than the 50 requested.
                        pelredorRefreshLayout.onSuccess(shopOrderListModelList,currentPage);
                    }
                });
            }
        });
        pelredorRefreshLayout.setLoadMoreListener(new PelredorRefreshLayout.onLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request is sent, so it names the page
                // being fetched. A failed request winds it back.
                currentPage = currentPage + 1;
                OrderListParam orderListParam = new OrderListParam();
                orderListParam.setCurrent(currentPage);
                orderListParam.setSize(50);
                orderListParam.setStatus(0);
                orderListParam.setUserId(ShoppingUIApp.userId);
                orderListParam.setSearchCount(false);
                ShoppingClient.getService(ShoppingServcie.class).orderList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent,orderListParam, new OrderListCallBack<OrderListModel>() {
                    @Override
                    public void onRequestBefore() {
                    }
                    @Override
                    public void onError(Response response, int code, Exception e) {
                        // Example: if page 3 fails, currentPage drops back to 2, so the next
                        // load-more asks for page 3 again.
                        currentPage = currentPage - 1;
                        pelredorRefreshLayout.onError();
                    }
                    @Override
                    public void onFailure(Request request, Exception e) {
                        currentPage = currentPage - 1;
                        pelredorRefreshLayout.onError();
                    }
                    @Override
                    public void onSuccess(Response response, OrderListModel orderListModel) {
                        // This mapping is the same as the refresh listener's, record by record.
                        List<ShopOrderListModel> shopOrderListModelList = new ArrayList<>();
                        List<OrderListModel.RecordsBean> records = orderListModel.getRecords();
                        for(int i=0;i<records.size();i++){
                            OrderListModel.RecordsBean recordsBean = records.get(i);
                            if((int)recordsBean.getStatus() != 0 && (int)recordsBean.getPayStatus() != 0){
                                ShopOrderListModel shopOrderListModel = null;
                                for(int j=0;j<recordsBean.getShopOrders().size();j++){
                                    OrderListModel.RecordsBean.ShopOrdersBean shopOrdersBean = recordsBean.getShopOrders().get(j);
                                    shopOrderListModel = new ShopOrderListModel();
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
                                    List<ShopOrderListItemModel> shopOrderListItemModelList = new ArrayList<>();
                                    for(int k=0;k<shopOrdersBean.getCommodities().size();k++){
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
                                        shopOrderListItemModelList.add(shopOrderListItemModel);
                                    }
                                    shopOrderListModel.setOrderListItemModel(shopOrderListItemModelList);
                                    shopOrderListModelList.add(shopOrderListModel);
                                }
                            }else{
                                if(recordsBean.getShopOrders().size() > 0){
                                    ShopOrderListModel shopOrderListModel = new ShopOrderListModel();
                                    shopOrderListModel.setId(recordsBean.getId());
                                    shopOrderListModel.setType(1);
                                    shopOrderListModel.setStatus(recordsBean.getStatus());
                                    shopOrderListModel.setDeleteStatus(recordsBean.getDeleteStatus());
                                    shopOrderListModel.setPayAmount(recordsBean.getPayAmount());
                                    shopOrderListModel.setEvaluateStatus(0);
                                    shopOrderListModel.setReceivedStatus(0);
                                    shopOrderListModel.setPayStatus(0);
                                    shopOrderListModel.setShopId("");
                                    shopOrderListModel.setFreightAmount(recordsBean.getFreightAmount());
                                    shopOrderListModel.setShipmentsStatus(0);
                                    shopOrderListModel.setOrderSequence(recordsBean.getOrderSequence());
                                    List<ShopOrderListItemModel> shopOrderListItemModelList = new ArrayList<>();
                                    boolean flag = false;
                                    for(int j=0;j<recordsBean.getShopOrders().size();j++){
                                        OrderListModel.RecordsBean.ShopOrdersBean shopOrdersBean = recordsBean.getShopOrders().get(j);
                                        if(!recordsBean.getShopOrders().get(0).getShopId().equals(recordsBean.getShopOrders().get(j).getShopId())){
                                            flag = true;
                                        }
                                        for(int k=0;k<shopOrdersBean.getCommodities().size();k++){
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
                                            shopOrderListItemModelList.add(shopOrderListItemModel);
                                        }
                                        shopOrderListModel.setOrderListItemModel(shopOrderListItemModelList);
                                    }
                                    if(flag){
                                        shopOrderListModel.setName("示例商城");
                                    }else{
                                        shopOrderListModel.setName(recordsBean.getShopOrders().get(0).getShopName());
                                    }
                                    shopOrderListModelList.add(shopOrderListModel);
                                }
                            }
                        }
                        // currentPage here is the page that was just fetched, so the layout
                        // receives each page's rows with their own number.
                        pelredorRefreshLayout.onSuccess(shopOrderListModelList,currentPage);
                    }
                });
            }
        });
        // Called only after both listeners are set, so any refresh it starts finds the listeners
        // in place.
        pelredorRefreshLayout.autoRefresh();
        return rootView;
    }

    /**
     * Each row is deleted by two requests, by shop order id and by order sequence, and the one
     * that does not match the row's kind may fail. Only a second failure means the row was not
     * deleted: the user is told and the list reloads from page 1.
     */
    private void deleteFailed(int[] failures) {
        // The array is incremented before the test, so the message and reload happen once, at the
        // second failure, and only when both requests have failed.
        if (++failures[0] == 2) {
            // getContext returns null once the fragment is detached, so a failure that arrives
            // late skips the message but still reloads.
            if (getContext() != null) {
                Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
            }
            if (pelredorRefreshLayout != null) {
                pelredorRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * This method loads page 1 directly, without the layout's refresh listener, and maps records
     * exactly as the refresh listener does. It requests 50 rows per page.
     */
    public void aotoRefresh() {
        // Resets the page the same way a refresh does, so a later load-more continues from page 2.
        currentPage = 1;
        OrderListParam orderListParam = new OrderListParam();
        orderListParam.setCurrent(currentPage);
        orderListParam.setSize(50);
        orderListParam.setStatus(0);
        orderListParam.setUserId(ShoppingUIApp.userId);
        orderListParam.setSearchCount(false);
        ShoppingClient.getService(ShoppingServcie.class).orderList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent,orderListParam, new OrderListCallBack<OrderListModel>() {
            @Override
            public void onRequestBefore() {
            }
            // Unlike the listeners, a failure here does not call onError on the layout, and no
            // rows are passed to it.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
            @Override
            public void onFailure(Request request, Exception e) {
            }
            @Override
            public void onSuccess(Response response, OrderListModel orderListModel) {
                List<ShopOrderListModel> shopOrderListModelList = new ArrayList<>();
                List<OrderListModel.RecordsBean> records = orderListModel.getRecords();
                for(int i=0;i<records.size();i++){
                    OrderListModel.RecordsBean recordsBean = records.get(i);
                    if((int)recordsBean.getStatus() != 0 && (int)recordsBean.getPayStatus() != 0){
                        ShopOrderListModel shopOrderListModel = null;
                        for(int j=0;j<recordsBean.getShopOrders().size();j++){
                            OrderListModel.RecordsBean.ShopOrdersBean shopOrdersBean = recordsBean.getShopOrders().get(j);
                            shopOrderListModel = new ShopOrderListModel();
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
                            List<ShopOrderListItemModel> shopOrderListItemModelList = new ArrayList<>();
                            for(int k=0;k<shopOrdersBean.getCommodities().size();k++){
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
                                shopOrderListItemModelList.add(shopOrderListItemModel);
                            }
                            shopOrderListModel.setOrderListItemModel(shopOrderListItemModelList);
                            shopOrderListModelList.add(shopOrderListModel);
                        }
                    }else{
                        if(recordsBean.getShopOrders().size() > 0){
                            ShopOrderListModel shopOrderListModel = new ShopOrderListModel();
                            shopOrderListModel.setId(recordsBean.getId());
                            shopOrderListModel.setType(1);
                            shopOrderListModel.setStatus(recordsBean.getStatus());
                            shopOrderListModel.setDeleteStatus(recordsBean.getDeleteStatus());
                            shopOrderListModel.setPayAmount(recordsBean.getPayAmount());
                            shopOrderListModel.setEvaluateStatus(0);
                            shopOrderListModel.setReceivedStatus(0);
                            shopOrderListModel.setPayStatus(0);
                            shopOrderListModel.setShopId("");
                            shopOrderListModel.setFreightAmount(recordsBean.getFreightAmount());
                            shopOrderListModel.setShipmentsStatus(0);
                            shopOrderListModel.setOrderSequence(recordsBean.getOrderSequence());
                            List<ShopOrderListItemModel> shopOrderListItemModelList = new ArrayList<>();
                            boolean flag = false;
                            for(int j=0;j<recordsBean.getShopOrders().size();j++){
                                OrderListModel.RecordsBean.ShopOrdersBean shopOrdersBean = recordsBean.getShopOrders().get(j);
                                if(!recordsBean.getShopOrders().get(0).getShopId().equals(recordsBean.getShopOrders().get(j).getShopId())){
                                    flag = true;
                                }
                                for(int k=0;k<shopOrdersBean.getCommodities().size();k++){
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
                                    shopOrderListItemModelList.add(shopOrderListItemModel);
                                }
                                shopOrderListModel.setOrderListItemModel(shopOrderListItemModelList);
                            }
                            if(flag){
                                shopOrderListModel.setName("示例商城");
                            }else{
                                shopOrderListModel.setName(recordsBean.getShopOrders().get(0).getShopName());
                            }
                            shopOrderListModelList.add(shopOrderListModel);
                        }
                    }
                }
                // Rows reach the layout as page 1, just as a completed refresh passes them.
                pelredorRefreshLayout.onSuccess(shopOrderListModelList,currentPage);
            }
        });
    }
}
