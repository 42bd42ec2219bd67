/*
 * Shows a paged, pull-to-refresh list of order records filtered by the arguments given to
 * newInstance, and turns taps on each row's two buttons into screen launches or server calls.
 * initDatas wires the refresh layout to the list presenter, onStart asks for a refresh, and
 * results or errors come back through the contract callbacks. currentPage and isLoadingMore are
 * shared between the listeners and those callbacks, so a failed load-more can step its page back.
 * For an evaluation, the tapped row index is kept in pos before a worker lookup, and the lookup's
 * success callback reads that row to build what the evaluation screen receives.
 */
package com.pelredor.six.userside.fragment.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.ScCityOrderDetailsActivity;
import com.pelredor.six.userside.activity.firstActivity.PayMoneyActivity;
import com.pelredor.six.userside.activity.me.ApplyReturnActivity;
import com.pelredor.six.userside.activity.me.EvaluateActivity;
import com.pelredor.six.userside.activity.me.OrderDetailsActivity;
import com.pelredor.six.userside.adapter.fifthAdapter.WaitToEvaluationAdapter;
import com.pelredor.six.userside.base.BaseFragment;
import com.pelredor.six.userside.contract.CancelOrderContract;
import com.pelredor.six.userside.contract.OrderwfProcessListContract;
import com.pelredor.six.userside.contract.PublishAddressContract;
import com.pelredor.six.userside.contract.SystemContract;
import com.pelredor.six.userside.model.ConfirmEndWorkModel;
import com.pelredor.six.userside.model.EvaluateModel;
import com.pelredor.six.userside.model.FreightMatchModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.SysCommonModel;
import com.pelredor.six.userside.model.SysCommonTimeModel;
import com.pelredor.six.userside.model.WfConrolBroadByIdModel;
import com.pelredor.six.userside.model.WfProcessDetailsExtensionBeanModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.model.WorkingModel;
import com.pelredor.six.userside.presenter.CancelOrderPresenter;
import com.pelredor.six.userside.presenter.OrderwfProcessListPresenter;
import com.pelredor.six.userside.presenter.PublishAddressPresenter;
import com.pelredor.six.userside.presenter.SystemPresenter;
import com.pelredor.six.userside.view.SixRefreshLayout;
import com.mylhyl.circledialog.CircleDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExchangeSaleFragment extends BaseFragment implements PublishAddressContract.View,SystemContract.View, OrderwfProcessListContract.View,CancelOrderContract.View{
    @BindView(R.id.refreshLayout)
    SixRefreshLayout refreshLayout;

    WaitToEvaluationAdapter mAdapter;
    OrderwfProcessListPresenter mPresenter;
    SystemPresenter systemPresenter;
    PublishAddressPresenter publishAddressPresenter;
    CancelOrderPresenter cancelOrderPresenter;

    /**
     * One-based page number sent with each list request: set to 1 on refresh, raised by one on
     * load-more, and lowered again if that load-more fails.
     */
    int currentPage;
    int currentSize;
    private String orderStatus; //订单状态
    private String payStatus;   //支付状态
    private String userId;     //会员id
    private String processType;  // 业务类型
    private boolean isAll;  //   过滤完成订单  已支付的订单

    int pos=0;
    /**
     * True only while a load-more request is pending, so onErrorInfo can tell a failed append from
     * a failed refresh.
     */
    private boolean isLoadingMore;


    /**
     * Stores the filters in the argument Bundle so they survive fragment recreation; onCreate
     * reads them back under the same keys, and filterStatus is stored under "orderStatus".
     */
    public static ExchangeSaleFragment newInstance(String userId, boolean isAll, String filterStatus, String payStatus,String processType) {
        ExchangeSaleFragment statusFilterFragment = new ExchangeSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAll", isAll);
        bundle.putString("orderStatus", filterStatus);
        bundle.putString("payStatus", payStatus);
        bundle.putString("processType", processType);
        bundle.putString("userId", userId);

        statusFilterFragment.setArguments(bundle);
        return statusFilterFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the filter fields keep their defaults (null strings, isAll false), and
        // those defaults are what the list requests send.
        if (getArguments() != null) {
            orderStatus = getArguments().getString("orderStatus");
            payStatus = getArguments().getString("payStatus");
            processType= getArguments().getString("processType");
            isAll = getArguments().getBoolean("isAll");
            userId = getArguments().getString("userId");
        }
        // Each presenter attaches this fragment as its view in onCreateView and is detached in onDestroyView.
        mPresenter = new OrderwfProcessListPresenter();
        systemPresenter = new SystemPresenter();
        publishAddressPresenter=new PublishAddressPresenter();
        cancelOrderPresenter=new CancelOrderPresenter();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View mView = inflater.inflate(R.layout.order_exchange_sale, container,false);
        ButterKnife.bind(this, mView);
        mPresenter.takeView(this);
        systemPresenter.takeView(this);
        publishAddressPresenter.takeView(this);
        cancelOrderPresenter.takeView(this);
        return mView;
    }


    @Override
    protected void initViews() {
    }

    @Override
    protected void initDatas() {

        mAdapter = new WaitToEvaluationAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        refreshLayout.setAdapter(mAdapter);
        // Refresh starts again at page 1 and clears isLoadingMore, so a failure of this request
        // does not roll the page back.
        refreshLayout.setRefreshListener(() -> {
            currentPage =1;
            currentSize=10;
            isLoadingMore = false;
            mPresenter.wfProcessList(isAll, orderStatus, currentPage, 10, payStatus,processType);
        });
        // The page is advanced before the request; if it fails, onErrorInfo steps it back, e.g. a
        // failed request for page 3 leaves currentPage at 2, and the next load-more asks for 3
        // again.
        refreshLayout.setLoadMoreListener(() -> {
            currentPage++;
            isLoadingMore = true;
            mPresenter.wfProcessList(isAll, orderStatus, currentPage, 10, payStatus,processType);
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Right button: unpaid with orderStatus 0 opens the details screen by id; any
                // other unpaid row opens payment; paid with status 3 starts the worker lookup that
                // leads to evaluation; paid with status 4 opens OrderDetailsActivity with the
                // whole record; any other paid row opens the details screen by id.
                if (R.id.button_right == view.getId()) { //支付或评价
                    if (mAdapter.getData().get(position).getPayStatus()==0){ //待支付
                        if (mAdapter.getData().get(position).getOrderStatus()==0){  //待接单

                            Intent intent = new Intent(mContext, ScCityOrderDetailsActivity.class);
                            intent.putExtra("processId",mAdapter.getData().get(position).getId());
                            mContext.startActivity(intent);

                        }else {
                            Intent mIntent = new Intent(mContext, PayMoneyActivity.class);
                            List<String> list = new ArrayList<>();
                            list.add(mAdapter.getData().get(position).getId());
                            // The amount is divided by 100.0 and turned into text, e.g. 1250 gives
                            // "12.5" and 100 gives "1.0".
                            mIntent.putExtra("price", mAdapter.getData().get(position).getCurrentAmount()/100.0 + "");
                            // The payment screen gets a list holding this single order id, under
                            // the action "oneOrder".
                            mIntent.putExtra("orderId", (Serializable) list);
                            mIntent.setAction("oneOrder");
                            mContext.startActivity(mIntent);
                        }

                    }else {
                        if (mAdapter.getData().get(position).getOrderStatus()==3){// 我的评价
                            // The row index is saved because the evaluation screen is built later,
                            // in userWorkingQueryByIdSuccess, which has only the worker data.
                            pos=position;
                            // Both ids are turned into strings by appending "" before the lookup.
                            systemPresenter.userWorkingQueryById(mAdapter.getData().get(position).getWorkAppId()+"",mAdapter.getData().get(position).getWorkerId()+ "");
                        }else if (mAdapter.getData().get(position).getOrderStatus()==4){
                            Intent intent=new Intent(mContext, OrderDetailsActivity.class);
                            intent.putExtra("data",mAdapter.getData().get(position));
                            mContext.startActivity(intent);
                        }else{
                            Intent intent=new Intent(mContext, ScCityOrderDetailsActivity.class);
                            intent.putExtra("processId",mAdapter.getData().get(position).getId());
                            mContext.startActivity(intent);
                        }
                    }
                }else if (R.id.button_left == view.getId()){ //取消订单或申请退款
                      // Left button: paid rows (payStatus 1) open ApplyReturnActivity with the
                      // whole record; every other row asks for confirmation before cancelling.
                      if (mAdapter.getData().get(position).getPayStatus()==1){

                          WfProcessDetailsExtensionBeanModel model=new Gson().fromJson(mAdapter.getData().get(position).getProcessExtension(), WfProcessDetailsExtensionBeanModel.class);

                          Intent intent=new Intent(mContext, ApplyReturnActivity.class);
                          intent.putExtra("data",mAdapter.getData().get(position));
                          startActivity(intent);
                      }else {
                          // The dialog cannot be dismissed by touching outside it or by going
                          // back; "否" only closes it, while "是" sends a cancel request holding
                          // just the row id, and success then refreshes the list through
                          // cancelOrderSuccess.
                          new CircleDialog.Builder(mContext).setCanceledOnTouchOutside(false).setCancelable(false).setText("是否确认取消订单？").setWidth(0.7f)
                                  .setNegative("否", null)
                                  .setPositive("是", new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {

                                          ConfirmEndWorkModel model=new ConfirmEndWorkModel();
                                          model.setId(mAdapter.getData().get(position).getId());
                                          cancelOrderPresenter.cancelOrder(model);
                                      }
                                  }).show();
                      }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks for a refresh each time the fragment starts, so returning from a screen launched
        // here reloads the list.
        refreshLayout.autoRefresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All four presenters are detached here, mirroring the takeView calls in onCreateView.
        mPresenter.dropView();
        systemPresenter.dropView();
        cancelOrderPresenter.dropView();
        publishAddressPresenter.dropView();
    }

    @Override
    public void onErrorInfo(String error, int requestCode) {
        // Only a failed load-more undoes its page increment; a failed refresh leaves currentPage
        // at 1.
        if (isLoadingMore) {
            currentPage--;
            isLoadingMore = false;
        }
        refreshLayout.onError();
        super.onErrorInfo(error, requestCode);
    }

    @Override
    public void onError(String error) {
        // Routes through onErrorInfo with request code -1 so plain errors get the same page
        // rollback and layout error state.
        onErrorInfo(error,-1);
    }

    @Override
    public void wfProcessListSuccess(WfProcessListModel wfProcessListModel) {
        // The current page number is handed to the layout together with the returned records.
        isLoadingMore = false;
        refreshLayout.onSuccess(wfProcessListModel.getRecords(),currentPage);
    }

    @Override
    public void wfProcessSlistSuccess(WfProcessListModel wfProcessListModel) {

    }

    @Override
    public void sysCommonSuccess(SysCommonModel sysCommonModel) {

    }

    @Override
    public void sysCommonSuccess(SysCommonTimeModel sysCommonTimeModel) {

    }

    @Override
    public void userWorkingInspectSuccess(WorkingModel workingModel) {

    }

    @Override
    public void userWorkingQueryByIdSuccess(WorkingModel workingModel) {

        // Builds the list for the evaluation screen from the row at pos: one entry per goods item
        // (mainType 2), then the shop (mainType 1), then the courier (mainType 0); a row with two
        // goods items gives four entries.
        Intent intent = new Intent(mContext, EvaluateActivity.class);
        ArrayList<EvaluateModel> list = new ArrayList<>();
        // The row's processExtension is a JSON string that holds the goods items and the shop name
        // and logo.
        WfProcessDetailsExtensionBeanModel processExtension = new Gson().fromJson(mAdapter.getData().get(pos).getProcessExtension(), WfProcessDetailsExtensionBeanModel.class);
        // With no goods items, the list holds only the shop and courier entries.
        for (int i = 0; i < processExtension.getItemGoods().size(); i++) {
            EvaluateModel goodsEvaluateModel = new EvaluateModel();
            goodsEvaluateModel.setName("商品");
            goodsEvaluateModel.setMainType(2);
            goodsEvaluateModel.setMerchantId(mAdapter.getData().get(pos).getMerchantId()+"");
            goodsEvaluateModel.setId(processExtension.getItemGoods().get(i).getGoodsId()+"");
            goodsEvaluateModel.setImg(processExtension.getItemGoods().get(i).getCoverImage()+"");
            goodsEvaluateModel.setMonickerName(processExtension.getItemGoods().get(i).getGoodsName()+"");
            list.add(goodsEvaluateModel);
        }

        EvaluateModel evaluateModel = new EvaluateModel();
        evaluateModel.setName("店铺");
        evaluateModel.setMainType(1);
        // For the shop entry, both the merchant id and the entry id are the row's merchantId.
        evaluateModel.setMerchantId(mAdapter.getData().get(pos).getMerchantId()+"");
        evaluateModel.setId(mAdapter.getData().get(pos).getMerchantId() + "");
        evaluateModel.setImg(processExtension.getShopLogo());
        evaluateModel.setMonickerName(processExtension.getShopName());
        list.add(evaluateModel);

        // The courier's avatar and name come from the lookup result, while its id comes from the
        // row.
        EvaluateModel evaluate = new EvaluateModel();
        evaluate.setName("快递员");
        evaluate.setMainType(0);
        evaluate.setId(mAdapter.getData().get(pos).getWorkerId() + "");
        evaluate.setImg(workingModel.getAvatar());
        evaluate.setMonickerName(workingModel.getWorkName());
        list.add(evaluate);

        intent.putExtra("orderId", mAdapter.getData().get(pos).getId());
        // The evaluation screen must read the list under this exact key, "exaluatelist".
        intent.putExtra("exaluatelist", list);
        intent.putExtra("userId",userId);
        startActivity(intent);
    }

    @Override
    public void wfControlBroadByIdSuccess(WfConrolBroadByIdModel wfConrolBroadByIdModel) {

    }

    @Override
    public void confirmEndWorkSuccess(StringModel StringModel) {

    }

    @Override
    public void cancelOrderSuccess(StringModel StringModel) {
        // Reloads from page 1 so the cancelled order's new status is shown.
        refreshLayout.autoRefresh();
    }

    @Override
    public void expressCancelOrderSuccess(StringModel StringModel) {

    }

    @Override
    public void expressCancelSuccess(StringModel StringModel) {
        // Reloads the list after an express cancellation, as after a normal cancel.
        refreshLayout.autoRefresh();
    }

    @Override
    public void freightMatchSuccess(FreightMatchModel freightMatchModel) {

    }

    @Override
    public void flRunExpresspublishSuccess(StringModel StringModel) {

    }
}
