/*
 * Shows a task screen with a vertical list of mission records, a recommended task title and text,
 * and the withdrawable wallet amount, under a toolbar that fades from transparent to white as the
 * page scrolls. initViews wires the list, the scroll listener and the invite and withdraw clicks.
 * initDatas attaches a MissionPresenter and a UserDetailsPresenter with this activity as their
 * view and starts up to three loads, whose results come back through loadMissionSuccess,
 * loadAllScoreSuccess and userWalletSuccess. The wallet result is kept in mData, and the withdraw
 * button reads it, so that button does nothing until the wallet load has succeeded.
 */
package com.pelredor.six.userside.activity.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.shoppinglibrary.view.SawtoothRelativeLayout;
import com.pelredor.android.shoppinglibrary.view.StartSnapHelper;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.me.InviteIntegralActivity;
import com.pelredor.six.userside.activity.me.WithdrawMoneyActivity;
import com.pelredor.six.userside.adapter.task.DistributionPrivilegeAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.MissionContract;
import com.pelredor.six.userside.contract.UserDetailsContract;
import com.pelredor.six.userside.model.InviteIntegralModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UserDetailsModel;
import com.pelredor.six.userside.model.UserScoreListModel;
import com.pelredor.six.userside.model.UserScoreLogModel;
import com.pelredor.six.userside.model.UserScoreModel;
import com.pelredor.six.userside.model.UserWalletDetailsModel;
import com.pelredor.six.userside.model.UserWalletLOGcurrentModel;
import com.pelredor.six.userside.model.UserWalletLogCashPillModel;
import com.pelredor.six.userside.model.task.MissionInfo;
import com.pelredor.six.userside.model.task.TaskMainInfo;
import com.pelredor.six.userside.presenter.MissionPresenter;
import com.pelredor.six.userside.presenter.UserDetailsPresenter;
import com.pelredor.six.userside.utils.TextViewUtils;

public class DistributionPrivilegeActivity extends BaseActivity implements MissionContract.View, UserDetailsContract.View {

    /**
     * Made focusable and given focus in initDatas, so focus starts on this view when the screen
     * opens.
     */
    @BindView(R.id.mission_point)
    TextView mission_point;

    @BindView(R.id.allMoney)
    TextView allMoney;

    @BindView(R.id.todayMoney)
    TextView todayMoney;

    @BindView(R.id.mulMoney)
    TextView mulMoney;

    @BindView(R.id.allHistoryMoney)
    TextView allHistoryMoney;

    @BindView(R.id.recommendTitle)
    TextView recommendTitle;

    @BindView(R.id.recommendContent)
    TextView recommendContent;

    @BindView(R.id.invite_layout)
    LinearLayout inviteLayout;

    @BindView(R.id.tixian_btn)
    TextView tixianBtn;

