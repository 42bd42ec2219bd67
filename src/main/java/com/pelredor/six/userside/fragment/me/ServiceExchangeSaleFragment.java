/*
 * Shows a paged, pull-to-refresh list of service orders for one filter and lets the user cancel an
 * order from a row. Arguments set by newInstance pick the filter, and onCreate creates five
 * presenters that answer through the contract callbacks implemented here. The refresh and
 * load-more listeners both call wfProcessSlist and share currentPage, currentSize and
 * isLoadingMore with the success and error callbacks. A tapped row either opens PayCancelActivity
 * at once (status 0) or asks for confirmation and sends a cancel; a cancelOrder reply whose
 * message is not "false" fetches order details and then opens PayCancelActivity with their door
 * amount.
 */
package com.pelredor.six.userside.fragment.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.me.PayCancelActivity;
import com.pelredor.six.userside.adapter.fifthAdapter.ServiceWaitToEvaluationAdapter;
import com.pelredor.six.userside.base.BaseFragment;
import com.pelredor.six.userside.contract.CancelOrderContract;
import com.pelredor.six.userside.contract.ClothingRinseContract;
import com.pelredor.six.userside.contract.OrderServiceContract;
import com.pelredor.six.userside.contract.OrderwfProcessListContract;
import com.pelredor.six.userside.contract.PublishAddressContract;
import com.pelredor.six.userside.model.ConfirmEndWorkModel;
import com.pelredor.six.userside.model.FreightMatchModel;
import com.pelredor.six.userside.model.ProcessTaskModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.SysCommonTimeModel;
import com.pelredor.six.userside.model.WfControlBroadModel;
import com.pelredor.six.userside.model.WfProcessDetailsModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.model.WfProcessWashOpenModel;
import com.pelredor.six.userside.presenter.CancelOrderPresenter;
import com.pelredor.six.userside.presenter.ClothingRinsePresenter;
import com.pelredor.six.userside.presenter.OrderServicePresenter;
import com.pelredor.six.userside.presenter.OrderwfProcessListPresenter;
import com.pelredor.six.userside.presenter.PublishAddressPresenter;
import com.pelredor.six.userside.view.SixRefreshLayout;
import com.mylhyl.circledialog.CircleDialog;

import java.util.List;

