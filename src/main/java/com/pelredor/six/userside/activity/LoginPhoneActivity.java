/*
 * Runs the phone-number login screen: it checks the number and SMS code, asks LoginPresenter to
 * send codes or log in, and offers a WeChat authorization route through ShareSDK that ends in a
 * social login. Both login routes store the returned UserModel in preferences and App.user, then
 * request user details. userDetailsSuccess starts the NimUIKit login, sets up ShoppingUIApp from
 * App.city and the user data, and may open MainActivity. Recently used numbers are saved in the
 * "login" preferences and offered in a popup list. The three presenters are attached in initDatas
 * and detached in onDestroy.
 */
package com.pelredor.six.userside.activity;

import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.model.ShopCity;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.adapter.fifthAdapter.LoginAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.HelpContract;
import com.pelredor.six.userside.contract.LoginContract;
import com.pelredor.six.userside.contract.UserDetailsContract;
import com.pelredor.six.userside.dialog.LoadingDialog;
import com.pelredor.six.userside.dialog.ShowDialog;
import com.pelredor.six.userside.model.HpMainDialogModel;
import com.pelredor.six.userside.model.InviteIntegralModel;
import com.pelredor.six.userside.model.QuerNearModel;
import com.pelredor.six.userside.model.SearchModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UserDetailsModel;
import com.pelredor.six.userside.model.UserModel;
import com.pelredor.six.userside.model.UserScoreListModel;
import com.pelredor.six.userside.model.UserScoreLogModel;
import com.pelredor.six.userside.model.UserScoreModel;
import com.pelredor.six.userside.model.UserWalletDetailsModel;
import com.pelredor.six.userside.model.UserWalletLOGcurrentModel;
import com.pelredor.six.userside.model.UserWalletLogCashPillModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.param.AuthCodeParam;
import com.pelredor.six.userside.param.MobileLoginParam;
import com.pelredor.six.userside.param.SocialLoginParam;
import com.pelredor.six.userside.presenter.HelpPresenter;
import com.pelredor.six.userside.presenter.LoginPresenter;
import com.pelredor.six.userside.presenter.UserDetailsPresenter;
import com.pelredor.six.userside.utils.PhoneJudgeUtils;
import com.pelredor.six.userside.utils.SharedPreferencesUtils;
import com.pelredor.six.userside.utils.ToastUtils;
import com.mob.MobSDK;
import com.mob.tools.utils.UIHandler;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;

