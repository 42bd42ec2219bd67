/*
 * This screen links the account described by the launching intent to a phone number in two
 * requests: first an SMS code, then the bind itself. One presenter's result starts the next call:
 * authCode leads to authCodeSuccess, bindAccounLogin leads to bindAccounLoginSuccess, which calls
 * userDetails, which leads to userDetailsSuccess. In onCreate, both presenters take this activity
 * as their view, so every callback arrives on the same object. Both buttons check the phone field
 * before any request is sent. The 60-second lock on the code button starts only after a code
 * request succeeds. onDestroy releases both presenters and cancels the timer.
 */
package com.pelredor.six.userside.activity;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.LoginContract;
import com.pelredor.six.userside.contract.UserDetailsContract;
import com.pelredor.six.userside.model.InviteIntegralModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UserDetailsModel;
import com.pelredor.six.userside.model.UserModel;
import com.pelredor.six.userside.model.UserScoreListModel;
import com.pelredor.six.userside.model.UserScoreLogModel;
import com.pelredor.six.userside.model.UserScoreModel;
import com.pelredor.six.userside.model.UserWalletDetailsModel;
import com.pelredor.six.userside.model.UserWalletLOGcurrentModel;
import com.pelredor.six.userside.model.UserWalletLogCashPillModel;
import com.pelredor.six.userside.param.AuthCodeParam;
import com.pelredor.six.userside.param.BindAccounLoginParam;
import com.pelredor.six.userside.presenter.LoginPresenter;
import com.pelredor.six.userside.presenter.UserDetailsPresenter;
import com.pelredor.six.userside.utils.PhoneJudgeUtils;
import com.pelredor.six.userside.utils.SharedPreferencesUtils;
import com.pelredor.six.userside.utils.ToastUtils;

import rx.Subscription;

/**
 * Collects a phone number and an SMS code, then sends them with the account details passed in by
 * the launching intent to bindAccounLogin. On success it stores the user, loads the user details,
 * initializes ShoppingUIApp with them and opens MainActivity.
 * Most view callbacks from the two contracts are left empty here.
 */