public class ServiceExchangeSaleFragment extends BaseFragment implements OrderServiceContract.View,
        ClothingRinseContract.View, PublishAddressContract.View,
        OrderwfProcessListContract.View, CancelOrderContract.View {


    @BindView(R.id.refreshLayout)
    SixRefreshLayout refreshLayout;


    ServiceWaitToEvaluationAdapter mAdapter;
    Unbinder unbinder;
    OrderwfProcessListPresenter mPresenter;
    /**
     * Page of the last list request: set to 1 on refresh, raised by one on load more and lowered
     * again when that load fails.
     */
    int currentPage;
    /**
     * True only while a load-more request is pending, so onErrorInfo knows whether to undo the
     * page increase.
     */
    private boolean isLoadingMore;
    /**
     * Page size, set to 10 by the refresh listener and reused unchanged by load more.
     */
    int currentSize;

    private String orderStatus;
    private boolean isAll;
    private String payStatus;
    PublishAddressPresenter publishAddressPresenter;
    CancelOrderPresenter cancelOrderPresenter;
    ClothingRinsePresenter clothingRinsePresenter;
    OrderServicePresenter orderServicePresenter;
    /**
     * Price and id of the row last tapped; id is read again in cancelOrderSuccess and
     * wfProcessDetailsSuccess, so those replies use whichever row was tapped most recently.
     */
    String price;
    String id;
    /**
     * The bundle keys must match the ones onCreate reads back; the status and pay filters are
     * passed unchanged to every list request.
     */
    public static ServiceExchangeSaleFragment newInstance(String status, boolean isAll, String payStatus) {
        ServiceExchangeSaleFragment fragment = new ServiceExchangeSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderStatus", status);
        bundle.putBoolean("isAll", isAll);
        bundle.putString("payStatus", payStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the filters keep their defaults: null strings and isAll false.
        if (getArguments() != null) {
            orderStatus = getArguments().getString("orderStatus");
            isAll = getArguments().getBoolean("isAll");
            payStatus = getArguments().getString("payStatus");
        }
        // Each presenter is given this fragment as its view here and again in onCreateView,
        // because onDestroyView drops all five and a recreated view must reattach them.
        mPresenter = new OrderwfProcessListPresenter();
        mPresenter.takeView(this);
        publishAddressPresenter = new PublishAddressPresenter();
        publishAddressPresenter.takeView(this);
        cancelOrderPresenter = new CancelOrderPresenter();
        cancelOrderPresenter.takeView(this);
        clothingRinsePresenter=new ClothingRinsePresenter();
        clothingRinsePresenter.takeView(this);
        orderServicePresenter=new OrderServicePresenter();
        orderServicePresenter.takeView(this);
    }

    @Override
    protected void initViews() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_exchange_sale, container, false);
        // Binding fills refreshLayout; the returned Unbinder is kept so onDestroyView can clear
        // it.
        unbinder = ButterKnife.bind(this, view);
        mPresenter.takeView(this);
        publishAddressPresenter.takeView(this);
        cancelOrderPresenter.takeView(this);
        clothingRinsePresenter.takeView(this);
        orderServicePresenter.takeView(this);
        return view;
    }


    @Override
    protected void initDatas() {
        // TextUtils.isEmpty("") is always true, so the adapter gets true exactly when orderStatus
        // is null or empty and isAll is set, e.g. newInstance(null, true, x) gives true and
        // newInstance("1", true, x) gives false.
        if (TextUtils.isEmpty(orderStatus) && isAll && TextUtils.isEmpty("")) {
            mAdapter = new ServiceWaitToEvaluationAdapter(true);
        } else {
            mAdapter = new ServiceWaitToEvaluationAdapter(false);
        }

        refreshLayout.setFocusable(false);
        refreshLayout.setAdapter(mAdapter);
        // A refresh starts over at page 1 with 10 rows and clears the load-more flag before
        // requesting.
        refreshLayout.setRefreshListener(() -> {
            currentPage = 1;
            currentSize = 10;
            isLoadingMore = false;
            mPresenter.wfProcessSlist(isAll, orderStatus, currentPage, currentSize, payStatus);
        });

        // The page is raised before the request; if it fails, onErrorInfo lowers it, e.g. from
        // page 2 this asks for 3, a failure returns to 2, and the next load more asks for 3 again.
        refreshLayout.setLoadMoreListener(() -> {
            currentPage++;
            isLoadingMore = true;
            mPresenter.wfProcessSlist(isAll, orderStatus, currentPage, currentSize, payStatus);
        });
        // onStart also calls onRefresh, so a list request can be triggered from both places.
        onRefresh();


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                // The amount is divided by 100.0 and turned into text, e.g. 2550 gives "25.5".
                price = mAdapter.getData().get(position).getOnDoorAmount()/100.0 + "";
                id = mAdapter.getData().get(position).getId();
                // Status 0 skips the dialog and opens PayCancelActivity with the row's price and
                // id.
                if (mAdapter.getData().get(position).getOrderStatus() == 0) {
                    Intent intent = new Intent(mContext, PayCancelActivity.class);
                    intent.putExtra("price", price);
                    intent.putExtra("orderId", id);
                    startActivity(intent);
                } else {
                    // Type 5 rows cancel through clothingRinsePresenter, which answers in
                    // wfProcessWashCancelOrderSuccess; all other types go through
                    // cancelOrderPresenter, which answers in cancelOrderSuccess.
                    if(mAdapter.getData().get(position).getType() ==5)
                    {
                        // The dialog can't be closed by the back key or an outside touch, so only
                        // its two buttons dismiss it; "否" has no listener and just closes it.
                        new CircleDialog.Builder(mContext)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setText("接单" + App.afterOrderTime + "分钟后需要支付上门费,是否确认取消订单？")
                                .setWidth(0.7f)
                                .setNegative("否", null)
                                .setPositive("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The order id is read from the adapter again when "是" is
                                        // pressed, at the position captured when the row was
                                        // tapped.
                                        ConfirmEndWorkModel confirmEndWorkModel=new ConfirmEndWorkModel();
                                        confirmEndWorkModel.setId(mAdapter.getData().get(position).getId());
                                        clothingRinsePresenter.wfProcessWashCancelOrder(confirmEndWorkModel);
                                        // The row is removed from the adapter as soon as the
                                        // request is sent. The success callback then redraws the
                                        // list and reloads it if it is empty.
                                        mAdapter.remove(position);
                                    }
                                }).show();
                    }else{
                        new CircleDialog.Builder(mContext)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setText("接单" + App.afterOrderTime + "分钟后需要支付上门费,是否确认取消订单？")
                                .setWidth(0.7f)
                                .setNegative("否", null)
                                .setPositive("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ConfirmEndWorkModel confirmEndWorkModel=new ConfirmEndWorkModel();
                                        confirmEndWorkModel.setId(mAdapter.getData().get(position).getId());
                                        // The row is removed right after the request is sent;
                                        // cancelOrderSuccess then redraws the list or loads the
                                        // order details.
                                        cancelOrderPresenter.cancelOrder(confirmEndWorkModel);
                                    mAdapter.remove(position);
                                    }
                                }).show();

                    }

                }
            }
        });
    }

    /**
     * refreshLayout is null while no view is bound, since unbind clears it, so the refresh is
     * skipped then.
     */
    public void onRefresh() {
        if (refreshLayout != null)
            refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears refreshLayout, and each presenter drops this view.
        unbinder.unbind();
        mPresenter.dropView();
        publishAddressPresenter.dropView();
        cancelOrderPresenter.dropView();
        clothingRinsePresenter.dropView();
        orderServicePresenter.dropView();
    }


    @Override
    public void onErrorInfo(String info, int type) {
        super.onErrorInfo(info, type);
        // Passes the failure to the list as well as to the base handler. A failed load-more page
        // is asked for again next time.
        if (isLoadingMore) {
            currentPage--;
            isLoadingMore = false;
        }
        refreshLayout.onError();
    }

    @Override
    public void onError(String error) {
        // Plain errors are sent through onErrorInfo with type -1, so they roll back load more the
        // same way.
        onErrorInfo(error, -1);
    }


    /**
     * Contract callbacks that this list does not act on are left empty.
     */
    @Override
    public void freightMatchSuccess(FreightMatchModel model) {

    }

    @Override
    public void wfProcessSlistSuccess(WfProcessListModel model) {
        // The list gets the records together with currentPage, the page they were requested for.
        isLoadingMore = false;
        if (refreshLayout != null) {
            refreshLayout.onSuccess(model.getRecords(), currentPage);
        }
    }

    @Override
    public void wfProcessListSuccess(WfProcessListModel model) {

    }

    @Override
    public void onStart() {
        // The list is reloaded each time the fragment becomes visible again.
        super.onStart();
        onRefresh();
    }

    @Override
    public void processTaskSuccess(ProcessTaskModel model) {

    }

    @Override
    public void flRunExpresspublishSuccess(StringModel model) {

    }

    @Override
    public void configWorkEndSuccess(StringModel model) {

    }

    @Override
    public void sysCommonSuccess(SysCommonTimeModel model) {

    }

    @Override
    public void wfControlBroadSuccess(List<WfControlBroadModel> record) {

    }

    @Override
    public void wfProcessWashConfirmOrderSuccess(StringModel record) {

    }

    @Override
    public void wfProcessWashOpenSuccess(WfProcessWashOpenModel model,int type) {

    }

    @Override
    public void wfProcessWashCancelOrderSuccess(StringModel record) {
        // The row was already removed when the request was sent; if that emptied the list, the
        // list is reloaded.
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getData().size()<1)
            refreshLayout.autoRefresh();
    }

    @Override
    public void updateAmountSuccess(StringModel model) {

    }

    @Override
    public void wfProcessWashIssueSuccess(StringModel model) {

    }

    @Override
    public void takeAwayWashSuccess(StringModel model) {

    }

    @Override
    public void wfProcessDetailsOnDoorAmountSuccess(WfProcessDetailsModel model) {

    }

    @Override
    public void cancelOrderSuccess(StringModel model) {
        // The message "false" ends the cancel here; any other message loads the details of order
        // id.
        if (model.getMsg().equals("false")) {
            mAdapter.notifyDataSetChanged();
            if (mAdapter.getData().size()<1)
                refreshLayout.autoRefresh();
        } else {
            // load the order details to open the payment screen for the door fee
            orderServicePresenter.wfProcessDetails(id);
        }
    }

    @Override
    public void confirmEndWorkSuccess(StringModel model) {

    }

    @Override
    public void wfProcessExpressDetailsSuccess(WfProcessDetailsModel model) {

    }

    @Override
    public void expressCancelSuccess(StringModel model) {

    }

    @Override
    public void expressCancelOrderSuccess(StringModel model) {

    }

    @Override
    public void wfProcessDetailsSuccess(WfProcessDetailsModel model) {
        // The price is taken again from the fetched details, in the same units as on the row
        // (divided by 100.0), while the order id comes from the last tapped row.
        Intent intent = new Intent(mContext, PayCancelActivity.class);
        intent.putExtra("price", (model.getOnDoorAmount()/100.0) + "");
        intent.putExtra("orderId",id);
        startActivity(intent);
    }

    @Override
    public void wfProcessWashGetAddAmountSuccess(StringModel model) {

    }
}
