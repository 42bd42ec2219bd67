/*
 * Registration screen where the user enters a phone number, an SMS verification code and a
 * password. Tapping send code checks the phone number and asks LoginPresenter for a code; on
 * success a 60-second countdown locks the button. Tapping register checks all three inputs and
 * passes them in a RegisterParam to BiddingInvitationCodeActivity; this screen closes when the
 * string registerFinsh arrives on RxBus. The agreement and privacy links ask HelpPresenter for
 * content, and hpMainSuccess shows it as a page or a dialog.
 */
package com.pelredor.six.userside.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.HelpContract;
import com.pelredor.six.userside.contract.LoginContract;
import com.pelredor.six.userside.dialog.ShowDialog;
import com.pelredor.six.userside.model.HpMainDialogModel;
import com.pelredor.six.userside.model.QuerNearModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UserModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.param.AuthCodeParam;
import com.pelredor.six.userside.param.RegisterParam;
import com.pelredor.six.userside.presenter.HelpPresenter;
import com.pelredor.six.userside.presenter.LoginPresenter;
import com.pelredor.six.userside.utils.PhoneJudgeUtils;
import com.pelredor.six.userside.utils.ToastUtils;
import com.pelredor.six.userside.utils.Validator;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.List;

public class LoginRegisterActivity extends BaseActivity implements HelpContract.View, LoginContract.View {


  @BindView(R.id.back_imageView)
  ImageView backImageView;
  @BindView(R.id.phone_title)
  TextView phoneTitle;
  @BindView(R.id.phone_editText)
  EditText phoneEditText;
  @BindView(R.id.clear_phone_iamgeview)
  ImageView clearPhoneIamgeview;
  @BindView(R.id.code_editText)
  EditText codeEditText;
  @BindView(R.id.send_code)
  TextView sendCode;
  @BindView(R.id.password_editText)
  EditText passwordEditText;
  @BindView(R.id.register_button)
  TextView registerButton;
  @BindView(R.id.start_phone_login)
  TextView startPhoneLogin;
  @BindView(R.id.agreement)
  TextView agreement;
  @BindView(R.id.privacy)
  TextView privacy;
  /**
   * Both presenters are created in initDatas and detached in onDestroy.
   */
  HelpPresenter helpPresenter;
  LoginPresenter mPresenter;
  /**
   * Title for the next help page. onViewClicked sets it before each help request and hpMainSuccess
   * reads it when the reply arrives, so the page carries the label of the link tapped last.
   */
  String helpTitle = "用户登录协议";


  @Override
  protected int getLayoutId() {
    return R.layout.activity_register;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This registration lets onMoonEvent receive the close event; onDestroy pairs it with
    // unregister.
    RxBus.getDefault().register(this);
  }

  @Override
  protected void initDatas() {
    mPresenter = new LoginPresenter();
    mPresenter.takeView(this);
    helpPresenter = new HelpPresenter();
    helpPresenter.takeView(this);
  }