    /**
     * Loads the mission list and the recommended task; created and attached in initDatas, detached
     * in onDestroy.
     */
    MissionPresenter mPresenter;
    DistributionPrivilegeAdapter distributionPrivilegeAdapter;
    /**
     * Toolbar background alpha from the last scroll event, on a 0–255 scale but not clamped; any
     * value above 255 selects the fully opaque branch instead of being drawn.
     */
    float alpha = 0;
    /**
     * Supplies the wallet details; of its callbacks, only userWalletSuccess does any work on this
     * screen.
     */
    UserDetailsContract.Presenter walletPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distribution_privilege;
    }

    @Override
    public void initViews() {
        SawtoothRelativeLayout sawtoothRelativeLayout = findViewById(R.id.sawtoothRelativeLayout);
        sawtoothRelativeLayout.setColor(Color.parseColor("#FFFFFF"));
        RecyclerView recyclerView = findViewById(R.id.recyclerView_privilege);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        StartSnapHelper startSnapHelper = new StartSnapHelper();
        // A fresh LinearLayoutManager defaults to vertical, so mission records stack top to
        // bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        distributionPrivilegeAdapter = new DistributionPrivilegeAdapter();
        recyclerView.setAdapter(distributionPrivilegeAdapter);
        NestedScrollView nestedScrollView = findViewById(R.id.nestedSrollView);
        IconFontTextview backIconText = findViewById(R.id.backIconText);
        backIconText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView classifyName = findViewById(R.id.classifyName);
        RelativeLayout bar_relat = findViewById(R.id.bar_relat);
        IconFontTextview searchIconText = findViewById(R.id.searchIconText);
        // Maps the scroll offset to toolbar opacity as scrollY / bar height * 255. Example: bar
        // height 200px and scrollY 100 give 127.5, drawn as alpha 127 with light status bar text;
        // scrollY 300 gives 382.5, above 255, so the bar turns opaque white with black title and
        // icons and dark status bar text.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > 0) {
                alpha = (float) scrollY / (float) bar_relat.getHeight() * 255;
                if (alpha > 255) {
                    bar_relat.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    ImmersionBar.with(DistributionPrivilegeActivity.this)
                            .statusBarDarkFont(true)
                            .statusBarAlpha(Color.argb(255, 255, 255, 255))
                            .init();
                    classifyName.setTextColor(Color.parseColor("#000000"));
                    searchIconText.setTextColor(Color.parseColor("#000000"));
                    backIconText.setTextColor(Color.parseColor("#000000"));
                } else {
                    // Title and icon colours are left as they are here, so they keep whatever the
                    // opaque branch or the top-of-page branch last set.
                    bar_relat.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    ImmersionBar.with(DistributionPrivilegeActivity.this)
                            .statusBarDarkFont(false)
                            .init();
                }
            } else if (scrollY == 0) {
                // Back at the very top the title and icons turn white and the bar and status bar
                // become fully transparent again.
                classifyName.setTextColor(Color.parseColor("#FFFFFF"));
                searchIconText.setTextColor(Color.parseColor("#FFFFFF"));
                backIconText.setTextColor(Color.parseColor("#FFFFFF"));
                bar_relat.setBackgroundColor(Color.parseColor("#00000000"));
                ImmersionBar.with(DistributionPrivilegeActivity.this)
                        .statusBarDarkFont(false)
                        .statusBarColor(R.color.bg_00000000)
                        .statusBarAlpha(0)
                        .init();
            }
            Log.i("====", "===========" + scrollY);
        });

        inviteLayout.setOnClickListener(v -> startActivity(new Intent(mContext, InviteIntegralActivity.class)));
        tixianBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mData stays null until userWalletSuccess has run, so taps before the wallet
                // arrives are ignored.
                if (mData == null)
                    return;
                Intent intent = new Intent(DistributionPrivilegeActivity.this, WithdrawMoneyActivity.class);
                // Passes the raw getCanOutAmount value, not the amount divided by 100 that
                // userWalletSuccess puts on screen.
                intent.putExtra("price", mData.getCanOutAmount());
                startActivity(intent);
            }
        });
    }

    /**
     * dp转换px
     */

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Scales dp by screen density and rounds half up by adding 0.5 before the int cast
        // truncates; e.g. 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dpValue * scale + 0.5f);
    }
    @Override
    public void initDatas() {
        mission_point.setFocusable(true);
        mission_point.setFocusableInTouchMode(true);
        mission_point.requestFocus();
        mPresenter = new MissionPresenter();
        // Each presenter gets this activity as its view before any load starts, so their callbacks
        // have somewhere to deliver results.
        mPresenter.takeView(this);
        walletPresenter = new UserDetailsPresenter();
        walletPresenter.takeView(this);
        mPresenter.loadMission();
        // The score load runs only when App.userDetails holds a user with a non-empty id;
        // otherwise recommendTitle and recommendContent keep their layout text.
        if (App.userDetails != null) {
            if (!TextUtils.isEmpty(App.userDetails.getId()))
                mPresenter.loadScoreAll(App.userDetails.getId());
        }
        walletPresenter.userWallet();
    }

    @Override
    public void loadMissionSuccess(MissionInfo info) {
        // setNewData replaces the adapter's whole list with the records of this response.
        distributionPrivilegeAdapter.setNewData(info.getRecords());
    }

    @Override
    public void loadAllScoreSuccess(TaskMainInfo info) {
        // A null response leaves the recommendation texts as they were.
        if (info != null) {
            recommendTitle.setText(info.getRecommendTaskTitle());
            recommendContent.setText(info.getRecommendTaskContent());
        }
    }

    UserWalletDetailsModel mData;

    @Override
    public void userWalletSuccess(UserWalletDetailsModel mData) {
        this.mData = mData;
        // The amount is divided by 100 before formatting, so 12345 is shown as 123.45; a null
        // amount shows the formatting of 0.00. The same value goes to both allMoney and
        // allHistoryMoney.
        Double price = 0.00;
        if (null != mData.getCanOutAmount())
            price = mData.getCanOutAmount() / 100.0;
        allMoney.setText("¥ " + TextViewUtils.textViewSpannableString(TextViewUtils.textViewformatting(price)));
        allHistoryMoney.setText("¥ " + TextViewUtils.textViewSpannableString(TextViewUtils.textViewformatting(price)));
    }

    @Override
    protected void onDestroy() {
        // Detaches both presenters before the activity is destroyed.
        walletPresenter.dropView();
        mPresenter.dropView();
        super.onDestroy();
    }

    /**
     * The remaining UserDetailsContract callbacks are required by the interface but have no effect
     * on this screen.
     */
    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel mData) {

    }

    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel mData) {

    }

    @Override
    public void inviterListSuccess(InviteIntegralModel mData) {

    }

    @Override
    public void biddingInviterSuccess(String mData) {

    }

    @Override
    public void userDetailsSuccess(UserDetailsModel mData) {

    }

    @Override
    public void userDetailsUpdateSuccess(StringModel StringModel) {

    }

    @Override
    public void userScoreListSuccess(UserScoreListModel scoreListModel) {

    }

    @Override
    public void userScoreSuccess(UserScoreModel scoreModel) {

    }

    @Override
    public void userScoreLogSuccess(UserScoreLogModel scoreLogModel) {

    }

    @Override
    public void setUserInforByInvitationCodeSuccess(String StringModel) {

    }
}
