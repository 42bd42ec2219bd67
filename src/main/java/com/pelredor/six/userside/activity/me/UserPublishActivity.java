/*
 * Shows the user's own published orders in a paged pull-to-refresh list and sends taps on each row
 * to a detail, cancel or SelectFWSActivity screen. Four presenters are attached in initViews and
 * detached in onDestroy. The order-list presenter answers into wfProcessListSuccess, the cancel
 * presenter into cancelOrderSuccess, and the help presenter into hpMainSuccess, whose result the
 * help menu item shows later. The refresh and load-more listeners share currentPage and
 * loadingMore with the success and error callbacks, so a failed load-more can step the page back.
 * The price and id fields carry a cancelled row's data to the pay-cancel screen that opens after
 * the server answers.
 */
package com.pelredor.six.userside.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.HelpActivity;
import com.pelredor.six.userside.activity.WdfbOrderDetailsActivity;
import com.pelredor.six.userside.adapter.fifthAdapter.UserPublishAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.CancelOrderContract;
import com.pelredor.six.userside.contract.HelpContract;
import com.pelredor.six.userside.contract.OrderwfProcessListContract;
import com.pelredor.six.userside.contract.ServiceContract;
import com.pelredor.six.userside.dialog.ShowDialog;
import com.pelredor.six.userside.model.ConfirmEndWorkModel;
import com.pelredor.six.userside.model.DialogPopSelectShopModel;
import com.pelredor.six.userside.model.HpMainDialogModel;
import com.pelredor.six.userside.model.QuerNearModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.SysCommonTimeModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.presenter.CancelOrderPresenter;
import com.pelredor.six.userside.presenter.HelpPresenter;
import com.pelredor.six.userside.presenter.OrderwfProcessListPresenter;
import com.pelredor.six.userside.presenter.ServicePresenter;
import com.pelredor.six.userside.view.SixRefreshLayout;
import com.mylhyl.circledialog.CircleDialog;

import java.io.Serializable;
import java.util.List;

