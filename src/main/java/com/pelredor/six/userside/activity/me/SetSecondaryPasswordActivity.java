/*
 * Lets the signed-in user set a transaction password after verifying a code sent to the phone
 * number shown on screen. initDatas attaches two presenters and fills the number from
 * App.userDetails. The get-code button checks the number and asks lPresenter for a code. On
 * success, authCodeSuccess starts a 60-second countdown that locks that button. The confirm button
 * checks the number, code and new password, then sends the MD5Utils digest through mPresenter.
 * setTransactionPswdSuccess sets App.dealPassword and closes the screen.
 */
package com.pelredor.six.userside.activity.me;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.LoginContract;
import com.pelredor.six.userside.contract.UserWalletContract;
import com.pelredor.six.userside.model.SetTransactionPswdParam;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UserModel;
import com.pelredor.six.userside.param.AuthCodeParam;
import com.pelredor.six.userside.presenter.LoginPresenter;
import com.pelredor.six.userside.presenter.UserwalletPresenter;
import com.pelredor.six.userside.utils.MD5Utils;
import com.pelredor.six.userside.utils.PhoneJudgeUtils;
import com.pelredor.six.userside.utils.ToastUtils;

/**
 * Acts as the view for both presenters, so it implements every callback of both contracts. Only
 * authCodeSuccess and setTransactionPswdSuccess have bodies; the rest are empty.
 */
