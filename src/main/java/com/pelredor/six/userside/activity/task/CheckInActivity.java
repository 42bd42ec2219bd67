/*
 * Daily check-in screen that shows the user's score, whether today is checked in, and a
 * seven-column grid of this month's days with check-in data filled in. initViews creates the help,
 * check-in and user-details presenters, attaches this activity to them and starts four requests,
 * whose callbacks fill the screen. The check-in button relies on TodayIsCheck, set by
 * queryTodayCheckSuccess. After a successful check-in, the score, today-status and month-record
 * requests run again to refresh the view. The presenters are dropped in onDestroy.
 */
package com.pelredor.six.userside.activity.task;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.HelpActivity;
import com.pelredor.six.userside.activity.me.IntegralActivity;
import com.pelredor.six.userside.activity.me.ScoreShopActivity;
import com.pelredor.six.userside.adapter.task.CheckInAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.CheckInContract;
import com.pelredor.six.userside.contract.HelpContract;
import com.pelredor.six.userside.contract.UserDetailsContract;
import com.pelredor.six.userside.dialog.ShowDialog;
import com.pelredor.six.userside.model.CheckInModel;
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
import com.pelredor.six.userside.presenter.CheckInPresenter;
import com.pelredor.six.userside.presenter.HelpPresenter;
import com.pelredor.six.userside.presenter.UserDetailsPresenter;
import com.pelredor.six.userside.utils.DateUtils;
import com.pelredor.six.userside.utils.GetDaysUtils;
import com.pelredor.six.userside.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CheckInActivity extends BaseActivity implements HelpContract.View, CheckInContract.View, UserDetailsContract.View {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.help_btn)
    ImageView helpBtn;
    /**
     * Stays null until hpMainSuccess delivers data, and the help button does nothing until then.
     */
    private HpMainDialogModel helpData;
    HelpContract.Presenter helpPresenter;
    @BindView(R.id.score_num)
    TextView scoreNum;

    @BindView(R.id.score_detail_btn)
    TextView scoreDetailBtn;
    @BindView(R.id.score_toobar_layout)
    RelativeLayout scoreToobarLayout;
    @BindView(R.id.score_shop_img)
    ImageView scoreShopImg;
    @BindView(R.id.go_mall_btn)
    RelativeLayout goMallBtn;
    @BindView(R.id.today_checkin_text)
    TextView todayCheckinText;
    @BindView(R.id.month_check_text)
    TextView monthCheckText;
    @BindView(R.id.checkin_days_layout)
    RelativeLayout checkinDaysLayout;
    @BindView(R.id.check_in_btn)
    Button checkInBtn;
    @BindView(R.id.checkin_recyclerview)
    RecyclerView checkinRecyclerview;
    CheckInAdapter mAdapter;
    CheckInContract.Presenter checkPresenter;
    UserDetailsContract.Presenter scorePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three presenters are assigned in initViews, so these calls rely on it having run.
        helpPresenter.dropView();
        checkPresenter.dropView();
        scorePresenter.dropView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_in;
    }

    @Override
    protected void initViews() {
        helpPresenter = new HelpPresenter();
        helpPresenter.takeView(this);
        checkPresenter = new CheckInPresenter();
        checkPresenter.takeView(this);
        scorePresenter = new UserDetailsPresenter();
        scorePresenter.takeView(this);

        // These first loads answer through userScoreSuccess, queryTodayCheckSuccess and
        // getCheckInRecordSuccess respectively.
        scorePresenter.userScore();
        checkPresenter.queryTodayCheck(Apis.BASE_OPEN_MODEL + "mission/api/v1/checking-in/is-checked");
        checkPresenter.getCheckInRecord(Apis.BASE_OPEN_MODEL + "mission/api/v1/checking-in/this-month");

        // The help content arrives later in hpMainSuccess and is used only when the help button is
        // clicked.
        helpPresenter.hpMain(Apis.BASE_URL_HELP + "api/v1/hpMain", 26, "1008", "2", null);
    }

    @Override
    protected void initDatas() {
        // Seven columns give one row per week. Day 1 always fills the first cell, so a 31-day
        // month takes five rows: four full rows plus 3 cells.
        GridLayoutManager manager = new GridLayoutManager(this, 7);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        checkinRecyclerview.setLayoutManager(manager);
        mAdapter = new CheckInAdapter();
        checkinRecyclerview.setAdapter(mAdapter);
    }


    @OnClick({R.id.back_btn, R.id.check_in_btn, R.id.go_mall_btn, R.id.score_detail_btn, R.id.help_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.check_in_btn:
                // TodayIsCheck is null until the first status reply arrives, and clicks before
                // then are ignored.
                if (TodayIsCheck != null) {
                    if (TodayIsCheck) {
                        ToastUtils.error("今日已签到过，不能重复签到~");
                    } else {
                        checkPresenter.checkIn(Apis.BASE_OPEN_MODEL + "mission/api/v1/checking-in");
                        // The button is disabled so a second request cannot start while one is
                        // pending. checkInSuccess or a failed request makes it clickable again.
                        checkInBtn.setClickable(false);
                    }
                }
                break;
            case R.id.go_mall_btn:
                startActivity(new Intent(CheckInActivity.this, ScoreShopActivity.class));
                break;
            case R.id.score_detail_btn:
                startActivity(new Intent(CheckInActivity.this, IntegralActivity.class));
                break;
            case R.id.help_btn:
                if (helpData != null) {
                    // Type 2 treats the content as a URL opened in HelpActivity. Any other type
                    // shows the content text in a dialog.
                    if (helpData.getType() == 2) {
                        Intent intent = new Intent(this, HelpActivity.class);
                        intent.putExtra("title", "帮助");
                        intent.putExtra("url", helpData.getContent());
                        startActivity(intent);
                    } else {
                        new ShowDialog().showDialog(helpData.getContent(),CheckInActivity.this);
                    }
                }
                break;
        }
    }

    @Override
    public void biddingInviterSuccess(String model) {

    }

    @Override
    public void hpMainSuccess(HpMainDialogModel data) {
        // A null reply keeps whatever help data was stored before.
        if (data != null) {
            helpData = data;
        }
    }

    @Override
    public void checkInSuccess(CheckInModel count) {
        Log.e("checkInSuccess", "签到成功");
        ToastUtils.success("签到成功！");
        checkInBtn.setClickable(true);
        // The same three requests as at start-up run again, so score, today label and grid reflect
        // the new check-in.
        scorePresenter.userScore();
        checkPresenter.queryTodayCheck(Apis.BASE_OPEN_MODEL + "mission/api/v1/checking-in/is-checked");
        checkPresenter.getCheckInRecord(Apis.BASE_OPEN_MODEL + "mission/api/v1/checking-in/this-month");

    }

    @Override
    public void onErrorInfo(String msg, int code) {
        // Runs for an error from any of the presenters, so the check-in button is made clickable
        // again whichever request failed.
        super.onErrorInfo(msg, code);
        checkInBtn.setClickable(true);
    }

    /**
     * Three states: null means unknown, true means checked in today, false means not yet.
     */
    private Boolean TodayIsCheck;

    @Override
    public void queryTodayCheckSuccess(Boolean isTodayCheck) {
        Log.e("queryTodayCheckSuccess", isTodayCheck + "");
        // A null reply leaves the earlier state and labels unchanged.
        if (isTodayCheck != null) {
            TodayIsCheck = isTodayCheck;
            if (!isTodayCheck) {
                checkInBtn.setText("立即签到");
                todayCheckinText.setText("今日未签到 ！");
                checkInBtn.setBackgroundResource(R.drawable.check_in_btn);
            } else {
                checkInBtn.setText("已签到");
                todayCheckinText.setText("今日已签到+1 ！");
                checkInBtn.setBackgroundResource(R.drawable.already_checked_btn_bg);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getCheckInRecordSuccess(List<CheckInModel> data) {
        // count is reset first so day numbering restarts at 1 on every refresh. Without the reset,
        // a second load would number days from 32 and so on.
        count = 0;
        mAdapter.getData().clear();
        // The label counts the records returned, not distinct days.
        monthCheckText.setText("本月已签到" + data.size() + "天");
        // Calendar.MONTH is zero-based, hence the +1 to get 1 to 12. A 30-day month yields cells
        // numbered 1 to 30.
        int days = GetDaysUtils.getDaysByYearMonth(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1);
        List<CheckInModel> monthDays = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            count = count + 1;
            CheckInModel checkInModel = new CheckInModel();
            checkInModel.setCountDay(count);
            monthDays.add(checkInModel);
        }
        // With no records, the grid still shows every day, just without score or id.
        if (data.size() != 0) {
            for (int i = 0; i < monthDays.size(); i++) {
                for (int j = 0; j < data.size(); j++) {
                    // Characters 8 and 9 of the formatted date are taken as the day of month. For
                    // a string laid out as yyyy-MM-dd, "05" gives 5. Matching uses the day number
                    // only, and a later record with the same day overwrites an earlier one.
                    int day = Integer.valueOf(DateUtils.stampToDate(data.get(j).getDateTime()).substring(8, 10));
                    if (monthDays.get(i).getCountDay() == day) {
                        monthDays.get(i).setScore(data.get(j).getScore());
                        monthDays.get(i).setId(data.get(j).getId());
                        monthDays.get(i).setUserId(data.get(j).getUserId());
                    }
                }
            }
        }
        // setNewData replaces the adapter's list with the freshly built month.
        mAdapter.setNewData(monthDays);

    }

    /**
     * Day counter used only while getCheckInRecordSuccess builds the month grid.
     */
    private int count = 0;

    /**
     * Required by UserDetailsContract.View; this and the other empty callbacks below show nothing
     * on this screen.
     */
    @Override
    public void setUserInforByInvitationCodeSuccess(String code) {

    }

    @Override
    public void userDetailsSuccess(UserDetailsModel model) {

    }

    @Override
    public void userDetailsUpdateSuccess(StringModel successModel) {

    }

    @Override
    public void userWalletSuccess(UserWalletDetailsModel model) {

    }

    @Override
    public void userScoreSuccess(UserScoreModel scoreModel) {
        // A null model leaves the previously shown score in place.
        if (scoreModel != null) {
            scoreNum.setText(String.valueOf(scoreModel.getScore()));
        }
    }

    @Override
    public void userScoreLogSuccess(UserScoreLogModel userScoreLogModel) {

    }

    @Override
    public void userScoreListSuccess(UserScoreListModel userScoreListModel) {

    }

    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel userDetailsModel) {

    }

    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel userWalletLogCashPillModel) {

    }

    @Override
    public void userWorkingQueryNearSuccess(List<QuerNearModel> querNearModel) {

    }

    @Override
    public void userWfControlBroadQueryNearSuccess(List<QuerNearModel> querNearModel) {

    }

    @Override
    public void publishIngSuccess(WfProcessListModel.RecordsBean publishIngModel) {

    }

    @Override
    public void inviterListSuccess(InviteIntegralModel inviteIntegralModel) {

    }

}
