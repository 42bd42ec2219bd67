/*
 * Screen for binding an inviter's invitation code to the current account. Tapping affirm reads the
 * typed code, rejects it if it is empty or equal to the user's own code, and otherwise sends it
 * through LoginPresenter. When the presenter reports success through
 * userDetailsBindInviterSuccess, the screen shows a toast and closes; the other LoginContract
 * callbacks are no-ops.
 */
package com.pelredor.six.userside.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.LoginContract;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UserModel;
import com.pelredor.six.userside.presenter.LoginPresenter;
import com.pelredor.six.userside.utils.ToastUtils;

public class MeBiddingInvitationCodeActivity extends BaseActivity implements LoginContract.View {


  @BindView(R.id.affirm)
  TextView affirm;
  @BindView(R.id.invitation)
  EditText invitation;
  @BindView(R.id.mToolBar)
  Toolbar mToolBar;

  @BindView(R.id.mAppBarLayout)
  AppBarLayout mAppBarLayout;
  @BindView(R.id.mTitle)
  AppCompatTextView mTitle;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_bidding_invitation_code_me;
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
    initToolBar("绑定邀请码", true);
    mPresenter = new LoginPresenter();
    mPresenter.takeView(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mPresenter.dropView();
  }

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
    // Closing on success returns the user to the previous screen; failures do not reach this
    // callback.
    ToastUtils.success("绑定成功");
    finish();
  }

  @Override
  public void logOutSuccess(String result) {

  }

  @Override
  public void goToLogin(String message, Integer integer, String result) {

  }

  /**
   * Created and attached in initDatas, detached in onDestroy; onViewClicked uses it between those
   * two points.
   */
  LoginPresenter mPresenter;

  @OnClick(R.id.affirm)
  public void onViewClicked() {
    // An empty code only shows an error toast; nothing is sent.
    if (invitation.getText().toString().isEmpty()) {
      ToastUtils.error("请输入邀请码");
    } else {
      // The typed text must differ exactly from the user's own code held in App.userDetails; a
      // match is rejected before any request.
      if(invitation.getText().toString().equals(App.userDetails.getInvitationCode())){
        ToastUtils.error("不能填写自己的邀请码");
        return;
      }
      mPresenter.userDetailsBindInviter(invitation.getText().toString());
    }
  }

  @Override
  public void authCodeSuccess(StringModel model) {

  }

  @Override
  public void registerSuccess(StringModel model) {

  }
}
