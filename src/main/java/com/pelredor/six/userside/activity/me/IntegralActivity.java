/*
 * Shows the user's score balance in a list header and a paged list of score records inside a
 * SixRefreshLayout. initDatas inflates the header, creates and attaches three presenters, requests
 * help content and installs the refresh and load-more listeners. A refresh reloads both the
 * balance and page one, while load-more asks for the next page. The callbacks userScoreSuccess,
 * getScoreListSuccess and hpMainSuccess feed the results back into the views. onDestroy detaches
 * all three presenters.
 */
package com.pelredor.six.userside.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.HelpActivity;
import com.pelredor.six.userside.adapter.fifthAdapter.IntegralAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.HelpContract;
import com.pelredor.six.userside.contract.ScoreContract;
import com.pelredor.six.userside.contract.UserDetailsContract;
import com.pelredor.six.userside.dialog.ShowDialog;
import com.pelredor.six.userside.model.HpMainDialogModel;
import com.pelredor.six.userside.model.InviteIntegralModel;
import com.pelredor.six.userside.model.QuerNearModel;
import com.pelredor.six.userside.model.ScoreListModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UserDetailsModel;
import com.pelredor.six.userside.model.UserScoreListModel;
import com.pelredor.six.userside.model.UserScoreLogModel;
import com.pelredor.six.userside.model.UserScoreModel;
import com.pelredor.six.userside.model.UserWalletDetailsModel;
import com.pelredor.six.userside.model.UserWalletLOGcurrentModel;
import com.pelredor.six.userside.model.UserWalletLogCashPillModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.presenter.HelpPresenter;
import com.pelredor.six.userside.presenter.ScorePresenter;
import com.pelredor.six.userside.presenter.UserDetailsPresenter;
import com.pelredor.six.userside.view.SixRefreshLayout;

import java.io.Serializable;
import java.util.List;

/**
 * 积分明细
 */

public class IntegralActivity extends BaseActivity implements HelpContract.View, UserDetailsContract.View, ScoreContract.View {

    /**
     * Assigned by IntegralActivity_ViewBinding; this field is the only view Butter Knife binds for
     * this screen.
     */
    @BindView(R.id.SixRefreshLayout)
    SixRefreshLayout refreshLayout;

