/*
 * Final registration screen that sends the RegisterParam handed over by the previous screen
 * through LoginPresenter, either with the typed invitation code or with the code cleared.
 * initDatas reads the param and attaches the presenter, and onDestroy detaches it. Both submit
 * paths reuse that one param object and only change its inviter code before calling register. Of
 * the LoginContract callbacks, only registration success and inviter-binding success act here.
 */
package com.pelredor.six.userside.activity;

import android.os.Bundle;
import android.view.View;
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
import com.pelredor.six.userside.param.RegisterParam;
import com.pelredor.six.userside.presenter.LoginPresenter;
import com.pelredor.six.userside.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;

/**
 * Final step of registration: it takes an optional inviter code, then registers with it or, on
 * skip, without it, and it closes after posting "registerFinsh" on RxBus.
 */
public class BiddingInvitationCodeActivity  extends BaseActivity implements LoginContract.View {

    @BindView(R.id.back_imageView)
    ImageView backImageView;
    @BindView(R.id.invitationcode)
    EditText invitationcode;
    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.affirm)
    TextView affirm;
    /**
     * Attached in initDatas and released in onDestroy; it is used by every register call made from
     * the click handler.
     */
    LoginPresenter mPresenter;
    /**
     * Shared by the skip and confirm paths: each click mutates this same instance and sends it
     * again.
     */
    RegisterParam registerParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bidding_invitation_code;
    }

    @Override
    protected void initViews() {


    }

    @Override
    protected void initDatas() {
        // The launching screen must put a serializable RegisterParam under the "registerParam"
        // key; nothing else fills this field.
        registerParam= (RegisterParam) getIntent().getSerializableExtra("registerParam");
        mPresenter = new LoginPresenter();
        // takeView must run before any register call so the presenter's results reach the
        // callbacks below.
        mPresenter.takeView(this);



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view that initDatas attached.
        mPresenter.dropView();
    }


    @Override
    public void bindAccounLoginSuccess(UserModel data) {
    }

    @Override
    public void goToLogin(String message, Integer code, String userID) {

    }

    @Override
    public void registerSuccess(StringModel data) {
        ToastUtils.success("注册成功");
        // Subscribers match this exact string, spelling included.
        RxBus.getDefault().post("registerFinsh");
        finish();
    }

    @Override
    public void userDetailsChangePasswordSuccess(StringModel data) {

    }

    @Override
    public void userDetailsBindInviterSuccess(StringModel data) {
        // Closes quietly, with no toast and no RxBus event, unlike registerSuccess.
        finish();
    }

    @Override
    public void mobileLoginSuccess(UserModel mbUser) {

    }

    @Override
    public void authCodeSuccess(StringModel model) {

    }

    @Override
    public void logOutSuccess(String string) {

    }

    @Override
    public void socialLoginSuccess(UserModel data) {

    }

    @Override
    public void userNameLoginSuccess(UserModel data) {
    }

    @OnClick({R.id.back_imageView, R.id.skip, R.id.affirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_imageView:
                finish();
                break;
            case R.id.skip:
                // Clearing to null matters because the param is shared: a code stored by an
                // earlier confirm attempt would otherwise be sent on skip.
                registerParam.setInviterCode(null);
                mPresenter.register(registerParam);
                break;
            case R.id.affirm:
                // Only completely empty text is rejected; whitespace-only input is not trimmed and
                // is sent as the code.
                if (invitationcode.getText().toString().isEmpty()) {
                    ToastUtils.error("请输入邀请码");
                } else {
                    registerParam.setInviterCode(invitationcode.getText().toString());
                    mPresenter.register(registerParam);
                }
                break;
        }
    }
}
