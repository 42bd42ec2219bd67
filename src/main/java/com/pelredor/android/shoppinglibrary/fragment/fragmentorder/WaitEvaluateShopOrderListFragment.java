/*
 * Shows a paged list of the current user's shop orders, fetched with filters for paid, received,
 * not deleted and not yet evaluated orders, and turns taps on row buttons into cancel, delete,
 * confirm-receipt, payment, claim-code, evaluation or detail actions. onCreateView connects a
 * PelredorRefreshLayout to a ShoppingOrderListAdapter and installs two listeners. The refresh
 * listener reloads page 1 and the load-more listener fetches the next page, and both share
 * currentPage and pass converted ShopOrderListModel rows to the layout with that page number. Row
 * actions call ShoppingClient services with the ShoppingUIApp header values, and the
 * state-changing calls trigger autoRefresh on success so the list is reloaded from the server.
 * onStart asks for another reload each time the fragment starts with its view in place.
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

public class WaitEvaluateShopOrderListFragment extends Fragment {
    /**
     * Set in onCreateView and null before that, which is why onStart checks it. It holds the
     * adapter, runs pull-to-refresh and load-more through the two listeners, and receives each
     * page through onSuccess(models, page) or onError().
     */
    PelredorRefreshLayout pelredorRefreshLayout;
    /**
     * Page number sent as current in both list requests. Refresh sets it to 1, load-more adds 1
     * before sending, and a failed load-more takes 1 away. Example: after a refresh it is 1, the
     * first load-more asks for page 2, and if that request fails it goes back to 1, so the next
     * load-more asks for page 2 again.
     */
    private int currentPage;
    /**
     * Registered with the layout through setAdapter in onCreateView. The click handler reads
     * orders from its getData() list by position, and the delete action removes a row from that
     * list directly.
     */
    ShoppingOrderListAdapter shoppingOrderListAdapter;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them, for example
     * after a configuration change.
     */
    public WaitEvaluateShopOrderListFragment() {
    }

    /**
     * Attaches an empty arguments Bundle. Every instance is set up the same way, because the list
     * filter comes from ShoppingUIApp statics, not from arguments.
     */
    public static WaitEvaluateShopOrderListFragment newInstance() {
        WaitEvaluateShopOrderListFragment fragment = new WaitEvaluateShopOrderListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each call inflates a new view, creates a new adapter, installs the click, refresh and
     * load-more listeners, and ends by asking the layout to refresh. The fields are replaced on
     * each call, so the listeners always refer to the latest layout and adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.shopping_order_lsegerefresh_fragment, container, false);
        pelredorRefreshLayout=(PelredorRefreshLayout)rootView.findViewById(R.id.pelredorRefreshLayout);
        // Both list requests below also send setSize(50), so this value and those two should be
        // changed together.
        pelredorRefreshLayout.setPageSize(50);
        shoppingOrderListAdapter=new ShoppingOrderListAdapter();
        pelredorRefreshLayout.setAdapter(shoppingOrderListAdapter);
        // Dispatches on the id of the tapped child view. comment opens the claim-code screen,
        // cancelLinear may cancel, deleteIcon deletes, and take_goods pays, confirms receipt or
        // evaluates. Any other child opens the details screen when the row's type is not 1, and
        // rows built by the list requests in this fragment always get type 0.
        shoppingOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The callbacks below look up the order by this index when they run, not when the
                // tap happens. If the list has reloaded in the meantime, they read whatever order
                // then occupies that index. The evaluation callbacks instead use the order read at
                // tap time.
                if(view.getId()==R.id.comment){
                    Intent intent=new Intent(getContext(),ClaimCodeActivity.class);
                    // The claim-code screen gets the order's id under the key "id", not its
                    // orderSequence.
                    intent.putExtra("id",shoppingOrderListAdapter.getData().get(position).getId());
                    startActivity(intent);
                }else if(view.getId()==R.id.cancelLinear){
                    // Cancelling depends on the label the row currently shows. The dialog appears
                    // only when cancelTextView's text equals that exact literal, so whatever sets
                    // that label decides whether a row can be cancelled from here.
                    TextView textView=(TextView)view.findViewById(R.id.cancelTextView);
                    if(textView.getText().toString().equals("取消订单")){
                        // setCancelable(false) and setCanceledOnTouchOutside(false) stop back
                        // presses and outside taps from dismissing the dialog. Only the positive
                        // button has a listener, so it is the only one that sends a request.
                        new CircleDialog.Builder(getActivity())
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setText("是否确认取消订单？")
                                .setWidth(0.7f)
                                .setNegative("否", null)
                                .setPositive("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The cancel request is keyed by orderSequence. A success
                                        // reloads the list. The failure and error callbacks are
                                        // empty, so in those cases the row stays as it was and
                                        // nothing is shown to the user.
                                        ShoppingClient.getService(ShoppingServcie.class).cancelOrder(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, new CancelOrderParam(shoppingOrderListAdapter.getData().get(position).getOrderSequence()), new CancelOrderCallBack<GetCouponsModel>() {
                                            @Override
                                            public void onRequestBefore() {

                                            }
                                            @Override
                                            public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                                                pelredorRefreshLayout.autoRefresh();
                                            }

                                            @Override
                                            public void onFailure(Request request, Exception e) {

                                            }

                                            @Override
                                            public void onError(Response response, int code, Exception e) {

                                            }
                                        });
                                    }
                                })
                                .show();
                    }
                }else if(view.getId()==R.id.deleteIcon) {
                    // Same non-dismissable confirmation as for cancel. Only the positive button
                    // starts the deletion.
                    new CircleDialog.Builder(getActivity())
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setText("是否确认删除订单？")
                            .setWidth(0.7f)
                            .setNegative("否", null)
                            .setPositive("是", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //删除订单
                                    DeleteShopOrderParam param=new DeleteShopOrderParam();
                                    // Two independent delete requests follow: deleteShopOrder with
                                    // the order's id, then deleteOrder with its orderSequence.
                                    // Both values are read here, before the row is removed further
                                    // down. If the removal came first, these reads would pick up
                                    // the following order or go past the end of the list.
                                    param.setOrderId(shoppingOrderListAdapter.getData().get(position).getId());
                                    // Each delete request refreshes on its own success, so when
                                    // both succeed autoRefresh is called twice.
                                    ShoppingClient.getService(ShoppingServcie.class).deleteShopOrder(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new DeleteShopOrderCallBack<GetCouponsModel>() {
                                        @Override
                                        public void onRequestBefore() {

                                        }

                                        @Override
                                        public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                                            pelredorRefreshLayout.autoRefresh();
                                        }

                                        @Override
                                        public void onFailure(Request request, Exception e) {

                                        }

                                        @Override
                                        public void onError(Response response, int code, Exception e) {

                                        }
                                    });
                                    //删除订单
                                    DeleteOrderParam param1=new DeleteOrderParam();
                                    param1.setOrderSequence(shoppingOrderListAdapter.getData().get(position).getOrderSequence());
                                    ShoppingClient.getService(ShoppingServcie.class).deleteOrder(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param1, new DeleteOrderCallBack<GetCouponsModel>() {
                                        @Override
                                        public void onRequestBefore() {

                                        }

                                        @Override
                                        public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                                            pelredorRefreshLayout.autoRefresh();
                                        }

                                        @Override
                                        public void onFailure(Request request, Exception e) {

                                        }

                                        @Override
                                        public void onError(Response response, int code, Exception e) {

                                        }
                                    });

                                    // The row is dropped from the adapter as soon as both delete
                                    // requests are sent, not inside their callbacks. A successful
                                    // delete reloads from page 1, as the later rows move up.
                                    shoppingOrderListAdapter.getData().remove(position);
                                    // The row was removed from getData() directly rather than
                                    // through an adapter method, so the whole list is redrawn to
                                    // match.
                                    shoppingOrderListAdapter.notifyDataSetChanged();
                                }
                            })
                            .show();
                }else if(view.getId()==R.id.take_goods){
                    // Three cases. If payStatus is 0 and status is not 0, the payment screen
                    // opens. If payStatus is not 0 and status is 1, the user confirms receipt when
                    // receivedStatus is 0 and evaluates otherwise. Every other combination of
                    // these fields does nothing.
                    if(shoppingOrderListAdapter.getData().get(position).getPayStatus()==0){
                        if(shoppingOrderListAdapter.getData().get(position).getStatus()!=0){

                            // Built from the action string in ShoppingUIApp.pay rather than a
                            // class, so the activity that declares that action handles the
                            // payment.
                            Intent intent=new Intent(ShoppingUIApp.pay);
                            // price is the int sum of every item's payAmount, and freightAmount is
                            // not added. Example: items with payAmount 300 and 0 give price 300
                            // and isSelected false. An order whose items are all 0 gives price 0
                            // and isSelected true.
                            int price=0;
                            for(int i=0;i<shoppingOrderListAdapter.getData().get(position).getOrderListItemModel().size();i++){
                                price=price+shoppingOrderListAdapter.getData().get(position).getOrderListItemModel().get(i).getPayAmount();
                            }
                            if(price<=0){
                                intent.putExtra("isSelected",true);
                            }else{
                                intent.putExtra("isSelected",false);
                            }
                            intent.putExtra("price",price);
                            // The payment screen gets the orderSequence under "orderNumber", not
                            // the id used by most other actions.
                            intent.putExtra("orderNumber",shoppingOrderListAdapter.getData().get(position).getOrderSequence());
                            startActivity(intent);
                        }
                    }else if(shoppingOrderListAdapter.getData().get(position).getStatus()!=0){
                            if(shoppingOrderListAdapter.getData().get(position).getStatus()==1){
                                //0未收货
                                if(shoppingOrderListAdapter.getData().get(position).getReceivedStatus()==0){
                                    // Confirmation dialog for receipt, shown only when
                                    // receivedStatus is 0.
                                    new CircleDialog.Builder(getActivity())
                                            .setCanceledOnTouchOutside(false)
                                            .setCancelable(false)
                                            .setText("是否确认收货？")
                                            .setWidth(0.7f)
                                            .setNegative("否", null)
                                            .setPositive("是", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    UserConfirmOrderParam param=new UserConfirmOrderParam();
                                                    // Receipt is confirmed by the order's id through
                                                    // userConfirmOrder2. A success reloads the list, and
                                                    // the empty failure and error callbacks leave the
                                                    // row unchanged.
                                                    param.setOrderId(shoppingOrderListAdapter.getData().get(position).getId());
                                                    ShoppingClient.getService(ShoppingServcie.class).userConfirmOrder2(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new UserConfirmOrderCallBack<GetCouponsModel>() {
                                                        @Override
                                                        public void onRequestBefore() {

                                                        }
                                                        @Override
                                                        public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                                                            pelredorRefreshLayout.autoRefresh();
                                                        }
                                                        @Override
                                                        public void onFailure(Request request, Exception e) {

                                                        }

                                                        @Override
                                                        public void onError(Response response, int code, Exception e) {

                                                        }
                                                    });
                                                }
                                            })
                                            .show();
                                }else{
                                    // Evaluation first looks for a record linked to this order. If
                                    // one exists, its process details and then the worker profile
                                    // are fetched so that worker fields can be added to each
                                    // evaluation entry. Every failure along this chain, apart from
                                    // onFailure, still opens evaluation, just with fewer fields. A
                                    // reply that comes after the user has left the list opens nothing.
                                    QueryByShopOrderSequenceParam queryByShopOrderSequenceParam=new QueryByShopOrderSequenceParam();
                                    // The order is captured here as a final local so the nested
                                    // callbacks can read it after the list has changed.
                                    final ShopOrderListModel order=shoppingOrderListAdapter.getData().get(position);
                                    // The lookup param's orderSequence field is given the order's
                                    // id.
                                    queryByShopOrderSequenceParam.setOrderSequence( shoppingOrderListAdapter.getData().get(position).getId());
                                    // This request passes null for both header arguments, while
                                    // every other request here passes ShoppingUIApp.headerName and
                                    // headerContent.
                                    ShoppingClient.getService(ShoppingServcie.class).queryByShopOrderSequence(null, null, queryByShopOrderSequenceParam, new QueryByShopOrderSequenceCallBack<QueryByShopOrderSequenceModel>() {
                               @Override
                                        public void onRequestBefore() {

                                        }

                                        @Override
                                        public void onSuccess(Response response, QueryByShopOrderSequenceModel queryByShopOrderSequenceModel) {
                                            // The reply can arrive after the fragment is detached.
                                            // There getContext() returns null and
                                            // startActivityForResult throws IllegalStateException,
                                            // so the chain stops here.
                                            if (!isAdded()) {
                                                return;
                                            }
                                            // A null model is taken to mean no linked record, so
                                            // evaluation opens at once without worker fields.
                                            if(queryByShopOrderSequenceModel==null){
                                                // One EvaluateModel per item in the order. The
                                                // item's commodity id, cover image, name and id are
                                                // copied, and the shop id, shop name and order id
                                                // come from the order. Example: an order with 3
                                                // items produces a list of 3 entries that all share
                                                // one shopOrderId.
                                                List<EvaluateModel> evaluateModels = new ArrayList<EvaluateModel>();
                                                for(int i=0;i<order.getOrderListItemModel().size();i++){
                                                    EvaluateModel evaluateModel=new EvaluateModel();
                                                    evaluateModel.setCommodityId(order.getOrderListItemModel().get(i).getCommodityId());
                                                    evaluateModel.setCommodityImage(order.getOrderListItemModel().get(i).getCommodityCoverImage());
                                                    evaluateModel.setCommodityName(order.getOrderListItemModel().get(i).getCommodityName());
                                                    evaluateModel.setShopId(order.getShopId());
                                                    evaluateModel.setId(order.getOrderListItemModel().get(i).getId());
                                                    evaluateModel.setShopName(order.getName());
                                                    evaluateModel.setShopOrderId(order.getId());
                                                    evaluateModels.add(evaluateModel);
                                                }
                                                Intent intent=new Intent(getContext(),EvaluateActivity.class);
                                                // ArrayList is Serializable, but each EvaluateModel
                                                // must also be Serializable for the extra to be
                                                // written when the Intent is sent.
                                                intent.putExtra("list",(Serializable) evaluateModels);
                                                // Request code 1001 tags the evaluation screen's
                                                // result for this fragment.
                                                startActivityForResult(intent,1001);
                                                return;
                                            }
                                            // 有关联单据时，查询流程详情以带上工作人员信息
                                            final WfProcessDetailsParam wfProcessDetailsParam=new WfProcessDetailsParam();
                                            // Process details are fetched by the linked record's
                                            // id.
                                            wfProcessDetailsParam.setId(queryByShopOrderSequenceModel.getId());
                                            ShoppingClient.getService(ShoppingServcie.class).wfProcessDetails(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, wfProcessDetailsParam, new WfProcessDetailsCallBack<WfProcessDetailsModel>() {
                                                @Override
                                                public void onRequestBefore() {

                                                }

                                                @Override
                                                public void onSuccess(Response response, WfProcessDetailsModel wfProcessDetailsModel) {
                                                    // The worker lookup uses the process's workAppId,
                                                    // turned into a string with String.valueOf, and its
                                                    // workerId.
                                                    final UserWorkingQueryByIdParam userWorkingQueryByIdParam=new UserWorkingQueryByIdParam();
                                                    userWorkingQueryByIdParam.setAppId(String.valueOf(wfProcessDetailsModel.getWorkAppId()));
                                                    userWorkingQueryByIdParam.setUserId(wfProcessDetailsModel.getWorkerId());
                                                    ShoppingClient.getService(ShoppingServcie.class).userWorkingQueryById(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, userWorkingQueryByIdParam, new UserWorkingQueryByIdCallBack<WorkingModel>() {
                                                        @Override
                                                        public void onRequestBefore() {

                                                        }

                                                        @Override
                                                        public void onSuccess(Response response, WorkingModel workingModel) {
                                                            // The same attachment check as above, because this
                                                            // reply comes after two network round trips.
                                                            if (!isAdded()) {
                                                                return;
                                                            }
                                                            // Same entries as the no-record path, plus the
                                                            // worker's user id, avatar and work name. ksOrderId
                                                            // is set to the linked record's id, not the shop
                                                            // order id.
                                                            List<EvaluateModel> evaluateModels = new ArrayList<EvaluateModel>();
                                                            for(int i=0;i<order.getOrderListItemModel().size();i++){
                                                                EvaluateModel evaluateModel=new EvaluateModel();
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
                                                                evaluateModels.add(evaluateModel);
                                                            }
                                                            Intent intent=new Intent(getContext(),EvaluateActivity.class);
                                                            intent.putExtra("list",(Serializable) evaluateModels);
                                                            startActivityForResult(intent,1001);
                                                        }

                                                        @Override
                                                        public void onFailure(Request request, Exception e) {

                                                        }

                                                        @Override
                                                        public void onError(Response response, int code, Exception e) {
                                                            // If the worker lookup returns an error, evaluation
                                                            // still opens, with entries built the same way as
                                                            // when there is no linked record.
                                                            if (!isAdded()) {
                                                                return;
                                                            }
                                                            List<EvaluateModel> evaluateModels = new ArrayList<EvaluateModel>();
                                                            for(int i=0;i<order.getOrderListItemModel().size();i++){
                                                                EvaluateModel evaluateModel=new EvaluateModel();
                                                                evaluateModel.setCommodityId(order.getOrderListItemModel().get(i).getCommodityId());
                                                                evaluateModel.setCommodityImage(order.getOrderListItemModel().get(i).getCommodityCoverImage());
                                                                evaluateModel.setCommodityName(order.getOrderListItemModel().get(i).getCommodityName());
                                                                evaluateModel.setShopId(order.getShopId());
                                                                evaluateModel.setId(order.getOrderListItemModel().get(i).getId());
                                                                evaluateModel.setShopName(order.getName());
                                                                evaluateModel.setShopOrderId(order.getId());
                                                                evaluateModels.add(evaluateModel);
                                                            }
                                                            Intent intent=new Intent(getContext(),EvaluateActivity.class);
                                                            intent.putExtra("list",(Serializable) evaluateModels);
                                                            startActivityForResult(intent,1001);
                                                        }
                                                    });

                                                }

                                                @Override
                                                public void onFailure(Request request, Exception e) {

                                                }

                                                @Override
                                                public void onError(Response response, int code, Exception e) {
                                                    // If the process-details request returns an error,
                                                    // evaluation opens without worker fields and the
                                                    // worker lookup is never sent.
                                                    if (!isAdded()) {
                                                        return;
                                                    }
                                                    List<EvaluateModel> evaluateModels = new ArrayList<EvaluateModel>();
                                                    for(int i=0;i<order.getOrderListItemModel().size();i++){
                                                        EvaluateModel evaluateModel=new EvaluateModel();
                                                        evaluateModel.setCommodityId(order.getOrderListItemModel().get(i).getCommodityId());
                                                        evaluateModel.setCommodityImage(order.getOrderListItemModel().get(i).getCommodityCoverImage());
                                                        evaluateModel.setCommodityName(order.getOrderListItemModel().get(i).getCommodityName());
                                                        evaluateModel.setShopId(order.getShopId());
                                                        evaluateModel.setId(order.getOrderListItemModel().get(i).getId());
                                                        evaluateModel.setShopName(order.getName());
                                                        evaluateModel.setShopOrderId(order.getId());
                                                        evaluateModels.add(evaluateModel);
                                                    }
                                                    Intent intent=new Intent(getContext(),EvaluateActivity.class);
                                                    intent.putExtra("list",(Serializable) evaluateModels);
                                                    startActivityForResult(intent,1001);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFailure(Request request, Exception e) {

                                        }

                                        @Override
                                        public void onError(Response response, int code, Exception e) {
                                            // If the linked-record lookup returns an error,
                                            // evaluation opens directly from the captured order.
                                            if (!isAdded()) {
                                                return;
                                            }

                                        List<EvaluateModel> evaluateModels = new ArrayList<EvaluateModel>();
                                        for(int i=0;i<order.getOrderListItemModel().size();i++){
                                            EvaluateModel evaluateModel=new EvaluateModel();
                                            evaluateModel.setCommodityId(order.getOrderListItemModel().get(i).getCommodityId());
                                            evaluateModel.setCommodityImage(order.getOrderListItemModel().get(i).getCommodityCoverImage());
                                            evaluateModel.setCommodityName(order.getOrderListItemModel().get(i).getCommodityName());
                                            evaluateModel.setShopId(order.getShopId());
                                            evaluateModel.setId(order.getOrderListItemModel().get(i).getId());
                                            evaluateModel.setShopName(order.getName());
                                            evaluateModel.setShopOrderId(order.getId());
                                            evaluateModels.add(evaluateModel);
                                        }
                                        Intent intent=new Intent(getContext(),EvaluateActivity.class);
                                        intent.putExtra("list",(Serializable) evaluateModels);
                                        startActivityForResult(intent,1001);
                                        }
                                    });

                                }
                            }
                        }
                }else if(shoppingOrderListAdapter.getData().get(position).getType()!=1){
                            // The details screen gets the id, the type and the orderSequence, so
                            // it can use either key.
                            Intent intent=new Intent(getContext(),ShopOrderDetailsActivity.class);
                            intent.putExtra("id",shoppingOrderListAdapter.getData().get(position).getId());
                            intent.putExtra("type",shoppingOrderListAdapter.getData().get(position).getType());
                            intent.putExtra("orderSequence",shoppingOrderListAdapter.getData().get(position).getOrderSequence());
                            startActivity(intent);
                        }

            }
        });
        pelredorRefreshLayout.setRefreshListener(new PelredorRefreshLayout.onRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before the request is built, so the next load-more asks for page 2.
                currentPage=1;
                OrderShopListParam orderShopListParam=new OrderShopListParam();

                // The filter fields here must stay the same as in the load-more request. If the
                // two differ, later pages come from a different set of orders than page 1.
                orderShopListParam.setCurrent(currentPage);
                orderShopListParam.setSize(50);
                //有效
                orderShopListParam.setStatus(1);
                orderShopListParam.setDeleteStatus(0);
                orderShopListParam.setEvaluateStatus(0);
                // ShoppingUIApp.userId must already be set when a refresh runs, because every page
                // is requested for that user.
                orderShopListParam.setUserId(ShoppingUIApp.userId);
                orderShopListParam.setReceivedStatus(1);
                orderShopListParam.setPayStatus(1);
                orderShopListParam.setSearchCount(false);
                ShoppingClient.getService(ShoppingServcie.class).orderShopList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, orderShopListParam, new OrderShopListCallBack<OrderShopListModel>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onSuccess(Response response, OrderShopListModel orderShopListModel) {
                        // Each server record becomes one ShopOrderListModel with a nested item
                        // list. The loops expect getRecords() and every getCommodities() to be
                        // non-null, and an empty records list produces an empty page.
                        List<ShopOrderListModel> models=new ArrayList<ShopOrderListModel>();
                        List<OrderShopListModel.RecordsBean> records=orderShopListModel.getRecords();

                        for(int i=0;i<records.size();i++){
                            OrderShopListModel.RecordsBean recordsBean=records.get(i);
                            //封装成单个订单
                            ShopOrderListModel shopOrderListModel=new ShopOrderListModel();
                            shopOrderListModel.setId(recordsBean.getId());
                            // Every row gets type 0, which lets the details branch of the click
                            // handler open it.
                            shopOrderListModel.setType(0);
                            shopOrderListModel.setShipmentsType(recordsBean.getShipmentsType());
                            shopOrderListModel.setShipmentsStatus(recordsBean.getShipmentsStatus());
                            shopOrderListModel.setOrderSequence(recordsBean.getOrderSequence());
                            shopOrderListModel.setDeleteStatus(recordsBean.getDeleteStatus());
                            shopOrderListModel.setEvaluateStatus(recordsBean.getEvaluateStatus());
                            shopOrderListModel.setReceivedStatus(recordsBean.getReceivedStatus());
                            shopOrderListModel.setStatus(recordsBean.getStatus());
                            shopOrderListModel.setPayStatus(recordsBean.getPayStatus());
                            //设置商铺名称
                            shopOrderListModel.setName(recordsBean.getShopName());
                            shopOrderListModel.setShopId(recordsBean.getShopId());
                            shopOrderListModel.setFreightAmount(recordsBean.getFreightAmount());
                            List<ShopOrderListItemModel> orderListItemModels=new ArrayList<ShopOrderListItemModel>();
                            //并不判断是否已经完成
                            for(int k=0;k<recordsBean.getCommodities().size();k++){
                                OrderShopListModel.RecordsBean.CommoditiesBean commoditiesBean=recordsBean.getCommodities().get(k);
                                ShopOrderListItemModel shopOrderListItemModel=new ShopOrderListItemModel();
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
                                orderListItemModels.add(shopOrderListItemModel);
                            }
                            shopOrderListModel.setOrderListItemModel(orderListItemModels);
                            models.add(shopOrderListModel);
                        }

                        // For a refresh the page number passed with the rows is always 1.
                        pelredorRefreshLayout.onSuccess(models,currentPage);
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        // Failure and error are handled the same way. currentPage stays at 1
                        // because the refresh set it before sending.
                        pelredorRefreshLayout.onError();
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        pelredorRefreshLayout.onError();
                    }
                });
            }
        });
        pelredorRefreshLayout.setLoadMoreListener(new PelredorRefreshLayout.onLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request is sent. A failed request lowers
                // it again, and a refresh resets it.
                currentPage++;
                OrderShopListParam orderShopListParam=new OrderShopListParam();

                // currentPage has already been advanced, so this asks for the page after the last
                // one loaded.
                orderShopListParam.setCurrent(currentPage);
                orderShopListParam.setSize(50);
                //有效
                orderShopListParam.setStatus(1);
                orderShopListParam.setDeleteStatus(0);
                orderShopListParam.setEvaluateStatus(0);
                orderShopListParam.setUserId(ShoppingUIApp.userId);
                // The same filter values as the refresh request. payStatus and receivedStatus are
                // set in a different order, which makes no difference to the param.
                orderShopListParam.setPayStatus(1);
                orderShopListParam.setReceivedStatus(1);
                orderShopListParam.setSearchCount(false);
                ShoppingClient.getService(ShoppingServcie.class).orderShopList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, orderShopListParam, new OrderShopListCallBack<OrderShopListModel>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onSuccess(Response response, OrderShopListModel orderShopListModel) {
                        // The conversion is the same as in the refresh callback, and any change to
                        // the row or item mapping has to be made in both places.
                        List<ShopOrderListModel> models=new ArrayList<ShopOrderListModel>();
                        List<OrderShopListModel.RecordsBean> records=orderShopListModel.getRecords();

                        for(int i=0;i<records.size();i++){
                            OrderShopListModel.RecordsBean recordsBean=records.get(i);
                            //封装成单个订单
                            ShopOrderListModel shopOrderListModel=new ShopOrderListModel();
                            shopOrderListModel.setId(recordsBean.getId());
                            shopOrderListModel.setType(0);
                            shopOrderListModel.setShipmentsType(recordsBean.getShipmentsType());
                            shopOrderListModel.setShipmentsStatus(recordsBean.getShipmentsStatus());
                            shopOrderListModel.setOrderSequence(recordsBean.getOrderSequence());
                            shopOrderListModel.setDeleteStatus(recordsBean.getDeleteStatus());
                            shopOrderListModel.setEvaluateStatus(recordsBean.getEvaluateStatus());
                            shopOrderListModel.setReceivedStatus(recordsBean.getReceivedStatus());
                            shopOrderListModel.setStatus(recordsBean.getStatus());
                            shopOrderListModel.setPayStatus(recordsBean.getPayStatus());
                            //设置商铺名称
                            shopOrderListModel.setName(recordsBean.getShopName());
                            shopOrderListModel.setShopId(recordsBean.getShopId());
                            shopOrderListModel.setFreightAmount(recordsBean.getFreightAmount());
                            List<ShopOrderListItemModel> orderListItemModels=new ArrayList<ShopOrderListItemModel>();
                            //并不判断是否已经完成
                            for(int k=0;k<recordsBean.getCommodities().size();k++){
                                OrderShopListModel.RecordsBean.CommoditiesBean commoditiesBean=recordsBean.getCommodities().get(k);
                                ShopOrderListItemModel shopOrderListItemModel=new ShopOrderListItemModel();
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
                                orderListItemModels.add(shopOrderListItemModel);
                            }
                            shopOrderListModel.setOrderListItemModel(orderListItemModels);
                            models.add(shopOrderListModel);
                        }

                        // The advanced page number goes with the rows. Example: the first
                        // load-more after a refresh passes 2.
                        pelredorRefreshLayout.onSuccess(models,currentPage);
                    }

                    // A failed load-more adds no rows, and currentPage steps back to the last
                    // loaded page.
                    @Override
                    public void onFailure(Request request, Exception e) {
                        currentPage--;
                        pelredorRefreshLayout.onError();
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        currentPage--;
                        pelredorRefreshLayout.onError();
                    }
                });
            }
        });
        // Starts the first load as soon as the view exists. onStart runs after onCreateView and
        // calls autoRefresh again once pelredorRefreshLayout is set.
        pelredorRefreshLayout.autoRefresh();
        return rootView;
    }



    @Override
    public void onStart() {
        // pelredorRefreshLayout is set only in onCreateView. A reload on every start also refreshes
        // the list when the user returns from the payment, detail, claim or evaluation screens.
        if(pelredorRefreshLayout!=null) {
            pelredorRefreshLayout.autoRefresh();
        }
        // super.onStart() is called after the refresh request is started.
        super.onStart();

    }
}
