/*
 * Signs a user in with phone and password or through WeChat authorisation, then runs the follow-up
 * steps before opening MainActivity. Both logins go through LoginPresenter; on success the user is
 * saved to preferences and App.user, and UserDetailsPresenter fetches the details.
 * userDetailsSuccess then sets up ShoppingUIApp from those details and App.city, and doLogin signs
 * into the IM kit and leaves for MainActivity whatever the outcome. Recently used phone numbers
 * are kept in the "login" preferences and offered in a popup under the phone field, while
 * HelpPresenter loads the login agreement or privacy policy text.
 */
package com.pelredor.six.userside.activity;

import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.pelredor.android.shoppinglibrary.view.LoadingDialog;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.adapter.fifthAdapter.LoginAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.HelpContract;
import com.pelredor.six.userside.contract.LoginContract;
import com.pelredor.six.userside.contract.UserDetailsContract;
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
import com.pelredor.six.userside.param.SocialLoginParam;
import com.pelredor.six.userside.param.UserNameLoginParam;
import com.pelredor.six.userside.presenter.HelpPresenter;
import com.pelredor.six.userside.presenter.LoginPresenter;
import com.pelredor.six.userside.presenter.UserDetailsPresenter;
import com.pelredor.six.userside.utils.LogUtils;
import com.pelredor.six.userside.utils.PhoneJudgeUtils;
import com.pelredor.six.userside.utils.SharedPreferencesUtils;
import com.pelredor.six.userside.utils.ToastUtils;
import com.mob.tools.utils.UIHandler;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;

/**
 * Describe:
 * 密码登录界面
 */
