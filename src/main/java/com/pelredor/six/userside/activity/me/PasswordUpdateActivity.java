/*
 * Lets a user reset their password by phone. The send-code button asks LoginPresenter for a
 * verification code. The confirm button checks phone, code and password locally, then sends all
 * three in one change request. Presenter replies arrive through the LoginContract.View callbacks,
 * and only two of them act: a sent code starts a 60-second countdown that locks the send-code
 * label, and a changed password closes the screen. The presenter is attached in initDatas and
 * detached in onDestroy, where the countdown is also cancelled.
 */
package com.pelredor.six.userside.activity.me;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.LoginContract;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UserModel;
import com.pelredor.six.userside.param.AuthCodeParam;
import com.pelredor.six.userside.param.UpadtaPasswordParam;
import com.pelredor.six.userside.presenter.LoginPresenter;
import com.pelredor.six.userside.utils.PhoneJudgeUtils;
import com.pelredor.six.userside.utils.ToastUtils;

public class PasswordUpdateActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.phone_editText)
    EditText phoneEditText;
    @BindView(R.id.code_editText)
    EditText codeEditText;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.password_editText)
    EditText passwordEditText;
    @BindView(R.id.clear_button)
    ImageView clearButton;
    @BindView(R.id.sure_button)
    Button sureButton;


    /**
     * Both are read again from the input fields on every click, so they hold only the values from
     * the latest send-code or confirm press.
     */
    String phoneNumber, code;
    LoginPresenter mPresenter;
    /**
     * Runs 60000 ms in total with a tick every 1000 ms; the single instance is reused, so each
     * successful code request restarts the same countdown.
     */
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);

    @Override
    protected void onDestroy() {
        // Cancelled first so that no later tick or finish callback writes to sendCode after the
        // screen is gone.
        myCountDownTimer.cancel();
        super.onDestroy();
        mPresenter.dropView();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_update;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        initToolBar("密码修改", true);

        // Created here rather than in onCreate; every click handler calls mPresenter, so it relies
        // on this having run first.
        mPresenter = new LoginPresenter();
        mPresenter.takeView(this);
    }

    @Override
    public void authCodeSuccess(StringModel data) {
        // The countdown starts only after the server confirms the code was sent, so a failed
        // request leaves the send-code label clickable.
        myCountDownTimer.start();
        ToastUtils.success("获取验证码成功");
    }

    /**
     * The remaining login callbacks are required by LoginContract.View, but this screen takes no
     * action on them.
     */
    @Override
    public void logOutSuccess(String result) {

    }

    @Override
    public void goToLogin(String message, Integer error, String result) {

    }

    @Override
    public void registerSuccess(StringModel data) {

    }

    @Override
    public void mobileLoginSuccess(UserModel data) {

    }

    @Override
    public void bindAccounLoginSuccess(UserModel userModel) {

    }

    @Override
    public void userDetailsChangePasswordSuccess(StringModel data) {
        // Shows a success toast and closes the screen; nothing else here reacts to the change.
        ToastUtils.success("密码修改成功");
        finish();
    }

    @Override
    public void userDetailsBindInviterSuccess(StringModel data) {

    }

    @Override
    public void socialLoginSuccess(UserModel userModel) {

    }

    @Override
    public void userNameLoginSuccess(UserModel data) {

    }

    @OnClick({R.id.clear_button, R.id.send_code, R.id.sure_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_button:
                // Clears only the phone field; the code and password stay as typed.
                phoneEditText.setText("");
                break;
            case R.id.send_code:
                phoneNumber=phoneEditText.getText().toString();
                // An empty number and a number rejected by judgePhoneNums each get their own error
                // toast; only a number that passes both checks is sent, with authCodeType 3.
                if (phoneNumber.isEmpty()){
                    ToastUtils.error("请输入手机号");
                }else if (PhoneJudgeUtils.judgePhoneNums(phoneNumber)) {
                    AuthCodeParam param=new AuthCodeParam();
                    param.setMobile(phoneNumber);
                    param.setAuthCodeType(3);
                    mPresenter.authCode(param);
                }else {
                    ToastUtils.error("您所输入手机号有误");
                }
                break;
            case R.id.sure_button:
                phoneNumber=phoneEditText.getText().toString();
                code=codeEditText.getText().toString();
                // Checks run in a fixed order and only the first failing one shows a toast; for
                // example, code "12345" stops at the six-digit message even when the password is
                // also empty. The code and the password each need at least six characters.
                if (phoneNumber.isEmpty()){
                    ToastUtils.error("请输入手机号");
                }else if (!PhoneJudgeUtils.judgePhoneNums(phoneNumber)) {
                    ToastUtils.error("您所输入手机号有误");
                }else if (code.isEmpty()){
                    ToastUtils.error("请输入验证码");
                }else if (code.length()<6){
                    ToastUtils.error("验证码不能小于6位");
                }else if (passwordEditText.getText().toString().isEmpty()){
                    ToastUtils.error("请输入密码");
                }else if (passwordEditText.getText().length()<6){
                    ToastUtils.error("密码至少输入6位");
                }else {
                    // Reached only when every check has passed; phone, code and password go out
                    // together in a single change request.
                    UpadtaPasswordParam param=new UpadtaPasswordParam();
                    param.setMobile(phoneNumber);
                    param.setAuthCode(code);
                    param.setPassword(passwordEditText.getText().toString());
                    mPresenter.userDetailsChangePassword(param);
                }
                break;
        }
    }

    /**
     * Drives the send-code label while a code request is cooling down.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set unclickable on every tick, not just the first, so the label stays locked for the
            // whole countdown.
            sendCode.setClickable(false);
            // Uses integer division of the remaining time, so 4500 ms left shows "4s 后重试".
            sendCode.setText(millisUntilFinished / 1000 + "s 后重试");
        }

        @Override
        public void onFinish() {
            // Restores the label text and makes it clickable again so the user can ask for a new
            // code.
            sendCode.setText("重新获取验证码");
            sendCode.setClickable(true);
        }
    }
}