public class BiddingAccountActivity extends BaseActivity implements UserDetailsContract.View, LoginContract.View {

    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.write_mobile)
    EditText writeMobile;
    @BindView(R.id.write_code)
    EditText writeCode;
    @BindView(R.id.get_code_button)
    TextView getCodeButton;
    @BindView(R.id.bidding_button)
    TextView biddingButton;
    /**
     * Serves both the SMS code request and the bind request. It is created in onCreate, not in
     * initDatas.
     */
    LoginPresenter mPresenter;
    /**
     * Copied from the launching intent in initDatas and passed unchanged into the bind request.
     * Any extra that is absent stays null.
     */
    String openId, nickname, accessToken, deviceToken, userIcon, invitationCodeCode, expireTime;
    /**
     * Falls back to 0 when the intent carries no "type" extra. It is forwarded as the bind
     * request's type.
     */
    int type;
    private ServiceConnection connection;
    private Subscription subscribe;
    UserDetailsPresenter userDetailsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bidding_account;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initDatas() {
        initToolBar("绑定账号", true);
        // Each extra is read once here, and the fields are not updated again while the activity is
        // alive.
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        openId = intent.getStringExtra("openId");
        deviceToken = intent.getStringExtra("deviceToken");
        nickname = intent.getStringExtra("nickname");
        userIcon = intent.getStringExtra("userIcon");
        accessToken = intent.getStringExtra("accessToken");
        expireTime = intent.getStringExtra("expireTime");
        invitationCodeCode = intent.getStringExtra("invitationCodeCode");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//        透明状态栏
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect. The
        // colour call itself exists only from Lollipop on, hence the version check.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status-bar icons so they stay visible over
        // a light background. It has an effect only from API 23 on.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mPresenter = new LoginPresenter();
        // takeView registers this activity as the callback target for each presenter. dropView in
        // onDestroy undoes this.
        mPresenter.takeView(this);
        userDetailsPresenter = new UserDetailsPresenter();
        userDetailsPresenter.takeView(this);
    }

    /**
     * Keeps the code button unclickable while the countdown runs and shows the seconds left, then
     * makes it clickable again when the countdown finishes.
     */
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCodeButton.setTextColor(ContextCompat.getColor(BiddingAccountActivity.this, R.color.white));
            // Clickability is turned off again on every tick, so the button stays disabled for the
            // whole countdown.
            getCodeButton.setClickable(false);
            // Integer division truncates. With 59,400 ms left the label reads 59s, and with 999 ms
            // left it reads 0s.
            getCodeButton.setText(millisUntilFinished / 1000 + "s 后重试");
        }

        @Override
        public void onFinish() {
            getCodeButton.setTextColor(ContextCompat.getColor(BiddingAccountActivity.this, R.color.white));
            getCodeButton.setText("重新获取");
            // Until this runs, a new code request cannot be started from this button.
            getCodeButton.setClickable(true);
        }
    }

    @OnClick({R.id.get_code_button, R.id.bidding_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_button:
                // Both buttons use the same two phone checks in the same order: empty text first,
                // then the PhoneJudgeUtils format check. An empty field therefore gets the "enter
                // number" toast, not the format one.
                if (TextUtils.isEmpty(writeMobile.getText().toString())) {
                    ToastUtils.showToast("请输入手机号");
                } else if (!PhoneJudgeUtils.judgePhoneNums(writeMobile.getText().toString())) {
                    ToastUtils.showToast("请输入正确格式的手机号");
                } else {
                    AuthCodeParam param = new AuthCodeParam();
                    param.setMobile(writeMobile.getText().toString());
                    param.setAuthCodeType(2);
                    // The countdown does not start here but in authCodeSuccess, so a failed
                    // request leaves the button clickable.
                    mPresenter.authCode(param);
                }
                break;
            case R.id.bidding_button:
                if (TextUtils.isEmpty(writeMobile.getText().toString())) {
                    ToastUtils.showToast("请输入手机号");
                } else if (!PhoneJudgeUtils.judgePhoneNums(writeMobile.getText().toString())) {
                    ToastUtils.showToast("请输入正确格式的手机号");
                } else if (TextUtils.isEmpty(writeCode.getText().toString())) {
                    ToastUtils.showToast("请输入验证码");
                } else {
                    BindAccounLoginParam param = new BindAccounLoginParam();
                    param.setAccessToken(accessToken);//访问令牌
                    param.setAuthCode(writeCode.getText().toString());//短信验证码
                    param.setAvatar(userIcon);//头像
                    // Fields this screen does not collect are sent as null, and sex is always sent
                    // as "0".
                    param.setBirthDay(null);//生日
                    param.setDeviceToken(deviceToken);//推送码
                    param.setDeviceType(2);//登录设备
                    param.setExpireTime(expireTime);//过期时间
                    param.setIntro(null);//简介
                    param.setMobile(writeMobile.getText().toString());//手机号
                    param.setNickname(nickname);//昵称
                    param.setOpenId(openId);//唯一标识符
                    param.setRemark(null);//备注
                    param.setSex("0");//性别
                    param.setAppId("2");
                    param.setType(type);
                    mPresenter.bindAccounLogin(param);
                }

                break;
        }
    }

    /**
     * The field initializer runs when the activity is constructed, before onCreate, so one timer
     * with a 60,000 ms duration and 1,000 ms ticks exists before any click and is reused.
     */
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000L, 1000L);

    //登录
    @Override
    public void bindAccounLoginSuccess(UserModel userModel) {
        // The user is saved to preferences and App.user is set before the details are asked for.
        SharedPreferencesUtils shared = new SharedPreferencesUtils(this, "userModel");
        shared.setObject("user", userModel);
        App.user = userModel;
        // This is the second request. Its result arrives in userDetailsSuccess, which completes
        // the flow.
        userDetailsPresenter.userDetails();
    }

    /**
     * This and the other empty callbacks below are required by the two contracts but do nothing on
     * this screen.
     */
    @Override
    public void inviterListSuccess(InviteIntegralModel inviteIntegralModel) {

    }

    @Override
    public void registerSuccess(StringModel stringModel) {
    }

    @Override
    public void userDetailsUpdateSuccess(StringModel stringModel) {
    }

    @Override
    public void userDetailsChangePasswordSuccess(StringModel stringModel) {
    }

    @Override
    public void authCodeSuccess(StringModel stringModel) {
        // Started only after the server accepts the code request, so the button lock begins with a
        // confirmed send.
        myCountDownTimer.start();
    }

    @Override
    public void userDetailsSuccess(UserDetailsModel userDetailsModel) {
        /**
         * 获取用户信息成功
         * */
        App.userDetails = userDetailsModel;
        // Saved under a second preferences name, separate from the "userModel" store written in
        // bindAccounLoginSuccess.
        SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this, "openfireuser");
        sharedPreferencesUtils.setObject("openfireuser", userDetailsModel);
        // This UserModel comes from the information library and is a different class from the one
        // stored above. Only avatar, name and userId carry data from the details; age is 0 and id
        // and phone are empty strings.
        com.pelredor.android.informationlibrary.entity.UserModel userModel = new com.pelredor.android.informationlibrary.entity.UserModel();
        userModel.setAge(0);
        userModel.setAvatar(userDetailsModel.getAvatar());
        userModel.setId("");
        userModel.setName(userDetailsModel.getNickname());
        userModel.setPhone("");
        userModel.setUserId(userDetailsModel.getId());
        // App.user must already be set here, because the token is read from it.
        // bindAccounLoginSuccess sets App.user before it requests these details. The user id comes
        // from the details response.
        ShoppingUIApp.initialize(getApplication(), ShoppingUIApp.city, App.user.getToken(), App.interScor, userDetailsModel.getId(), Apis.NETWORKURL, "com.pelredor.six.userside.activity.PayActivity", "Z-APP", "10010013", userModel);
        // finish() takes this screen off the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void userScoreListSuccess(UserScoreListModel userScoreListModel) {
    }

    @Override
    public void userScoreLogSuccess(UserScoreLogModel userScoreLogModel) {
    }

    @Override
    public void userWalletSuccess(UserWalletDetailsModel userWalletDetailsModel) {
    }

    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel userWalletLogCashPillModel) {
    }

    @Override
    public void setUserInforByInvitationCodeSuccess(String s) {
    }

    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel userWalletLOGcurrentModel) {
    }

    @Override
    public void logOutSuccess(String s) {
    }

    @Override
    public void socialLoginSuccess(UserModel userModel) {
    }

    @Override
    public void mobileLoginSuccess(UserModel userModel) {
    }

    @Override
    public void userNameLoginSuccess(UserModel userModel) {
    }

    @Override
    public void userDetailsBindInviterSuccess(StringModel stringModel) {
    }

    @Override
    public void userScoreSuccess(UserScoreModel userScoreModel) {
    }

    @Override
    public void biddingInviterSuccess(String message) {

    }

    @Override
    public void goToLogin(String message, Integer code, String data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the views and cancelling the timer stops late callbacks and ticks from touching
        // a destroyed activity.
        userDetailsPresenter.dropView();
        mPresenter.dropView();
        myCountDownTimer.cancel();
    }
}
