/*
 * Shows the wallet: a header with the total and withdrawable balances, expense and income totals,
 * and withdraw, recharge, help and back controls, above a paged list of wallet log entries.
 * UserDetailsPresenter answers userWallet, userWalletLogCashPill and userWalletLogCurrent into the
 * matching success callbacks, which fill the header and the list. The help presenter's answer is
 * kept for the question-mark icon. onStart requests the score, balance and cash totals again each
 * time the screen becomes visible, while the list pages through refresh and load-more listeners
 * that share currentPage. The header sits inside the list, so it scrolls with the log.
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
import com.pelredor.six.userside.adapter.fifthAdapter.WalletResidualAdapter;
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
import com.pelredor.six.userside.utils.TextViewUtils;
import com.pelredor.six.userside.view.SixRefreshLayout;

import java.util.List;

public class WalletActivity extends BaseActivity implements HelpContract.View, UserDetailsContract.View {

    TextView incomeTextPrice;

    TextView expendTextPrice;

    TextView payMoney, payMoneyKt;
    TextView recharge, withdraw;
    ImageView backImageview, wenhao;

    @BindView(R.id.SixRefreshLayout)
    SixRefreshLayout refreshLayout;

    private View headerView;
    WalletResidualAdapter mAdapter;
    private int currentPage;
    HelpPresenter helpPresenter;
    UserDetailsPresenter mPresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.wallet_residual_fragment;
    }

    @Override
    protected void initViews() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter=new UserDetailsPresenter();
        mPresenter.takeView(this);
        helpPresenter = new HelpPresenter();
        helpPresenter.takeView(this);
        // Help content for the question-mark icon; hpMainSuccess stores the reply.
        helpPresenter.hpMain(Apis.BASE_URL_HELP + "api/v1/hpMain", 10, "1007", "2", null);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        helpPresenter.dropView();
        mPresenter.dropView();
    }
    @Override
    protected void initDatas() {
        // Inflated against refreshLayout to get its layout params but not attached; the adapter
        // adds the view as a list header instead.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.wallet_residual_fragment_header, refreshLayout, false);
        payMoney = headerView.findViewById(R.id.payMoney);
        payMoneyKt = headerView.findViewById(R.id.payMoney_kt);
        backImageview = headerView.findViewById(R.id.back_imageview);
        wenhao = headerView.findViewById(R.id.wenhao);
        withdraw = headerView.findViewById(R.id.withdraw);
        recharge = headerView.findViewById(R.id.recharge);
        payMoney = headerView.findViewById(R.id.payMoney);
        expendTextPrice = headerView.findViewById(R.id.expendTextPrice);
        incomeTextPrice = headerView.findViewById(R.id.incomeTextPrice);


        wenhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon does nothing until hpMainSuccess has stored a model. Type 2 opens
                // HelpActivity with the content as the url extra; other types show the content in
                // a dialog.
                if (hpMainDialogModel != null) {
                    if (hpMainDialogModel.getType() == 2) {
                        Intent intent = new Intent(WalletActivity.this, HelpActivity.class);
                        intent.putExtra("title", "帮助");
                        intent.putExtra("url", hpMainDialogModel.getContent());
                        startActivity(intent);
                    } else {
                        new ShowDialog().showDialog(hpMainDialogModel.getContent(), WalletActivity.this);
                    }
                }
            }
        });
        withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Withdraw is ignored until userWalletSuccess has stored mData. The withdrawable
                // amount is passed as stored, not divided by 100.
                if (mData!=null)
                {
                    Intent intent = new Intent(WalletActivity.this, WithdrawMoneyActivity.class);
                    intent.putExtra("price",mData.getCanOutAmount());
                    startActivity(intent);
                }

            }
        });
        recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WalletActivity.this,RechargeActivity.class));
            }
        });
        backImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter=new WalletResidualAdapter();
        mAdapter.addHeaderView(headerView);
        // Keeps the header visible when the log list is empty; the footer is not shown with the
        // empty view.
        mAdapter.setHeaderFooterEmpty(true,false);
        refreshLayout.setAdapter(mAdapter);
        // Refresh restarts at page 1. Load-more raises currentPage before asking, for example from
        // 2 to 3, with 10 rows per page.
        refreshLayout.setRefreshListener(() -> {
            currentPage = 1;
            mPresenter.userWalletLogCurrent( currentPage, 10);
        });
        refreshLayout.setLoadMoreListener(() -> {
            currentPage++;
            mPresenter.userWalletLogCurrent( currentPage, 10);
        });
        refreshLayout.autoRefresh();

    }

    /**
     * Last wallet details from userWalletSuccess; null until then, which keeps withdraw inactive.
     */
    UserWalletDetailsModel mData;
    @Override
    public void userWalletSuccess(UserWalletDetailsModel result) {
        mData=result;
        Double payMoney_num=0D;
        Double payMoneyKt_num=0D;
        // A null amount stays 0; otherwise it is divided by 100, so 12345 shows as the formatted
        // form of 123.45.
        if (result.getAmount()!=null)
        {
            payMoney_num=result.getAmount()/100.0;
        }
        if (result.getCanOutAmount()!=null)
        {
            payMoneyKt_num=result.getCanOutAmount()/100.0;
        }
        payMoney.setText(TextViewUtils.textViewSpannableString(TextViewUtils.textViewformatting(payMoney_num)));
        payMoneyKt.setText(TextViewUtils.textViewSpannableString(TextViewUtils.textViewformatting(payMoneyKt_num)));
    }

    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel result) {
        // Both totals are divided by 100 before formatting and are prefixed with their 支出 or 收入
        // label.
        expendTextPrice.setText("支出:" + TextViewUtils.textViewformatting(result.getCashOut() / 100.0));
        incomeTextPrice.setText("收入:" + TextViewUtils.textViewformatting(result.getIncome()/ 100.0));
    }

    @Override
    public void userScoreSuccess(UserScoreModel result) {

    }

    @Override
    public void userScoreListSuccess(UserScoreListModel result) {

    }

    @Override
    public void biddingInviterSuccess(String result) {

    }

    @Override
    public void setUserInforByInvitationCodeSuccess(String result) {

    }

    @Override
    public void inviterListSuccess(InviteIntegralModel result) {

    }

    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel result) {


        // Hands the log records to the list with the page number just requested.
        refreshLayout.onSuccess(result.getRecords(),currentPage);

    }

    @Override
    public void userScoreLogSuccess(UserScoreLogModel result) {

    }

    @Override
    public void userDetailsSuccess(UserDetailsModel result) {

    }

    @Override
    public void userDetailsUpdateSuccess(StringModel result) {

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, so the header balances are reloaded after the
        // withdraw or recharge screens close.
        mPresenter.userScore();
        mPresenter.userWallet();
        mPresenter.userWalletLogCashPill();
    }

    @Override
    public void onErrorInfo(String message, int code) {
        super.onErrorInfo(message, code);
    }
    @Override
    public void onError(String message) {
        super.onError(message);
    }
    //获取弹框内容
    HpMainDialogModel hpMainDialogModel;
    @Override
    public void hpMainSuccess(HpMainDialogModel data) {
        hpMainDialogModel = data;
    }

    @Override
    public void userWfControlBroadQueryNearSuccess(List<QuerNearModel> data) {

    }

    @Override
    public void userWorkingQueryNearSuccess(List<QuerNearModel> data) {

    }

    @Override
    public void publishIngSuccess(WfProcessListModel.RecordsBean data) {

    }


}
