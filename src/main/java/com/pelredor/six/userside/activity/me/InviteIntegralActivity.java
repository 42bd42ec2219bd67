/*
 * Lists the users the current user has invited, in a paged pull-to-refresh list whose header shows
 * the user's invitation code, a help icon and an invite button. onCreate creates two presenters:
 * HelpPresenter loads help content for the wenhao icon, and UserDetailsPresenter loads the user's
 * details and the invitee pages. Results come back through the contract callbacks. Only
 * hpMainSuccess, userDetailsSuccess and inviterListSuccess act on them; the rest are empty.
 * onDestroy drops both views.
 */
package com.pelredor.six.userside.activity.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.HelpActivity;
import com.pelredor.six.userside.adapter.fifthAdapter.InviteIntegralAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.HelpContract;
import com.pelredor.six.userside.contract.UserDetailsContract;
import com.pelredor.six.userside.dialog.ShowDialog;
import com.pelredor.six.userside.model.HpMainDialogModel;
import com.pelredor.six.userside.model.InviteIntegralModel;
import com.pelredor.six.userside.model.QuerNearModel;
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
import com.pelredor.six.userside.presenter.UserDetailsPresenter;
import com.pelredor.six.userside.view.SixRefreshLayout;

import java.util.List;

public class InviteIntegralActivity extends BaseActivity implements HelpContract.View, UserDetailsContract.View {
    InviteIntegralAdapter mAdapter;
    UserDetailsPresenter userDetailsPresenter;
    @BindView(R.id.SixRefreshLayout)
    SixRefreshLayout refreshLayout;
    /**
     * Clicks on the invite button less than this many milliseconds after the last accepted one are
     * ignored.
     */
    private static final int FAST_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;
    /**
     * Page number requested from inviterList; refresh resets it to 1.
     */
    private int currentPage;
    private View headerView;
    ImageView backImageview;
    TextView meInviteCode;
    Button inviteButton;
    ImageView wenhao;
    HpMainDialogModel hpMainDialogModel;
    HelpPresenter helpPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_invite_integral;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helpPresenter = new HelpPresenter();
        helpPresenter.takeView(this);
        // The result is stored by hpMainSuccess, and until it arrives a click on the wenhao icon
        // does nothing.
        helpPresenter.hpMain(Apis.BASE_URL_HELP + "api/v1/hpMain", 26, "1008", "2", null);
        userDetailsPresenter = new UserDetailsPresenter();
        userDetailsPresenter.takeView(this);
        userDetailsPresenter.userDetails();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        helpPresenter.dropView();
        userDetailsPresenter.dropView();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initDatas() {
        // Passing refreshLayout with false gives the header its layout params without attaching
        // it, since the adapter adds it as a header.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.activity_me_invite_integral_header, refreshLayout, false);
        backImageview = (ImageView) headerView.findViewById(R.id.back_imageview);
        wenhao = (ImageView) headerView.findViewById(R.id.wenhao);
        inviteButton = (Button) headerView.findViewById(R.id.invite_button);
        meInviteCode = (TextView) headerView.findViewById(R.id.me_invite_code);
        backImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        wenhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null until hpMainSuccess has run, so early clicks are ignored.
                if (hpMainDialogModel != null) {
                    // Type 2 opens the content as a URL in HelpActivity; any other type shows the
                    // content text in a dialog.
                    if (hpMainDialogModel.getType() == 2) {//跳转网页
                        Intent intent = new Intent(InviteIntegralActivity.this, HelpActivity.class);
                        intent.putExtra("title", "帮助");
                        intent.putExtra("url", hpMainDialogModel.getContent());
                        startActivity(intent);
                    } else {
                        //打开弹窗
                        new ShowDialog().showDialog(hpMainDialogModel.getContent(), InviteIntegralActivity.this);
                    }
                }
            }
        });
        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: an accepted click at 1000 ms sets lastClickTime to 1000; a click at
                // 1300 (300 < 500) is dropped; a click at 1600 (600) opens InviteFriendsActivity.
                if ((System.currentTimeMillis() - lastClickTime) < FAST_CLICK_DELAY_TIME) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                startActivity(new Intent(mContext, InviteFriendsActivity.class));
            }
        });

        mAdapter = new InviteIntegralAdapter();
        mAdapter.addHeaderView(headerView);
        // Keeps the header visible while the list is empty, so the invite code and buttons still
        // show; the footer is not kept.
        mAdapter.setHeaderFooterEmpty(true, false);
        refreshLayout.setAdapter(mAdapter);
        refreshLayout.setRefreshListener(() -> {
            // A refresh always asks for the first page of 10 again.
            currentPage = 1;
            userDetailsPresenter.inviterList(currentPage, 10);
        });
        refreshLayout.setLoadMoreListener(() -> {
            // The page advances before the request: after a refresh loads page 1, the next
            // load-more asks for page 2.
            currentPage++;
            userDetailsPresenter.inviterList(currentPage, 10);
        });
        refreshLayout.autoRefresh();
    }

    @Override
    public void hpMainSuccess(HpMainDialogModel hpMainDialogModel) {
        // Kept for the wenhao click handler.
        this.hpMainDialogModel = hpMainDialogModel;
    }

    /**
     * This and the other empty callbacks exist only to satisfy the two contract interfaces.
     */
    @Override
    public void userWalletSuccess(UserWalletDetailsModel model) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void userDetailsSuccess(UserDetailsModel model) {
        // A null model leaves the code text as it was.
        if (model != null) {
            meInviteCode.setText("我的邀请码 : " + model.getInvitationCode());
        }
    }

    @Override
    public void userDetailsUpdateSuccess(StringModel model) {

    }

    @Override
    public void publishIngSuccess(WfProcessListModel.RecordsBean list) {

    }

    @Override
    public void inviterListSuccess(InviteIntegralModel resultListModel) {
        // The page number is passed with the records so SixRefreshLayout knows which page they
        // belong to.
        refreshLayout.onSuccess(resultListModel.getRecords(), currentPage);
    }

    @Override
    public void setUserInforByInvitationCodeSuccess(String message) {

    }

    @Override
    public void biddingInviterSuccess(String stringModel) {
    }

    @Override
    public void userScoreListSuccess(UserScoreListModel model) {

    }

    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel model) {

    }

    @Override
    public void userScoreLogSuccess(UserScoreLogModel model) {

    }

    @Override
    public void userScoreSuccess(UserScoreModel model) {

    }

    @Override
    public void userWorkingQueryNearSuccess(List<QuerNearModel> data) {

    }

    @Override
    public void userWfControlBroadQueryNearSuccess(List<QuerNearModel> data) {

    }

    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel model) {

    }
}