    /**
     * 1-based page index: set to 1 on refresh and advanced by one when a load-more succeeds, then
     * passed back with the records to onSuccess.
     */
    private int currentPage;
    /**
     * Page of the request in flight. currentPage only takes this value on success, so after a
     * failed load-more from page 3 the retry asks for page 4 again rather than 5.
     */
    private int requestedPage;
    IntegralAdapter mAdapter;
    private View headerView;
    TextView payMoney;
    ImageView backImageview;
    ImageView wenhao;
    /**
     * Null until hpMainSuccess delivers data, and until then taps on the question-mark icon do
     * nothing.
     */
    HpMainDialogModel hpMainDialogModel;   //帮助的model
    HelpPresenter helpPresenter;
    UserDetailsPresenter userDetailsPresenter;   //获取个人的信息
    ScoreContract.Presenter scorePresenter;        //获取积分Presenter

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_integral;
    }

    /**
     * Relies on initDatas having created all three presenters; dropping their views stops results
     * from reaching this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        helpPresenter.dropView();
        userDetailsPresenter.dropView();
        scorePresenter.dropView();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initDatas() {

        // Inflated against refreshLayout so its layout params resolve, but not attached, because
        // the adapter adds it as a header.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.activity_me_integral_header, refreshLayout, false);

        backImageview = headerView.findViewById(R.id.back_imageview);
        wenhao = headerView.findViewById(R.id.wenhao);
        headerView.findViewById(R.id.button).setOnClickListener(view -> {
            startActivity(new Intent(this, ScoreShopActivity.class));
        });
        // A model of type 2 carries a URL, which opens in HelpActivity; any other type shows its
        // content as text in a dialog.
        wenhao.setOnClickListener(view -> {
            if (hpMainDialogModel != null){
                if (hpMainDialogModel.getType() == 2) {
                    Intent intent = new Intent(this, HelpActivity.class);
                    intent.putExtra("title", "帮助");
                    intent.putExtra("url", hpMainDialogModel.getContent());
                    startActivity(intent);
                } else {
                    new ShowDialog().showDialog(hpMainDialogModel.getContent(), this);
                }
            }
        });
        backImageview.setOnClickListener(view -> finish());
        payMoney = headerView.findViewById(R.id.payMoney);
        userDetailsPresenter = new UserDetailsPresenter();
        scorePresenter = new ScorePresenter();
        scorePresenter.takeView(this);
        userDetailsPresenter.takeView(this);

        helpPresenter = new HelpPresenter();
        helpPresenter.takeView(this);
        // Requests the help content once per creation; the answer arrives in hpMainSuccess and is
        // stored for the question-mark handler.
        helpPresenter.hpMain(Apis.BASE_URL_HELP + "api/v1/hpMain", 26, "1008", "2", null);

        mAdapter = new IntegralAdapter();
        // Passes the tapped record to ScoreDetailsActivity as an extra; the cast requires the
        // adapter's items to implement Serializable.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.score_item) {
                Intent toScoreDetailsIntent = new Intent(this, ScoreDetailsActivity.class);
                toScoreDetailsIntent.putExtra("scoreData", (Serializable) mAdapter.getData().get(position));
                startActivity(toScoreDetailsIntent);
            }
        });
        mAdapter.addHeaderView(headerView);
        // The header stays visible while the list shows its empty view, so the balance is still
        // shown when there are no records.
        mAdapter.setHeaderFooterEmpty(true, false);
        refreshLayout.setAdapter(mAdapter);
        // A refresh resets both page counters to 1, then reloads the balance and the first page of
        // 10 records.
        refreshLayout.setRefreshListener(() -> {
            currentPage = 1;
            requestedPage = 1;
            userDetailsPresenter.userScore();
            scorePresenter.getScoreList(Apis.GET_SCORE_LIST, currentPage, 10, 2);
        });
        refreshLayout.setLoadMoreListener(() -> {
            // Only requestedPage advances here; currentPage waits for getScoreListSuccess.
            requestedPage = currentPage + 1;
            scorePresenter.getScoreList(Apis.GET_SCORE_LIST, requestedPage, 10, 2);
        });
        // Fires the refresh listener once, which performs the initial load of the balance and page
        // 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void userScoreSuccess(UserScoreModel userScoreModel) {
        // Appending an empty string hands setText a String, so a numeric score is shown as text
        // rather than being taken as a resource id.
        payMoney.setText(userScoreModel.getScore() + "");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onError(String error) {
        super.onError(error);
    }

    @Override
    public void onErrorInfo(String error, int code) {
        super.onErrorInfo(error, code);
        // Ends the refresh or load-more in progress on the layout; the null check guards the case
        // where the view is no longer bound.
        if (refreshLayout != null) {
            refreshLayout.onError();
        }
    }

    /**
     * This and the other empty callbacks below exist only to satisfy the three contracts; this
     * screen ignores those results.
     */
    @Override
    public void setUserInforByInvitationCodeSuccess(String data) {

    }

    @Override
    public void biddingInviterSuccess(String data) {

    }

    @Override
    public void inviterListSuccess(InviteIntegralModel data) {

    }

    @Override
    public void userDetailsSuccess(UserDetailsModel userDetailsModel) {

    }

    @Override
    public void userDetailsUpdateSuccess(StringModel stringModel) {

    }

    @Override
    public void hpMainSuccess(HpMainDialogModel data) {
        // A null response keeps any help model already received.
        if (data != null) {
            hpMainDialogModel = data;
        }
    }

    @Override
    public void userWalletSuccess(UserWalletDetailsModel userWalletDetailsModel) {

    }

    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel userWalletLOGcurrentModel) {

    }

    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel userWalletLogCashPillModel) {

    }

    @Override
    public void userScoreLogSuccess(UserScoreLogModel userScoreLogModel) {

    }

    @Override
    public void userWorkingQueryNearSuccess(List<QuerNearModel> models) {

    }

    @Override
    public void userWfControlBroadQueryNearSuccess(List<QuerNearModel> models) {

    }

    @Override
    public void publishIngSuccess(WfProcessListModel.RecordsBean recordsBean) {

    }

    @Override
    public void userScoreListSuccess(UserScoreListModel userScoreListModel) {

    }

    @Override
    public void getScoreListSuccess(ScoreListModel scoreListModel) {
        // The page is committed only when its data arrives, and the layout receives the same
        // number so it can replace the list on page 1 or append on later pages.
        currentPage = requestedPage;
        refreshLayout.onSuccess(scoreListModel.getRecords(), currentPage);
    }
}
