/*
 * Shows the signed-in user's own coupons in pages of 10 inside a SixRefreshLayout, fetched through
 * DiscountPresenter for the user id passed in the intent. Each page that arrives also fires a
 * user-details request through UserDetailsPresenter, whose callback does nothing here. A help
 * entry is requested once in onCreate through HelpPresenter and is shown from the menu, either as
 * a page in HelpActivity or as a dialog. Tapping a child view of a coupon opens that coupon's
 * merchant only when its flags match and today falls inside its date range. All three presenters
 * take this activity as their view in onCreate and drop it in onDestroy.
 */
package com.pelredor.six.userside.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.HelpActivity;
import com.pelredor.six.userside.activity.merchant.MainMerchantActivity;
import com.pelredor.six.userside.adapter.fifthAdapter.DiscountCouponAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.DiscountContract;
import com.pelredor.six.userside.contract.HelpContract;
import com.pelredor.six.userside.contract.UserDetailsContract;
import com.pelredor.six.userside.dialog.ShowDialog;
import com.pelredor.six.userside.model.CouponList2Model;
import com.pelredor.six.userside.model.CouponListModel;
import com.pelredor.six.userside.model.CouponMineListModel;
import com.pelredor.six.userside.model.HpMainDialogModel;
import com.pelredor.six.userside.model.InviteIntegralModel;
import com.pelredor.six.userside.model.QuerNearModel;
import com.pelredor.six.userside.model.StringCodeModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UserDetailsModel;
import com.pelredor.six.userside.model.UserScoreListModel;
import com.pelredor.six.userside.model.UserScoreLogModel;
import com.pelredor.six.userside.model.UserScoreModel;
import com.pelredor.six.userside.model.UserWalletDetailsModel;
import com.pelredor.six.userside.model.UserWalletLOGcurrentModel;
import com.pelredor.six.userside.model.UserWalletLogCashPillModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.presenter.DiscountPresenter;
import com.pelredor.six.userside.presenter.HelpPresenter;
import com.pelredor.six.userside.presenter.UserDetailsPresenter;
import com.pelredor.six.userside.view.SixRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DiscountCouponListActivity extends BaseActivity implements HelpContract.View, DiscountContract.View, UserDetailsContract.View {
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.SixRefreshLayout)
    SixRefreshLayout refreshLayout;

    /**
     * Receives each page through refreshLayout.onSuccess, and its data list is read directly in
     * the child-click handler to find the tapped coupon.
     */
    DiscountCouponAdapter mAdapter;
    DiscountPresenter mPresenter;
    UserDetailsPresenter userDetailsPresenter;
    String userId;
    /**
     * Page last shown. Refresh resets it to 1; a load-more asks for requestedPage and it advances
     * only when that page arrives, so a failed page is asked for again on retry.
     */
    private int currentPage;
    private int requestedPage;

    /**
     * Stays null until hpMainSuccess runs, so until the help request has answered, tapping the
     * help item does nothing.
     */
    HpMainDialogModel hpMainDialogModel;
    HelpPresenter helpPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.discount_coupon;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter is dropped here because each one took this activity as its view in
        // onCreate.
        mPresenter.dropView();
        userDetailsPresenter.dropView();
        helpPresenter.dropView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new DiscountPresenter();
        mPresenter.takeView(this);
        userDetailsPresenter = new UserDetailsPresenter();
        userDetailsPresenter.takeView(this);
        helpPresenter = new HelpPresenter();
        helpPresenter.takeView(this);

        // The answer arrives in hpMainSuccess and is only used later when the help menu item is
        // tapped.
        helpPresenter.hpMain(Apis.BASE_URL_HELP + "api/v1/hpMain", 6, "1006", "2", null);
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initViews() {
        initToolBar("优惠券", true);
        // The same userId is sent as extUserOpenId on every page request, both refresh and
        // load-more.
        userId = getIntent().getStringExtra("userId");
        mAdapter = new DiscountCouponAdapter(0, -1);
        refreshLayout.setAdapter(mAdapter);
        refreshLayout.setRefreshListener(() -> {
            currentPage = 1;
            requestedPage = 1;
            CouponMineListModel model = new CouponMineListModel();
            model.setExtUserOpenId(userId);
            model.setPageNum(currentPage);
            model.setPageSize(10);
            // The reply comes back in couponMineListSuccess, or in onError/onErrorInfo, which
            // leave currentPage unchanged.
            mPresenter.couponMineList(Apis.BASE_URL_COUPON + "api/v1/cp/cpCouponGet/couponMineList", model);
        });
        // Load-more uses the same page size and asks for the page after the last one shown. After
        // pages 1 and 2 have loaded, the next call asks for page 3.
        refreshLayout.setLoadMoreListener(() -> {
            requestedPage = currentPage + 1;
            CouponMineListModel model = new CouponMineListModel();
            model.setExtUserOpenId(userId);
            model.setPageNum(requestedPage);
            model.setPageSize(10);
            mPresenter.couponMineList(Apis.BASE_URL_COUPON + "api/v1/cp/cpCouponGet/couponMineList", model);
        });
        refreshLayout.autoRefresh();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only coupons whose issued flag is 1 and whose imposeDate is 0 react to a tap;
                // any other coupon ignores it.
                if (mAdapter.getData().get(position).getIssued() == 1 && mAdapter.getData().get(position).getCpDiscountCoupon().getImposeDate() == 0) {
                    //判断日期是否在优惠券时间之内
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

                    // If either date string is empty, the tap does nothing.
                    if (!TextUtils.isEmpty(mAdapter.getData().get(position).getCpDiscountCoupon().getStartDate()) && !TextUtils.isEmpty(mAdapter.getData().get(position).getCpDiscountCoupon().getEndDate())) {
                        Date startDate = null;
                        Date endDate = null;

                        try {
                            startDate = simpleDateFormat.parse(mAdapter.getData().get(position).getCpDiscountCoupon().getStartDate());
                            endDate = simpleDateFormat.parse(mAdapter.getData().get(position).getCpDiscountCoupon().getEndDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long date = System.currentTimeMillis();
                        Date currentDate = (new Date(date));
                        // The range includes both ends: a current time exactly equal to startDate
                        // or endDate still opens the merchant.
                        if (!(currentDate.getTime() < startDate.getTime() || currentDate.getTime() > endDate.getTime())) {
                            Intent intent = new Intent(DiscountCouponListActivity.this, MainMerchantActivity.class);
                            // The merchant id is read from the coupon's nested VO and passed under
                            // the "merchantId" extra.
                            intent.putExtra("merchantId", mAdapter.getData().get(position).getCpDiscountCoupon().getCpDiscountCouponModelVo().getMerchantId());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onErrorInfo(String msg, int type) {
        super.onErrorInfo(msg, type);
        // Ends the list's pending load as failed; since currentPage is not touched here, the next
        // load-more asks for the same page again.
        refreshLayout.onError();
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        refreshLayout.onError();
    }

    @Override
    public void couponMineListSuccess(CouponListModel couponListModel) {
        // Each page that arrives, including every load-more, sends one more user-details request.
        userDetailsPresenter.userDetails();
        // Example: with pages 1 and 2 shown, load-more sets requestedPage to 3, and only here does
        // currentPage become 3; if page 3 had failed, currentPage would still be 2.
        currentPage = requestedPage;
        if (couponListModel.getData() != null) {
            refreshLayout.onSuccess(couponListModel.getData(), currentPage);
        } else {
            // A null data list is replaced by an empty one so the refresh layout still gets a
            // result for this page.
            List<CouponListModel.DataBean> list = new ArrayList<>();
            refreshLayout.onSuccess(list, currentPage);
        }
    }

    @Override
    public void couponCouponListSuccess(CouponList2Model couponList2Model) {

    }

    @Override
    public void couponCouponDetailSuccess(StringModel StringModel) {

    }

    @Override
    public void cpCouponGetCouponReceiveSuccess(StringCodeModel stringCodeModel) {

    }

    @Override
    public void couponMineOrderList(CouponListModel couponListModel) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.help) {
            if (hpMainDialogModel != null) {
                // Type 2 treats the content as a URL to load in HelpActivity; any other type shows
                // the content text in a ShowDialog.
                if (hpMainDialogModel.getType() == 2) {
                    Intent intent = new Intent(this, HelpActivity.class);
                    intent.putExtra("title", "帮助");
                    intent.putExtra("url", hpMainDialogModel.getContent());
                    startActivity(intent);
                } else {
                    new ShowDialog().showDialog(hpMainDialogModel.getContent(), this);
                }
            }
            return true;
        }
        return true;
    }

    @Override
    public void hpMainSuccess(HpMainDialogModel hpMainDialogModel) {
        // Kept for the menu; a later call replaces the earlier model.
        this.hpMainDialogModel = hpMainDialogModel;
    }


    @Override
    public void userDetailsSuccess(UserDetailsModel userDetailsModel) {

    }

    @Override
    public void userWorkingQueryNearSuccess(List<QuerNearModel> querNearModels) {

    }

    @Override
    public void userWfControlBroadQueryNearSuccess(List<QuerNearModel> querNearModels) {

    }

    @Override
    public void biddingInviterSuccess(String s) {

    }

    @Override
    public void inviterListSuccess(InviteIntegralModel inviteIntegralModel) {

    }

    @Override
    public void setUserInforByInvitationCodeSuccess(String s) {

    }

    @Override
    public void userDetailsUpdateSuccess(StringModel StringModel) {

    }

    @Override
    public void userWalletSuccess(UserWalletDetailsModel userWalletDetailsModel) {

    }

    @Override
    public void userScoreSuccess(UserScoreModel userScoreModel) {

    }

    @Override
    public void userScoreListSuccess(UserScoreListModel userScoreListModel) {

    }

    @Override
    public void userScoreLogSuccess(UserScoreLogModel userScoreLogModel) {

    }

    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel userWalletLOGcurrentModel) {

    }

    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel userWalletLogCashPillModel) {

    }

    @Override
    public void publishIngSuccess(WfProcessListModel.RecordsBean dataBean) {

    }

}