public class SetSecondaryPasswordActivity extends BaseActivity implements LoginContract.View, UserWalletContract.View {

    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.clear_button)
    ImageView clearButton;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.get_code_button)
    TextView getCodeButton;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.old_pswd)
    EditText oldPswd;
    @BindView(R.id.new_pswd)
    EditText newPswd;
    @BindView(R.id.sure_button)
    Button sureButton;
    @BindView(R.id.old_pswd_layout)
    RelativeLayout oldPswdLayout;
    /**
     * Counts down 60000 ms in 1000 ms steps. It is started only by authCodeSuccess and cancelled
     * in onDestroy.
     */
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);

    /**
     * mPresenter sends the request that saves the password; lPresenter is used here only to
     * request the verification code.
     */
    UserWalletContract.Presenter mPresenter;
    LoginContract.Presenter lPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_secondary_password;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initDatas() {
        initToolBar("设置交易密码", true);
        mPresenter = new UserwalletPresenter();
        mPresenter.takeView(this);
        lPresenter = new LoginPresenter();
        lPresenter.takeView(this);
        // Guarded because App.userDetails may not be set; when it is null, the number field is
        // left untouched and the empty-number checks below catch it.
        if(App.userDetails!=null){
            mobile.setText(App.userDetails.getMobile());
        }
        // App.dealPassword picks which listener is attached. Both listeners hide the old-password
        // row, run the same checks in the same order and send the old password as null, so the
        // oldPswd text is not read on either path.
        if (App.dealPassword){
            oldPswdLayout.setVisibility(View.GONE);
            sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks stop at the first failure and show one toast: empty number, a format
                    // rejected by PhoneJudgeUtils, empty code, code shorter than 6, empty new
                    // password, new password shorter than 6. Only a minimum length is enforced, so
                    // a 7-character code passes. For example, code "12345" stops at the 6-digit
                    // code message.
                    if (TextUtils.isEmpty(mobile.getText().toString())) {
                        ToastUtils.error("请输入手机号！");
                    } else if (!PhoneJudgeUtils.judgePhoneNums(mobile.getText().toString())) {
                        ToastUtils.error("手机号格式有误！");
                    } else if (TextUtils.isEmpty(code.getText().toString())) {
                        ToastUtils.error("请输入验证码");
                    } else if (code.getText().toString().length() < 6) {
                        ToastUtils.error("请输入6位验证码");
                    } else if (TextUtils.isEmpty(newPswd.getText().toString())) {
                        ToastUtils.error("请输入新的交易密码");
                    } else if (newPswd.getText().toString().length() < 6) {
                        ToastUtils.error("请输入6位新的交易密码");
                    } else {
                        SetTransactionPswdParam param = new SetTransactionPswdParam();
                        param.setAuthCode(code.getText().toString());
                        param.setOldPassword(null);
                        // Only the MD5Utils digest of the new password goes into the request,
                        // never the typed text.
                        param.setNewPassword(MD5Utils.string2MD5(newPswd.getText().toString()));
                        mPresenter.setTransactionPswd(param);
                    }
                }
            });
        }else {
            oldPswdLayout.setVisibility(View.GONE);
            // Same checks as the other branch; only the order of the setter calls differs, and
            // that does not change the request that is sent.
            sureButton.setOnClickListener(v -> {
                if (TextUtils.isEmpty(mobile.getText().toString())) {
                    ToastUtils.error("请输入手机号！");
                } else if (!PhoneJudgeUtils.judgePhoneNums(mobile.getText().toString())) {
                    ToastUtils.error("手机号格式有误！");
                } else if (TextUtils.isEmpty(code.getText().toString())) {
                    ToastUtils.error("请输入验证码");
                } else if (code.getText().toString().length() < 6) {
                    ToastUtils.error("请输入6位验证码");
                } else if (TextUtils.isEmpty(newPswd.getText().toString())) {
                    ToastUtils.error("请输入新的交易密码");
                } else if (newPswd.getText().toString().length() < 6) {
                    ToastUtils.error("请输入6位新的交易密码");
                } else {
                    SetTransactionPswdParam param = new SetTransactionPswdParam();
                    param.setNewPassword(MD5Utils.string2MD5(newPswd.getText().toString()));
                    param.setAuthCode(code.getText().toString());
                    param.setOldPassword(null);
                    mPresenter.setTransactionPswd(param);
                }
            });
        }
    }

    @OnClick({R.id.clear_button, R.id.get_code_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_button:
                // After clearing, both the code request and the submit fail the empty-number check
                // until the field has text again.
                mobile.setText("");
                break;
            case R.id.get_code_button:
                // A code is requested only for a number that passes the same two checks as the
                // submit. Auth code type 4 is passed as is. The countdown starts only when
                // authCodeSuccess is called, so a failed request leaves the button usable.
                if (TextUtils.isEmpty(mobile.getText().toString())) {
                    ToastUtils.error("请输入手机号！");
                } else if (!PhoneJudgeUtils.judgePhoneNums(mobile.getText().toString())) {
                    ToastUtils.error("手机号格式有误！");
                } else {
                    AuthCodeParam param = new AuthCodeParam();
                    param.setMobile(mobile.getText().toString());
                    param.setAuthCodeType(4);
                    lPresenter.authCode(param);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelling first stops onTick and onFinish from touching getCodeButton once the screen
        // is being destroyed.
        myCountDownTimer.cancel();
        super.onDestroy();
        // Both presenters were attached with takeView in initDatas; dropView ends that link.
        mPresenter.dropView();
        lPresenter.dropView();
    }

    @Override
    public void mobileLoginSuccess(UserModel user) {

    }

    @Override
    public void userNameLoginSuccess(UserModel user) {

    }

    @Override
    public void bindAccounLoginSuccess(UserModel user) {

    }

    @Override
    public void socialLoginSuccess(UserModel user) {

    }

    @Override
    public void logOutSuccess(String msg) {

    }

    @Override
    public void registerSuccess(StringModel model) {

    }

    @Override
    public void authCodeSuccess(StringModel model) {
        // Locks the button only after the presenter reports that the code request succeeded.
        myCountDownTimer.start();
        ToastUtils.success("获取验证码成功");

    }

    @Override
    public void userDetailsChangePasswordSuccess(StringModel model) {

    }

    @Override
    public void userDetailsBindInviterSuccess(StringModel model) {

    }

    @Override
    public void userWalletWithdrawSuccess(StringModel model) {

    }

    @Override
    public void userWalletRechargeSuccess(StringModel model) {

    }

    @Override
    public void setTransactionPswdSuccess(StringModel model) {
        ToastUtils.success("设置成功");
        // Setting the flag makes a later visit to this screen take the App.dealPassword branch in
        // initDatas.
        App.dealPassword = true;
        finish();
    }

    @Override
    public void checkTransactionPswdSuccess(StringModel model) {

    }

    @Override
    public void goToLogin(String type, Integer code, String msg) {

    }

    @Override
    public void wfProcessRefundSuccess(StringModel model) {

    }

    /**
     * Drives the get-code button's lock-out. Each tick disables the button and shows the whole
     * seconds left; onFinish restores the label and re-enables it.
     */
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick keeps the button locked for the whole countdown.
            getCodeButton.setClickable(false);
            // Integer division truncates, so 45300 ms left shows as 45s.
            getCodeButton.setText((millisUntilFinished / 1000) + "s 后重试");
        }

        @Override
        public void onFinish() {
            getCodeButton.setText("重新获取验证码");
            getCodeButton.setClickable(true);
        }
    }
}