public class LoginPhoneActivity extends BaseActivity implements HelpContract.View, UserDetailsContract.View, LoginContract.View, PlatformActionListener, Handler.Callback {

    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.privacy)
    TextView privacy;
    @BindView(R.id.wx_login)
    TextView wxLogin;
    @BindView(R.id.back_imageView)
    ImageView backImageView;
    @BindView(R.id.start_password)
    TextView startPassword;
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
    @BindView(R.id.switchView)
    Switch switchView;
    @BindView(R.id.login_button)
    TextView loginButton;
    private Subscription subscribe;
    private ServiceConnection connection;
    /**
     * Last values read from the input fields when the send-code or login button was pressed.
     */
    String phoneNumber;
    String code;
    /**
     * One 60000 ms countdown that ticks every 1000 ms; it is started only by authCodeSuccess and
     * cancelled in onDestroy.
     */
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);
    UserDetailsPresenter userDetailsPresenter;
    LoginPresenter mPresenter;
    LoadingDialog loadingDialog;
    HpMainDialogModel hpMainDialogModel;
    HelpPresenter helpPresenter;
    /**
     * History of used phone numbers, newest at index 0; the popup adapter shows this list and is
     * handed it again through setNewData after each change.
     */
    List<String> str = new ArrayList<>();
    PopupWindow popupWindow;
    View contentView;
    /**
     * Taken from the "userMessage" intent extra and set to "login" when absent, so only an
     * explicit empty string stops onBackPressed and userDetailsSuccess from opening MainActivity.
     */
    String userMessage;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initializes MobSDK with this activity's context before the WeChat button can ask
        // ShareSDK for a platform.
        MobSDK.init(this);

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        // Reads the saved history; when nothing is stored, str stays the empty list and the
        // history button keeps its layout visibility.
        SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this, "login");
        if (sharedPreferencesUtils.getObject("login", SearchModel.class) != null) {
            SearchModel searchModel = sharedPreferencesUtils.getObject("login", SearchModel.class);
            if (searchModel.getStr() != null && searchModel.getStr().size() > 0) {
                str = searchModel.getStr();
                // The clear_phone_iamgeview button opens the history popup, so it is shown only
                // when there is at least one saved number.
                clearPhoneIamgeview.setVisibility(View.VISIBLE);
            } else {
                clearPhoneIamgeview.setVisibility(View.GONE);
            }
        }
        // The popup and its list are built once here and reused each time the history button is
        // pressed.
        contentView = LayoutInflater.from(this).inflate(R.layout.phone_pop, null, false);
        popupWindow = new PopupWindow(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background drawable is set together with outside-touchable so a tap outside
        // the popup dismisses it; the transparent color keeps the layout's own look.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        LoginAdapter loginAdapter = new LoginAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(LoginPhoneActivity.this));
        recyclerView.setAdapter(loginAdapter);
        loginAdapter.setNewData(str);
        loginAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popupWindow.dismiss();
                // The chosen number fills the phone field, and that field's text is what gets
                // moved to the top of the saved history below.
                phoneEditText.setText(loginAdapter.getData().get(position));
                SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(LoginPhoneActivity.this, "login");
                SearchModel searchModel = new SearchModel();
                // Drops any earlier copy of the chosen number and puts it at index 0 before the
                // list is saved and shown again.
                str = TheJudgmentIsDifferent(str, phoneEditText.getText().toString());
                str.add(0, phoneEditText.getText().toString());
                searchModel.setStr(str);
                // Saved under key "login" in the "login" preferences file, the same entry
                // initDatas reads on the next launch.
                sharedPreferencesUtils.setObject("login", searchModel);
                loginAdapter.setNewData(str);
            }
        });
        loadingDialog = new LoadingDialog(this);
        userDetailsPresenter = new UserDetailsPresenter();
        userDetailsPresenter.takeView(this);
        mPresenter = new LoginPresenter();
        mPresenter.takeView(this);
        // Read after the presenters are attached; the value only decides whether MainActivity is
        // opened later.
        userMessage = getIntent().getStringExtra("userMessage");
        if (userMessage == null) {
            userMessage = "login";
        }
        helpPresenter = new HelpPresenter();
        helpPresenter.takeView(this);
        codeEditText.setText("");
        // The switch is hidden and the code field cleared each time the screen is set up.
        switchView.setVisibility(View.GONE);
    }

    @OnClick({R.id.agreement, R.id.back_imageView, R.id.clear_phone_iamgeview, R.id.login_button, R.id.privacy, R.id.send_code, R.id.start_password, R.id.wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agreement:
                // The agreement and privacy buttons send the same help request with different
                // argument sets; the answer arrives in hpMainSuccess.
                helpPresenter.hpMain(Apis.BASE_URL_HELP+"api/v1/hpMain",12,"2001","2",null);
                break;
            case R.id.back_imageView:
                onBackPressed();
                break;
            case R.id.clear_phone_iamgeview:
                popupWindow.showAsDropDown(phoneEditText);
                break;
            case R.id.login_button:
                // The checks run in order: empty number, format by PhoneJudgeUtils, empty code,
                // then a code shorter than 6 characters (for example "12345" is refused). The
                // first failure shows a toast and returns before the loading dialog appears.
                phoneNumber = phoneEditText.getText().toString();
                code = codeEditText.getText().toString();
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
                if (code.length() < 6) {
                    ToastUtils.error("验证码不能小于6位");
                    return;
                }
                // The dialog stays up through the login and the following user-details request; it
                // is dismissed in goToLogin, userDetailsSuccess, onErrorInfo or onError.
                loadingDialog.show();
                MobileLoginParam param = new MobileLoginParam();
                param.setMobile(phoneNumber);
                param.setAuthCode(code);
                param.setAppId("2");
                param.setDeviceType(2);
                param.setDeviceToken(App.deviceToken);
                mPresenter.mobileLogin(param);
                break;
            case R.id.privacy:
                helpPresenter.hpMain(Apis.BASE_URL_HELP+"api/v1/hpMain",21,"2002","2",null);
                break;
            case R.id.send_code:
                // Sending a code needs only a valid phone number; the countdown starts in
                // authCodeSuccess, so a failed request leaves the button usable.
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
                authCodeParam.setAuthCodeType(1);
                mPresenter.authCode(authCodeParam);
                break;
            case R.id.start_password:
                startActivity(new Intent(this, LoginPasswordActivity.class));
                break;
            case R.id.wx_login:
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                // Clearing the stored account forces a new authorization; the outcome comes back
                // to this activity through onComplete, onError or onCancel.
                wechat.removeAccount(true);
                wechat.setPlatformActionListener(this);
                wechat.showUser(null);
                wechat.SSOSetting(true);
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The ShareSDK callback is packed into a Message with arg1 = 1 and the platform as obj,
        // and UIHandler delivers it to handleMessage on this activity.
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
        Platform platform1 = (Platform) msg.obj;
        // The WeChat profile and token are kept in fields so goToLogin can pass them on to the
        // binding screen.
        userId = platform1.getDb().getUserId();
        userName = platform1.getDb().getUserName();
        userIcon = platform1.getDb().getUserIcon();
        accessToken = platform1.getDb().getToken();
        expireTime = String.valueOf(platform1.getDb().getExpiresTime());
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Failure is reported with arg1 = 2 and the Throwable as obj; handleMessage only shows a
        // toast for it.
        throwable.printStackTrace();
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = throwable;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Cancellation is reported with arg1 = 3.
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * Hides the keyboard for the view that has focus; with no focused view or no window token
     * there is nothing to hide and it returns at once.
     */
    protected void hideSoftInput() {
        View view = getCurrentFocus();
        if (view == null || view.getWindowToken() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onBackPressed() {
        // Unlike userDetailsSuccess, the back path finishes this activity after it has optionally
        // opened MainActivity.
        super.onBackPressed();
        hideSoftInput();
        if (!userMessage.isEmpty()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * MSG_ACTION_CCALLBACK and action are copied into msg.what and msg.arg2, but handleMessage
     * branches on msg.arg1 alone.
     */
    private int MSG_ACTION_CCALLBACK;
    String userId;
    String userName;
    String userIcon;
    String accessToken;
    String expireTime;
    private int action;

    @Override
    public boolean handleMessage(Message msg) {
        // Branches on the arg1 code set by the three ShareSDK callbacks; case 1 turns the
        // platform's stored openId, token and expiry into a SocialLoginParam of type 1 for
        // mPresenter.socialLogin. Returning false leaves the message unmarked as handled.
        hideProgress();
        switch (msg.arg1) {
            case 1: {
                ToastUtils.showToast("授权登陆成功");
                Platform platform = (Platform) msg.obj;
                SocialLoginParam socialLoginParam = new SocialLoginParam();
                socialLoginParam.setType(1);
                socialLoginParam.setAppId("2");
                socialLoginParam.setDeviceToken(App.deviceToken);
                socialLoginParam.setAccessToken(platform.getDb().getToken());
                socialLoginParam.setExpireTime(String.valueOf(platform.getDb().getExpiresTime()));
                socialLoginParam.setDeviceType(2);
                socialLoginParam.setOpenId(platform.getDb().getUserId());
                mPresenter.socialLogin(socialLoginParam);
            }
            break;
            case 2: {
                ToastUtils.showToast("授权登陆失败");
            }
            break;
            case 3: {
                ToastUtils.showToast("授权登陆取消");
            }
            break;
        }
        return false;
    }

    /**
     * Logs in to NimUIKit using the Yunxin id from App.user, so App.user must already be set;
     * userDetailsSuccess calls it after the details arrive.
     */
    public void doLogin() {
        final String account = App.user.getYunxinId();
        final String token = App.user.getYunxinId();
        NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Toast.makeText(LoginPhoneActivity.this, "网易云登录成功~", Toast.LENGTH_SHORT).show();
                // On success the LoginInfo is stored in the "im" preferences under "imLoginInfo"
                // and in App.imLoginInfo, and App.uikitLoginSuccess records the result; both
                // failure paths set that flag to false.
                new SharedPreferencesUtils(LoginPhoneActivity.this, "im").setObject("imLoginInfo",param);
                App.imLoginInfo = param;
                App.uikitLoginSuccess = true;
            }

            @Override
            public void onFailed(int code) {
                Log.e("NimUIKit.login", "onFailed:" + code);
                Toast.makeText(LoginPhoneActivity.this, "网易云登录失败~", Toast.LENGTH_SHORT).show();
                App.uikitLoginSuccess = false;
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("NimUIKit.login", "onException");
                Toast.makeText(LoginPhoneActivity.this, "网易云登录异常~", Toast.LENGTH_SHORT).show();
                App.uikitLoginSuccess = false;
            }
        });
    }

    @Override
    public void mobileLoginSuccess(UserModel data) {
        SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this, "login");
        SearchModel searchModel = new SearchModel();
        str = TheJudgmentIsDifferent(str, phoneEditText.getText().toString());
        str.add(0, phoneEditText.getText().toString());
        searchModel.setStr(str);
        sharedPreferencesUtils.setObject("login", searchModel);
        new SharedPreferencesUtils(this, "userModel").setObject("user", data);
        App.user = data;
        userDetails();
        hideSoftInput();
    }

    /**
     * Asks UserDetailsPresenter for the profile; the reply arrives in userDetailsSuccess or in one
     * of the error callbacks.
     */
    public void userDetails() {
        userDetailsPresenter.userDetails();
    }

    /**
     * 社交登录成功
     */
    @Override
    public void socialLoginSuccess(UserModel userModel) {
        // The social route follows the phone route but leaves the number history untouched, since
        // no phone number was entered.
        new SharedPreferencesUtils(this, "userModel").setObject("user", userModel);
        App.user = userModel;
        hideSoftInput();
        userDetails();
    }

    /**
     * 跳转到绑定页面
     */
    @Override
    public void goToLogin(String openId, Integer type, String deviceToken) {
        // Besides openId, type and deviceToken from the presenter, the binding screen gets the
        // nickname, icon, token and expiry that onComplete stored.
        Intent intent = new Intent(this, BiddingAccountActivity.class);
        intent.putExtra("openId", openId);
        intent.putExtra("type", type);
        intent.putExtra("deviceToken", deviceToken);
        intent.putExtra("nickname", userName);
        intent.putExtra("userIcon", userIcon);
        intent.putExtra("accessToken", accessToken);
        intent.putExtra("expireTime", expireTime);
        loadingDialog.dismiss();
        startActivity(intent);
    }

    /**
     * 验证码获取成功
     */
    @Override
    public void authCodeSuccess(com.pelredor.six.userside.model.StringModel data) {
        // Starting the timer disables the send-code button on its first tick until onFinish
        // re-enables it.
        myCountDownTimer.start();
        ToastUtils.success("获取验证码成功");
    }

    @Override
    public void userDetailsSuccess(UserDetailsModel data) {
        // App.userDetails is set first because doLogin's success path and the model copies below
        // read it.
        App.userDetails = data;
        doLogin();
        // Builds the information library's UserModel from the details; age is fixed at 0 and the
        // id and phone are left as empty strings.
        com.pelredor.android.informationlibrary.entity.UserModel userModel = new com.pelredor.android.informationlibrary.entity.UserModel();
        userModel.setAge(0);
        userModel.setAvatar(App.userDetails.getAvatar());
        userModel.setId("");
        userModel.setName(App.userDetails.getNickname());
        userModel.setPhone("");
        userModel.setUserId(App.userDetails.getId());
        // Copies App.city field by field into the shopping library's own ShopCity type for
        // ShoppingUIApp.initialize.
        com.pelredor.android.shoppinglibrary.model.ShopCity shopCity = new com.pelredor.android.shoppinglibrary.model.ShopCity();
        shopCity.setAdCode(App.city.getAdCode());
        shopCity.setCityCode(App.city.getCityCode());
        shopCity.setDetailedName(App.city.getDetailedName());
        shopCity.setId(App.city.getId());
        shopCity.setLatitude(App.city.getLatitude());
        shopCity.setLongitude(App.city.getLongitude());
        shopCity.setName(App.city.getName());
        shopCity.setParentAdCode(App.city.getParentAdCode());
        shopCity.setPinyin(App.city.getPinyin());
        ShoppingUIApp.initialize(this.getApplication(), shopCity, App.user.getToken(), App.interScor, App.userDetails.getId(), Apis.NETWORKURL, "com.pelredor.six.userside.activity.PayActivity","Z-APP","10010013",userModel);
        // The details are also stored under "openfireuser" in the "openfireuser" preferences file.
        new SharedPreferencesUtils(this, "openfireuser").setObject("openfireuser", App.userDetails);
        if (!userMessage.isEmpty()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        loadingDialog.dismiss();
    }

    @Override
    public void onErrorInfo(String msg, int code) {
        // Both error callbacks keep the base handling and also close the loading dialog opened for
        // a login.
        super.onErrorInfo(msg, code);
        loadingDialog.dismiss();
    }


    @Override
    public void onError(String msg) {
        super.onError(msg);
        loadingDialog.dismiss();
    }

    @Override
    public void hpMainSuccess(HpMainDialogModel model) {
        if (model != null) {
            if (model.getType() == 2) {
                Intent intent = new Intent(this, HelpActivity.class);
                intent.putExtra("title", "帮助");
                intent.putExtra("url", model.getContent());
                startActivity(intent);
            } else {
                new ShowDialog().showDialog(model.getContent(),this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops it from updating sendCode after the screen is gone; the
        // presenters then drop this view.
        myCountDownTimer.cancel();
        mPresenter.dropView();
        helpPresenter.dropView();
        userDetailsPresenter.dropView();
    }

    /**
     * 60秒倒计时
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendCode.setClickable(false);

            sendCode.setText(millisUntilFinished / 1000 + "s 后重试");
        }

        @Override
        public void onFinish() {
            sendCode.setText("重新获取验证码");
            sendCode.setClickable(true);
        }
    }

    /**
     * 移除集合中与输入相同的手机号，并裁减记录条数
     */
    private List<String> TheJudgmentIsDifferent(List<String> str, String phone) {
        for (int i = 0; i < str.size(); i++) {
            if (str.get(i).equals(phone)) {
                str.remove(i);
            }
        }
        // The loop limit shrinks as entries are removed: a list of 5 loses one entry and keeps 4,
        // while a list of 6 also loses only one and keeps 5. With the caller's add at index 0, a
        // saved history of five stays at five.
        int j = 0;
        if (str.size() - 4 > 0) {
            for (j = 0; j < str.size() - 4; j++) {
                str.remove(str.size() - 1);
            }
        }
        return str;
    }

    /**
     * The remaining callbacks are required by the three contract interfaces; this screen leaves
     * them empty because it starts none of those requests.
     */
    @Override
    public void registerSuccess(StringModel data) {

    }

    @Override
    public void userNameLoginSuccess(UserModel userModel) {

    }

    @Override
    public void userDetailsBindInviterSuccess(StringModel data) {

    }

    @Override
    public void userDetailsChangePasswordSuccess(StringModel data) {

    }

    @Override
    public void userDetailsUpdateSuccess(StringModel stringModel) {

    }

    @Override
    public void userScoreSuccess(UserScoreModel userScoreModel) {

    }

    @Override
    public void userScoreListSuccess(UserScoreListModel model) {

    }

    @Override
    public void userScoreLogSuccess(UserScoreLogModel model) {

    }

    @Override
    public void inviterListSuccess(InviteIntegralModel model) {

    }

    @Override
    public void userWalletSuccess(UserWalletDetailsModel model) {

    }



    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel model) {

    }

    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel model) {

    }

    @Override
    public void userWfControlBroadQueryNearSuccess(List<QuerNearModel> mList) {

    }

    @Override
    public void userWorkingQueryNearSuccess(List<QuerNearModel> mList) {

    }


    @Override
    public void setUserInforByInvitationCodeSuccess(String str) {

    }


    @Override
    public void biddingInviterSuccess(String content) {

    }

    @Override
    public void bindAccounLoginSuccess(UserModel userModel) {

    }

    @Override
    public void publishIngSuccess(WfProcessListModel.RecordsBean recordsBean) {

    }

    @Override
    public void logOutSuccess(String str) {


    }

}