public class UserPublishActivity extends BaseActivity implements HelpContract.View, OrderwfProcessListContract.View, ServiceContract.View, CancelOrderContract.View {

    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.refreshLayout)
    SixRefreshLayout refreshLayout;
    UserPublishAdapter mAdapter;
    /**
     * Page last requested from the order-list presenter: 1 after a refresh, raised by one on each
     * load-more, and lowered again if that load-more fails.
     */
    private int currentPage;
    /**
     * True while a load-more request is pending, so a failure can step currentPage back.
     */
    private boolean loadingMore;
    OrderwfProcessListPresenter mPresenter;

    /**
     * Display price and order id of the order most recently sent for cancellation. The price is
     * the on-door amount divided by 100 as a string, so 2550 becomes "25.5"; cancelOrderSuccess
     * and confirmOrCancelSuccess pass both to PayCancelActivity.
     */
    String price,id;

    @Override
    protected int getLayoutId() {
        return R.layout.user_publish;
    }


    HelpPresenter helpPresenter;

    CancelOrderPresenter cancelOrderPresenter;
    @Override
    protected void initViews() {
        cancelOrderPresenter = new CancelOrderPresenter();
        cancelOrderPresenter.takeView(this);
        helpPresenter = new HelpPresenter();
        helpPresenter.takeView(this);
        // Asks for this screen's help content; hpMainSuccess stores the reply, and it is only used
        // when the help menu item is tapped.
        helpPresenter.hpMain(Apis.BASE_URL_HELP + "api/v1/hpMain", 5, "1005", "2", null);
        mPresenter = new OrderwfProcessListPresenter();
        mPresenter.takeView(this);
        servicePresenter = new ServicePresenter();
        servicePresenter.takeView(this);
        initToolBar("我的发布", true);
        mAdapter = new UserPublishAdapter();
        refreshLayout.setAdapter(mAdapter);
        // A refresh restarts at page 1 and clears loadingMore, so an error that arrives afterwards
        // cannot step the page down to 0.
        refreshLayout.setRefreshListener(() -> {
            loadingMore = false;
            currentPage = 1;
            mPresenter.wfProcessList(true, "", currentPage, 10, "", "1");
        });
        refreshLayout.setLoadMoreListener(() -> {
            // The page is raised before the request so wfProcessListSuccess reports the appended
            // page; from page 2 this asks for page 3 with 10 rows.
            currentPage++;
            loadingMore = true;
            mPresenter.wfProcessList(true, "", currentPage, 10, "", "1");
        });
        refreshLayout.autoRefresh();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                // Details button: status 4 opens OrderDetailsActivity with the whole row, and
                // every other status, 0 included, opens WdfbOrderDetailsActivity by order id.
                if (view.getId() == R.id.service_details) {

                    if (mAdapter.getData().get(position).getOrderStatus()== 0)
                    {
                        Intent intent = new Intent(UserPublishActivity.this, WdfbOrderDetailsActivity.class);
                        intent.putExtra("id",mAdapter.getData().get(position).getId());
                        startActivity(intent);
                    }

                    else if (mAdapter.getData().get(position).getOrderStatus()==4) {
                        Intent intent = new Intent(UserPublishActivity.this, OrderDetailsActivity.class);
                        // The row is passed whole, so its class must implement Serializable or
                        // this cast throws ClassCastException.
                        intent.putExtra("data", (Serializable) mAdapter.getData().get(position));
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(UserPublishActivity.this, WdfbOrderDetailsActivity.class);
                        intent.putExtra("id",mAdapter.getData().get(position).getId());
                        startActivity(intent);
                    }
                } else if (view.getId() == R.id.cancel) {

                    // Orders with status 0 are cancelled at once; any other status first asks for
                    // confirmation, and choosing 否 sends nothing.
                    if (mAdapter.getData().get(position).getOrderStatus() == 0) {
                        // Stored before the request because cancelOrderSuccess runs later and
                        // reads these fields rather than the row.
                        price = ""+mAdapter.getData().get(position).getOnDoorAmount()/100.0;
                        id =   mAdapter.getData().get(position).getId();
                        ConfirmEndWorkModel model = new ConfirmEndWorkModel();
                        model.setId(mAdapter.getData().get(position).getId());
                        cancelOrderPresenter.cancelOrder(model);
                    }
                    else {
                        // With both cancel options off, the two buttons are the only way to close
                        // the dialog.
                        new CircleDialog.Builder(UserPublishActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setText("是否确认取消订单？")
                                .setWidth(0.7f)
                                .setNegative("否", null)
                                .setPositive("是", new View.OnClickListener(){
                                    @Override
                                    public void onClick(View v) {
                                        price = ""+mAdapter.getData().get(position).getOnDoorAmount()/100.0;
                                        id =   mAdapter.getData().get(position).getId();
                                        ConfirmEndWorkModel model = new ConfirmEndWorkModel();
                                        model.setId(mAdapter.getData().get(position).getId());
                                        cancelOrderPresenter.cancelOrder(model);
                                    }
                                })
                                .show();
                    }
                } else {
                    // Any other child view opens SelectFWSActivity with the row id as processId,
                    // but only when the order status is at most 2 and not 0 and the process status
                    // is at most 1. For example, status 1 with process status 2 does nothing.
                    if (mAdapter.getData().get(position).getOrderStatus() <= 2 && mAdapter.getData().get(position).getOrderStatus() != 0 && mAdapter.getData().get(position).getProcessStatus() <= 1) {
                        Intent intent = new Intent(UserPublishActivity.this, SelectFWSActivity.class);
                        intent.putExtra("processId", mAdapter.getData().get(position).getId());
                        startActivity(intent);
                    }
                }
            }
        });

    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the list each time the activity becomes visible, including on return from the
        // detail, cancel or selection screens it starts.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onErrorInfo(String message, int code) {
        super.onErrorInfo(message, code);
        // Undoes the page increment of a failed load-more so the next load-more asks for the same
        // page again; a failure on page 3 leaves currentPage at 2.
        if (loadingMore) {
            loadingMore = false;
            currentPage--;
        }
        refreshLayout.onError();
    }

    @Override
    public void onError(String message) {
        // Routed through onErrorInfo so plain errors also roll the page back and reset the refresh
        // layout.
        onErrorInfo(message, -1);
    }


    @Override
    public void wfProcessListSuccess(WfProcessListModel data) {
        // Clearing the flag here stops a later, unrelated error from stepping back past a page
        // that has already loaded.
        loadingMore = false;
        // Hands the records to the list together with the page they belong to, which is 1 after a
        // refresh.
        refreshLayout.onSuccess(data.getRecords(), currentPage);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
        servicePresenter.dropView();
        helpPresenter.dropView();
        cancelOrderPresenter.dropView();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        //添加menu项
        getMenuInflater().inflate(R.menu.help, menu);
        // Returning true lets the menu be displayed.
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.help) {
            // Tapping help does nothing until hpMainSuccess has stored a model. A model of type 2
            // has its content passed to HelpActivity as the url extra; any other type is shown as
            // text in a dialog.
            if (hpMainDialogModel != null) {
                if (hpMainDialogModel.getType() == 2) {
                    Intent intent = new Intent(UserPublishActivity.this, HelpActivity.class);
                    intent.putExtra("title", "帮助");
                    intent.putExtra("url", hpMainDialogModel.getContent());
                    startActivity(intent);
                } else {
                    new ShowDialog().showDialog(hpMainDialogModel.getContent(), UserPublishActivity.this);
                }
            }
        }
        // Returns true for every item, help or not, so each selection counts as handled.
        return true;
    }

    /**
     * This and the other empty callbacks are required by the implemented view contracts; this
     * screen does nothing with them.
     */
    @Override
    public void publishIngSuccess(WfProcessListModel.RecordsBean data) {

    }

    @Override
    public void wfProcessSlistSuccess(WfProcessListModel data) {

    }

    HpMainDialogModel hpMainDialogModel;

    @Override
    public void hpMainSuccess(HpMainDialogModel data) {
        hpMainDialogModel = data;
    }


    ServicePresenter servicePresenter;

    @Override
    public void cancelOrderSuccess(StringModel data) {

        // A message of "false" only reloads the list. Any other message opens PayCancelActivity
        // with the price and order id stored when cancel was tapped.
        if (data.getMsg().equals("false")){
            refreshLayout.autoRefresh();
        }else {
            Intent intent = new Intent(UserPublishActivity.this, PayCancelActivity.class);
            intent.putExtra("price", "" + price);
            intent.putExtra("orderId", id);
            startActivity(intent);
        }
    }

    @Override
    public void confirmOrCancelSuccess(StringModel data, int type) {

        // Reloads the list on every result; type 2 also opens PayCancelActivity with the last
        // stored price and id.
        refreshLayout.autoRefresh();
        if (type ==2) {
            Intent intent = new Intent(this, PayCancelActivity.class);
            intent.putExtra("price", "" + price);
            intent.putExtra("orderId", id);
            startActivity(intent);
        }
    }

    @Override
    public void workersSuccess(List<DialogPopSelectShopModel> list) {

    }

    @Override
    public void flRunProcessSuccess(StringModel data) {

    }

    @Override
    public void selectedSuccess(StringModel data) {

    }

    @Override
    public void userWfControlBroadQueryNearSuccess(List<QuerNearModel> data) {

    }

    @Override
    public void userWorkingQueryNearSuccess(List<QuerNearModel> data) {

    }

    @Override
    public void sysCommonSuccess(SysCommonTimeModel data) {

    }
}