public class LoginPasswordActivity extends BaseActivity implements
        HelpContract.View, UserDetailsContract.View,
        LoginContract.View, PlatformActionListener, Handler.Callback {

    /**
     * Set as the message what for all three WeChat callbacks, but handleMessage branches only on
     * arg1 (1 success, 2 error, 3 cancel), so this value is not read back.
     */
    private int MSG_ACTION_CCALLBACK;//授权回调
    @BindView(R.id.back_imageView)
    ImageView backImageView;
    @BindView(R.id.phone_title)
    TextView phoneTitle;
    @BindView(R.id.phone_editText)
    EditText phoneEditText;
    @BindView(R.id.clear_phone_iamgeview)
    ImageView clearPhoneIamgeview;
    @BindView(R.id.password_editText)
    EditText passwordEditText;
    @BindView(R.id.new_name_register)
    TextView newNameRegister;
    @BindView(R.id.login_button)
    TextView loginButton;
    private int action;
    @BindView(R.id.wx_login)
    TextView wxLogin;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.privacy)
    TextView privacy;
    /**
     * phoneNumber and password are read from the two fields on each login click, just before
     * validation.
     */
    String phoneNumber;
    String password;
    private ServiceConnection connection;
    private Subscription subscribe;
    /**
     * All three presenters are created and attached in initDatas and detached in onDestroy, so
     * they exist for every callback in between.
     */
    LoginPresenter mPresenter;
    HelpPresenter helpPresenter;                    //显示协议界面
    /**
     * Assigned before each hpMain request and read in hpMainSuccess as the HelpActivity title, so
     * it must be set before the request it labels.
     */
    String helpTitle = "用户登录协议";
    HpMainDialogModel hpMainDialogModel;
    /**
     * Created by the password login click and by socialLoginSuccess; the error callbacks and the
     * three IM login outcomes dismiss it.
     */
    LoadingDialog loadingDialog;
    UserDetailsPresenter userDetailsPresenter;

    View contentView;
    PopupWindow popupWindow;
    /**
     * Recent phone numbers, newest first: loaded from the "login" preferences in initViews, handed
     * to the popup adapter, and rewritten and saved by the popup click and by
     * userNameLoginSuccess.
     */
    List<String> str=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_login;
    }

    @Override
    protected void initDatas() {
        userDetailsPresenter = new UserDetailsPresenter();
        userDetailsPresenter.takeView(this);
        mPresenter = new LoginPresenter();
        mPresenter.takeView(this);
        helpPresenter = new HelpPresenter();
        helpPresenter.takeView(this);

    }


    @Override
    protected void initViews() {
        // The saved SearchModel is read twice. Only a non-empty list replaces str and shows the
        // dropdown icon; an empty or null list hides it, and if nothing is saved the icon keeps
        // its layout visibility.
        SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils(this, "login");
        if (sharedPreferencesUtils.getObject("login", SearchModel.class) != null) {
            SearchModel searchModel = sharedPreferencesUtils.getObject("login", SearchModel.class);
             if (searchModel.getStr()!=null&&searchModel.getStr().size()>0) {
                str = searchModel.getStr();
                clearPhoneIamgeview.setVisibility(View.VISIBLE);
            }else {
                clearPhoneIamgeview.setVisibility(View.GONE);
            }
        }

        // The popup holds a RecyclerView of saved numbers and is shown below the phone field when
        // clearPhoneIamgeview is clicked.
        contentView = LayoutInflater.from(this).inflate(R.layout.phone_pop, null, false);
        popupWindow = new PopupWindow(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true); //要为popWindow设置一个背景才有效
        popupWindow.setFocusable(true);//设置popupWindow获得窗口焦点
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));


        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        LoginAdapter loginAdapter = new LoginAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(loginAdapter);
        // The adapter gets str here; both save paths call setNewData again so the popup reflects
        // the reordered list.
        loginAdapter.setNewData(str);

        loginAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a saved number fills the phone field and moves that number to the top of
                // the stored list at once, before any login is attempted.
                popupWindow.dismiss();
                phoneEditText.setText(loginAdapter.getData().get(position));

                SharedPreferencesUtils sharedPreferencesUtils=new SharedPreferencesUtils(LoginPasswordActivity.this,"login");
                SearchModel searchModel=new SearchModel();

                // Order matters: filter the list, put the current number first, then save. Both
                // call sites use this order, so the stored list keeps the same shape.
                str=TheJudgmentIsDifferent(str,phoneEditText.getText().toString());
               str.add(0, phoneEditText.getText().toString());
                searchModel.setStr(str);
                sharedPreferencesUtils.setObject("login",searchModel);
                loginAdapter.setNewData(str);

            }
        });

    }


    /**
     * Both error callbacks dismiss the loading dialog when one exists, so a failed request does
     * not leave it on screen; the null check covers errors that arrive before any dialog was
     * created.
     */
    @Override
    public void onError(String error) {
        super.onError(error);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    @Override
    public void onErrorInfo(String errMsg, int errId) {
        super.onErrorInfo(errMsg, errId);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Like userNameLoginSuccess, the social path stores the user and then fetches the user
     * details, which go on to ShoppingUIApp, IM and MainActivity.
     */
    @Override
    public void socialLoginSuccess(UserModel userModel) {
        new SharedPreferencesUtils(this, "userModel").setObject("user", userModel);
        App.user = userModel;
        loadingDialog = new LoadingDialog(this, R.style.CustomDialog);
        userDetails();
    }

    /**
     * The typed number is saved to the recent list before the user is stored, and App.user is set
     * before userDetails because userDetailsSuccess and doLogin read its token and yunxinId.
     */
    @Override
    public void userNameLoginSuccess(UserModel userModel) {

        SharedPreferencesUtils sharedPreferencesUtils=new SharedPreferencesUtils(this,"login");
        SearchModel searchModel=new SearchModel();

        str=TheJudgmentIsDifferent(str,phoneEditText.getText().toString());
        str.add(0, phoneEditText.getText().toString());
        searchModel.setStr(str);
        sharedPreferencesUtils.setObject("login",searchModel);



        new SharedPreferencesUtils(this, "userModel").setObject("user", userModel);
        App.user = userModel;
        userDetails();
    }

    /**
     * LoginContract callbacks that this screen leaves empty.
     */
    @Override
    public void mobileLoginSuccess(UserModel userModel) {

    }

    @Override
    public void authCodeSuccess(StringModel authCodemodel) {

    }


    @Override
    public void bindAccounLoginSuccess(UserModel userModel) {

    }

    @Override
    public void registerSuccess(StringModel user) {

    }


    @Override
    public void logOutSuccess(String s) {

    }


    /**
     * Starts the details request; the result arrives in userDetailsSuccess, and failures in
     * onError or onErrorInfo.
     */
    public void userDetails() {
        userDetailsPresenter.userDetails();
    }

    @OnClick({R.id.agreement, R.id.back_imageView, R.id.clear_phone_iamgeview, R.id.login_button, R.id.new_name_register, R.id.privacy, R.id.wx_login})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.clear_phone_iamgeview:
                popupWindow.showAsDropDown(phoneEditText);
                break;
            case R.id.back_imageView:
                finish();
                break;
            // Checks run in order: empty number, number format via PhoneJudgeUtils, then empty
            // password; the first failure shows a toast and returns without a request. When all
            // pass, a loading dialog is shown and a username login with appId "2" is sent, which
            // continues in userNameLoginSuccess.
            case R.id.login_button:
                phoneNumber = phoneEditText.getText().toString();
                password = passwordEditText.getText().toString();
                if (phoneNumber.isEmpty()) {
                    ToastUtils.error("请输入手机号");
                    return;
                }
                if (!PhoneJudgeUtils.judgePhoneNums(phoneNumber)) {
                    ToastUtils.error("您所输入手机号有误");
                    return;
                }
                if (password.isEmpty()) {
                    ToastUtils.error("请输入密码");
                    return;
                }
                loadingDialog = new LoadingDialog(this, R.style.CustomDialog);
                loadingDialog.show();
                UserNameLoginParam userNameLoginParam = new UserNameLoginParam();
                userNameLoginParam.setAppId("2");
                userNameLoginParam.setUsername(phoneNumber);
                userNameLoginParam.setPassword(password);
                mPresenter.userNameLogin(userNameLoginParam);

                break;
            case R.id.wx_login:
                // removeAccount(true) drops any stored WeChat authorisation before showUser
                // requests it again; the result arrives in onComplete, onError or onCancel, and
                // the progress shown here is hidden by each of them.
                Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                plat.removeAccount(true);
                plat.setPlatformActionListener(this);
                plat.showUser(null);
                showProgress();
                break;
            case R.id.agreement:
                helpTitle = "用户登录协议";
                // The agreement and privacy links send the same request with different numeric and
                // code arguments; helpTitle is set first so hpMainSuccess can title the page.
                helpPresenter.hpMain(Apis.BASE_URL_HELP + "api/v1/hpMain", 12, "2001", "2", null);
                break;
            case R.id.new_name_register:
                startActivity(new Intent(this, LoginRegisterActivity.class));
                break;

            case R.id.privacy:
                helpTitle = "隐私政策";
                helpPresenter.hpMain(Apis.BASE_URL_HELP + "api/v1/hpMain", 21, "2002", "2", null);

                break;
        }
    }


    //微信

    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        // Success is not handled here: the platform and action are packed into a Message with arg1
        // = 1 and posted through UIHandler to handleMessage.
        LogUtils.e("授权成功了");
        //UIHandler在第一次使用时必须要在主线程中初始化
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = plat;
        UIHandler.sendMessage(msg, this);

        hideProgress();
    }

    @Override
    public void onError(Platform plat, int action, Throwable t) {
        // Error path: arg1 = 2 and obj carries the Throwable; handleMessage only shows a toast for
        // it.
        LogUtils.e(t.getMessage());
        t.printStackTrace();
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 2;
        msg.arg2 = action;
        msg.obj = t;
        UIHandler.sendMessage(msg, this);
        hideProgress();
    }

    @Override
    public void onCancel(Platform plat, int action) {
        // Cancel path: arg1 = 3; handleMessage only shows a toast.
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 3;
        msg.arg2 = action;
        msg.obj = plat;
        UIHandler.sendMessage(msg, this);
        hideProgress();
    }

    //微信回调
    @Override
    public boolean handleMessage(Message msg) {
        // For arg1 = 1 it builds a social login with type 1, appId "2", device type 2, the device
        // token from App, and the access token, expiry time and user id (sent as openId) from the
        // platform's stored data. Errors and cancels only toast. It returns false in every case.
        hideProgress();
        switch (msg.arg1) {
            case 1: {
                // 成功
                ToastUtils.showToast("授权登陆成功");
                Platform plat = (Platform) msg.obj;
                SocialLoginParam socialLoginParam = new SocialLoginParam();
                socialLoginParam.setType(Integer.parseInt("1"));
                socialLoginParam.setAppId("2");
                socialLoginParam.setDeviceToken(App.deviceToken);
                socialLoginParam.setAccessToken(plat.getDb().getToken());
                socialLoginParam.setExpireTime(String.valueOf(plat.getDb().getExpiresTime()));
                socialLoginParam.setDeviceType(2);
                socialLoginParam.setOpenId(plat.getDb().getUserId());
                mPresenter.socialLogin(socialLoginParam);
            }
            break;
            case 2: {
                // 失败
                ToastUtils.showToast("授权登陆失败");
            }
            break;
            case 3: {
                // 取消
                ToastUtils.showToast("授权登陆取消");
            }
            break;
        }
        return false;
    }


    @Override
    public void userDetailsSuccess(UserDetailsModel userDetails) {
        // Details are stored in App and under "openfireuser", then copied into the library
        // UserModel (age 0, empty id and phone, avatar, nickname, user id). App.city is copied
        // field by field into a ShopCity, so App.city and App.user must already be set when this
        // runs.
        App.userDetails = userDetails;
        new SharedPreferencesUtils(this, "openfireuser").setObject("openfireuser", userDetails);

        ShopCity shopCity = new ShopCity();
        com.pelredor.android.informationlibrary.entity.UserModel userModel = new com.pelredor.android.informationlibrary.entity.UserModel();
        userModel.setAge(0);
        userModel.setAvatar(App.userDetails.getAvatar());
        userModel.setId("");
        userModel.setName(App.userDetails.getNickname());
        userModel.setPhone("");
        userModel.setUserId(App.userDetails.getId());

        shopCity.setAdCode(App.city.getAdCode());
        shopCity.setCityCode(App.city.getCityCode());
        shopCity.setDetailedName(App.city.getDetailedName());
        shopCity.setId(App.city.getId());
        shopCity.setLatitude(App.city.getLatitude());
        shopCity.setLongitude(App.city.getLongitude());
        shopCity.setName(App.city.getName());
        shopCity.setParentAdCode(App.city.getParentAdCode());
        shopCity.setPinyin(App.city.getPinyin());
        // The shopping library is set up here, before doLogin, and every doLogin outcome opens
        // MainActivity only after this call.
        ShoppingUIApp.initialize(getApplication(), shopCity, App.user.getToken(), App.interScor,
                App.userDetails.getId(), Apis.NETWORKURL, "com.pelredor.six.userside.activity.PayActivity",
                "Z-APP", "10010013", userModel);
        doLogin();

    }

    public void doLogin() {
        // The IM account and its token are both taken from App.user's yunxinId.
        LoginInfo loginInfo = new LoginInfo(App.user.getYunxinId(), App.user.getYunxinId());

        // All three outcomes open MainActivity, dismiss the dialog and finish. Only
        // uikitLoginSuccess differs, and the IM login info is saved only on success. loadingDialog
        // is non-null here because both paths that reach doLogin, the password login and
        // socialLoginSuccess, create it.
        NimUIKit.login(loginInfo, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                Toast.makeText(LoginPasswordActivity.this, "网易云登录成功~", Toast.LENGTH_SHORT).show();
                new SharedPreferencesUtils(LoginPasswordActivity.this, "im").setObject("imLoginInfo", param);
                App.imLoginInfo = param;
                startActivity(new Intent(LoginPasswordActivity.this, MainActivity.class));
                loadingDialog.dismiss();
                App.uikitLoginSuccess = true;
                finish();
            }

            @Override
            public void onFailed(int code) {
                Log.e("NimUIKit.login", "onFailed:" + code);
                Toast.makeText(LoginPasswordActivity.this, "网易云登录失败~", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(LoginPasswordActivity.this, MainActivity.class));
                loadingDialog.dismiss();
                App.uikitLoginSuccess = false;
                finish();

            }

            @Override
            public void onException(Throwable param) {
                Log.e("NimUIKit.login", "onException");
                Toast.makeText(LoginPasswordActivity.this, "网易云登录异常~", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(LoginPasswordActivity.this, MainActivity.class));
                loadingDialog.dismiss();
                App.uikitLoginSuccess = false;
                finish();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this screen from all three presenters attached in initDatas.
        mPresenter.dropView();
        helpPresenter.dropView();
        userDetailsPresenter.dropView();
    }

    @Override
    public void hpMainSuccess(HpMainDialogModel hpMainDialogModel) {
        // Type 2 means the content is a URL, opened in HelpActivity. Any other type shows the
        // content as dialog text. The title names the document that was asked for.
        if (hpMainDialogModel != null) {
            if (hpMainDialogModel.getType() == 2) {//跳转到web
                Intent intent = new Intent(this, HelpActivity.class);
                intent.putExtra("title", helpTitle);
                intent.putExtra("url", hpMainDialogModel.getContent());
                startActivity(intent);
            } else {
                new ShowDialog().showDialog(hpMainDialogModel.getContent(), this);
            }
        }
    }

   /**
    * Removes entries equal to user from list in place, then removes from the end while i stays
    * below list.size() - 4, measured after each removal. For example, six entries with no match
    * lose one (i = 0: size 6 to 5; i = 1 is not below 5 - 4 = 1), leaving five. The same list
    * object is returned, and callers assign it back to str.
    */
   private List<String> TheJudgmentIsDifferent(List<String> list, String user) {

        for (int i=0;i<list.size();i++){
            if (list.get(i).equals(user)){
                list.remove(i);
            }
        }
        if (list.size()-4>0){
            for (int i=0;i<list.size()-4;i++){
                list.remove(list.size()-1);
            }

        }
        return list;
    }


    /**
     * UserDetailsContract callbacks that this screen leaves empty.
     */
    @Override
    public void userWalletSuccess(UserWalletDetailsModel userWallet) {

    }

    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel userWalletLOGcurrentModel) {

    }

    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel userWalletLogCashPillModel) {

    }

    @Override
    public void userDetailsChangePasswordSuccess(StringModel publishModel) {

    }

    @Override
    public void userDetailsUpdateSuccess(StringModel publishModel) {

    }

    @Override
    public void userDetailsBindInviterSuccess(StringModel publishModel) {

    }

    @Override
    public void biddingInviterSuccess(String type) {

    }

    @Override
    public void setUserInforByInvitationCodeSuccess(String userDetails) {

    }

    @Override
    public void userScoreSuccess(UserScoreModel userScoreModel) {

    }

    /**
     * Opens BiddingAccountActivity with the given openId, type and deviceToken plus nickname,
     * icon, token and expiry read from the WeChat platform's stored data, so that data must come
     * from a WeChat authorisation that has already finished.
     */
    @Override
    public void goToLogin(String openId, Integer type, String deviceToken) {
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        Intent intent = new Intent(this, BiddingAccountActivity.class);
        intent.putExtra("openId", openId);
        intent.putExtra("type", type);
        intent.putExtra("deviceToken", deviceToken);
        intent.putExtra("nickname", plat.getDb().getUserName());
        intent.putExtra("userIcon", plat.getDb().getUserIcon());
        intent.putExtra("accessToken", plat.getDb().getToken());
        intent.putExtra("expireTime", String.valueOf(plat.getDb().getExpiresTime()));
        startActivity(intent);
    }

    @Override
    public void inviterListSuccess(InviteIntegralModel inviteIntegralModel) {

    }


    @Override
    public void userWfControlBroadQueryNearSuccess(List<QuerNearModel> querNearModels) {

    }

    @Override
    public void userWorkingQueryNearSuccess(List<QuerNearModel> querNearModels) {

    }
    @Override
    public void userScoreListSuccess(UserScoreListModel userScoreListModel) {

    }

    @Override
    public void userScoreLogSuccess(UserScoreLogModel userScoreLogModel) {

    }

    @Override
    public void publishIngSuccess(WfProcessListModel.RecordsBean projectModel) {

    }
}