  @Override
  protected void initViews() {
    // Shows the clear button only while the phone field holds text.
    phoneEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // afterTextChanged also fires when the clear button calls setText with an empty string, so
        // both paths leave the button hidden.
        if (s.toString().isEmpty()) {
          clearPhoneIamgeview.setVisibility(View.GONE);
        } else {
          clearPhoneIamgeview.setVisibility(View.VISIBLE);

        }
      }
    });
  }

  /**
   * The LoginContract and HelpContract callbacks this screen does not react to are no-ops.
   */
  @Override
  public void bindAccounLoginSuccess(UserModel userModel) {

  }

  @Override
  public void mobileLoginSuccess(UserModel userModel) {

  }

  @Override
  public void socialLoginSuccess(UserModel userModel) {

  }

  @Override
  public void userNameLoginSuccess(UserModel userModel) {

  }

  @Override
  public void userDetailsChangePasswordSuccess(StringModel model) {

  }

  @Override
  public void userDetailsBindInviterSuccess(StringModel model) {

  }

  @Override
  public void logOutSuccess(String result) {

  }

  @Override
  public void goToLogin(String message, Integer integer, String result) {

  }

  @Override
  public void userWorkingQueryNearSuccess(List<QuerNearModel> list) {

  }

  @Override
  public void userWfControlBroadQueryNearSuccess(List<QuerNearModel> list) {

  }

  @Override
  public void publishIngSuccess(WfProcessListModel.RecordsBean item) {

  }




  @Override
  public void registerSuccess(StringModel model) {


  }

  @Override
  public void authCodeSuccess(StringModel model) {
    // The countdown starts only in this callback, so the button stays clickable until the
    // presenter reports success.
    myCountDownTimer.start();
    ToastUtils.success("获取验证码成功");
  }


  /**
   * The last values read from the input fields, refreshed on each register or send-code tap.
   */
  String phoneNumber;
  String code;
  String password;
  /**
   * 60,000 ms in total with a tick every 1,000 ms. The same instance is started again on each
   * successful code request and cancelled in onDestroy.
   */
  final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);

  @OnClick({R.id.privacy, R.id.back_imageView, R.id.clear_phone_iamgeview, R.id.send_code, R.id.start_phone_login, R.id.register_button, R.id.agreement})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // Each help link passes its own fixed arguments; the result comes back through
      // hpMainSuccess.
      case R.id.privacy:
        helpTitle = "隐私政策";
        helpPresenter.hpMain(Apis.BASE_URL_HELP + "api/v1/hpMain", 21, "2002", "2", null);
        break;
      case R.id.back_imageView:
        finish();
        break;
      case R.id.clear_phone_iamgeview:
        // The text watcher hides the button as well; the explicit call keeps it hidden either way.
        phoneEditText.setText("");
        clearPhoneIamgeview.setVisibility(View.GONE);
        break;
      case R.id.start_phone_login:
        startActivity(new Intent(this, LoginPhoneActivity.class));

        break;
      case R.id.register_button:
        // The checks below run in order and stop at the first failure, so only one error toast
        // shows: empty phone, malformed phone, empty code, empty password, then password format.
        phoneNumber = phoneEditText.getText().toString();
        code = codeEditText.getText().toString();
        password = passwordEditText.getText().toString();

        if (phoneNumber.isEmpty()) {
          ToastUtils.error("请输入手机号");
          return;
        }
        if (!PhoneJudgeUtils.judgePhoneNums(phoneNumber)) {
          ToastUtils.error("您所输入手机号有误");
          return;
        }
        if (code.isEmpty()) {
          ToastUtils.error("请输入验证码");
          return;
        }
        if (password.isEmpty()) {
          ToastUtils.error("请输入密码");
          return;
        }
        if (!Validator.isPassword(password)) {
          ToastUtils.error("密码必须是6到16位数字加字母");
          return;
        }


        // No register request is sent here. The values travel as an Intent extra, so RegisterParam
        // must be a type that Intent.putExtra accepts, such as Serializable or Parcelable.
        Intent intent = new Intent(this, BiddingInvitationCodeActivity.class);
        RegisterParam registerParam = new RegisterParam();
        registerParam.setAppId("2");
        registerParam.setAuthCode(code);
        registerParam.setMobile(phoneNumber);
        registerParam.setPassword(password);
        intent.putExtra("registerParam", registerParam);
        startActivity(intent);


        break;
      case R.id.send_code:
        // Sending a code needs only a valid phone number; the code and password fields are not
        // read.
        phoneNumber = phoneEditText.getText().toString();
        if (phoneNumber.isEmpty()) {
          ToastUtils.error("请输入手机号");
          return;
        }
        if (!PhoneJudgeUtils.judgePhoneNums(phoneNumber)) {
          ToastUtils.error("您所输入手机号有误");
          return;
        }
        AuthCodeParam authCodeParam = new AuthCodeParam();
        authCodeParam.setMobile(phoneNumber);
        authCodeParam.setAuthCodeType(5);
        mPresenter.authCode(authCodeParam);
        break;
      case R.id.agreement:
        helpTitle = "用户登录协议";
        helpPresenter.hpMain(Apis.BASE_URL_HELP + "api/v1/hpMain", 12, "2001", "2", null);

        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling keeps onTick and onFinish from touching sendCode after the activity is destroyed.
    myCountDownTimer.cancel();
    mPresenter.dropView();
    helpPresenter.dropView();
    RxBus.getDefault().unregister(this);

  }

  @Override
  public void hpMainSuccess(HpMainDialogModel hpMainDialogModel) {
    // A null model is ignored. Type 2 treats the content as a URL for HelpActivity; any other type
    // shows the content directly in a dialog.
    if (hpMainDialogModel == null)
      return;
    if (hpMainDialogModel.getType() == 2) {
      Intent intent = new Intent(this, HelpActivity.class);
      intent.putExtra("title", helpTitle);
      intent.putExtra("url", hpMainDialogModel.getContent());
      startActivity(intent);
    } else
      new ShowDialog().showDialog(hpMainDialogModel.getContent(), this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMoonEvent(String event) {
    // Only this exact string closes the screen; any other string event is ignored.
    if (event.equals("registerFinsh")) {
      finish();

    }


  }

  /**
   * Drives the resend countdown shown on sendCode.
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
    public void onTick(long l) {
      sendCode.setClickable(false);
      // Integer division truncates the remaining time, so 59,400 ms left shows 59. The tick right
      // after start() shows 60. Clickable is turned off on every tick, so the first tick locks the
      // button.
      sendCode.setText(l / 1000 + "s 后重试");

    }

    @Override
    public void onFinish() {
      // Restores the resend label and makes the button clickable again after the full 60 seconds.
      sendCode.setText("重新获取验证码");
      sendCode.setClickable(true);
    }
  }
}
