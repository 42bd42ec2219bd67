/*
 * Lists, page by page, the evaluations of the user whose id arrives in the intent, inside a
 * SixRefreshLayout. initDatas attaches MePresenter and UserDetailsPresenter. initViews attaches
 * EvaluatePresenter, reads the userId extra and registers refresh and load-more listeners that
 * both request comments and user details. Results reach scoreLoadUserSuccess, which hands the list
 * and the page counter to the refresh layout. The other contract callbacks do nothing, and errors
 * are passed to BaseActivity. onDestroy detaches all three presenters.
 */
package com.pelredor.six.userside.activity.me;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.adapter.fifthAdapter.EvaluateListAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.EvaluateContract;
import com.pelredor.six.userside.contract.MeContract;
import com.pelredor.six.userside.contract.UserDetailsContract;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.CommentsListModel;
import com.pelredor.six.userside.model.EvaluateLoaditemModel;
import com.pelredor.six.userside.model.InviteIntegralModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UserDetailsModel;
import com.pelredor.six.userside.model.UserScoreListModel;
import com.pelredor.six.userside.model.UserScoreLogModel;
import com.pelredor.six.userside.model.UserScoreModel;
import com.pelredor.six.userside.model.UserWalletDetailsModel;
import com.pelredor.six.userside.model.UserWalletLOGcurrentModel;
import com.pelredor.six.userside.model.UserWalletLogCashPillModel;
import com.pelredor.six.userside.model.WfProcessTaListModel;
import com.pelredor.six.userside.presenter.EvaluatePresenter;
import com.pelredor.six.userside.presenter.MePresenter;
import com.pelredor.six.userside.presenter.UserDetailsPresenter;
import com.pelredor.six.userside.view.SixRefreshLayout;

import java.util.List;

public class EvaluateListActivity extends BaseActivity implements UserDetailsContract.View, MeContract.View, EvaluateContract.View {
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.SixRefreshLayout)
    SixRefreshLayout refreshLayout;


    MePresenter mPresenter;
    EvaluatePresenter evaluatePresenter;
    EvaluateListAdapter mAdapter;
    UserDetailsPresenter userDetailsPresenter;
    /**
     * This page counter is shared by both listeners and the success callback. It starts at 0 and
     * is set to 1 by each refresh.
     */
    private int currentPage;
    /**
     * Read once in initViews and sent with every page request.
     */
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.discount_coupon;
    }

    @Override
    protected void initDatas() {
        mPresenter = new MePresenter();
        mPresenter.takeView(this);
        userDetailsPresenter = new UserDetailsPresenter();
        userDetailsPresenter.takeView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        initToolBar("服务评价", true);
        // A missing extra leaves userId null, and it is sent as null in every request.
        userId = getIntent().getStringExtra("userId");

        mAdapter = new EvaluateListAdapter();
        evaluatePresenter = new EvaluatePresenter();
        evaluatePresenter.takeView( this);
        refreshLayout.setAdapter(mAdapter);
        refreshLayout.setRefreshListener(() -> {
            currentPage = 1;
            // Requests page currentPage with 10 rows per page for userId; the three trailing
            // arguments are passed as null.
            evaluatePresenter.scoreLoadUser(Apis.BASE_URL_COMMENT + "v1/comment/cmScore/loadUser", "10010013", "0,1,2,5", userId, currentPage, 10, null, null, null);
            userDetailsPresenter.userDetails();
        });
        refreshLayout.setLoadMoreListener(() -> {
            // Moves to the next page before asking. For example, after a refresh has set the
            // counter to 1, the first load-more asks for page 2 and the next one for page 3.
            currentPage++;
            evaluatePresenter.scoreLoadUser(Apis.BASE_URL_COMMENT + "v1/comment/cmScore/loadUser", "10010013", "0,1,2,5", userId, currentPage, 10, null, null, null);
            // User details are requested again with every page, although userDetailsSuccess here
            // does nothing with them.
            userDetailsPresenter.userDetails();
        });
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These presenters come from both initDatas and initViews, so both must have run before
        // the activity is destroyed.
        mPresenter.dropView();
        evaluatePresenter.dropView();
        userDetailsPresenter.dropView();
    }

    @Override
    public void userDetailsSuccess(UserDetailsModel data) {

    }

    @Override
    public void userDetailsUpdateSuccess(StringModel data) {

    }

    @Override
    public void userScoreListSuccess(UserScoreListModel data) {

    }

    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel data) {

    }

    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel data) {

    }

    @Override
    public void userWalletSuccess(UserWalletDetailsModel data) {

    }

    @Override
    public void commonProcessSuccess(StringModel data) {

    }

    @Override
    public void biddingInviterSuccess(String data) {

    }

    @Override
    public void inviterListSuccess(InviteIntegralModel data) {

    }

    @Override
    public void setUserInforByInvitationCodeSuccess(String data) {


    }

    @Override
    public void userScoreLogSuccess(UserScoreLogModel data) {

    }

    @Override
    public void scoreLoadItemSuccess(EvaluateLoaditemModel data) {

    }

    @Override
    public void scoreLoadSuccess(List<CommentModel> data) {

    }

    @Override
    public void scoreLoadUserSuccess(List<CommentModel> data) {
        // Passes the counter's value at the moment this response arrives together with the
        // received comments, so the refresh layout gets both the rows and a page number.
        refreshLayout.onSuccess(data, currentPage);
    }

    @Override
    public void wfProcessTaskListSuccess(List<WfProcessTaListModel> data) {

    }

    @Override
    public void onError(String msg) {
        // Keeps BaseActivity's error handling unchanged for failed requests.
        super.onError(msg);
    }

    @Override
    public void onErrorInfo(String msg, int key) {
        super.onErrorInfo(msg, key);
    }

    @Override
    public void scoreAddSuccess(StringModel data) {

    }

    @Override
    public void scoreAddOrderSuccess(StringModel data) {

    }

    @Override
    public void wfCommentsListSuccess(CommentsListModel data) {

    }

    @Override
    public void wfCommentsGoodsListSuccess(CommentsListModel data) {

    }

    @Override
    public void userScoreSuccess(UserScoreModel data) {

    }
}
