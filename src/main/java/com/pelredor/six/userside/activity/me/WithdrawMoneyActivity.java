/*
 * Runs a withdrawal screen where the user picks one of two payout channels, enters an account, a
 * name and an amount, and confirms with a transaction password before the request goes to
 * UserwalletPresenter. payType holds the channel: it starts at 1 and becomes 2 only after
 * handleMessage receives a successful authorization started from the pay_wx row. The withdraw
 * click validates the fields, converts the amount to a whole count of hundredths in moneys and
 * shows PayFragment. onInputFinish then builds a WithdrawModel from moneys and payType. Typed
 * accounts are kept newest-first in shared preferences under "zfbzh" and offered in a popup list.
 */
package com.pelredor.six.userside.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.adapter.fifthAdapter.LoginAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.UserWalletContract;
import com.pelredor.six.userside.model.SearchModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WithdrawModel;
import com.pelredor.six.userside.presenter.UserwalletPresenter;
import com.pelredor.six.userside.utils.MD5Utils;
import com.pelredor.six.userside.utils.SharedPreferencesUtils;
import com.pelredor.six.userside.utils.TextViewUtils;
import com.pelredor.six.userside.utils.ToastUtils;
import com.pelredor.six.userside.view.PayFragment;
import com.pelredor.six.userside.view.PayPwdView;
import com.mob.MobSDK;
import com.mob.tools.utils.UIHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class WithdrawMoneyActivity extends BaseActivity implements PayPwdView.InputCallBack,UserWalletContract.View,PlatformActionListener, Handler.Callback{


    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.wx_click)
    ImageView wxClick;
    @BindView(R.id.wx_noclick)
    ImageView wxNoclick;
    @BindView(R.id.zfb_noclick)
    ImageView zfbNoclick;
    @BindView(R.id.pay_wx)
    RelativeLayout payWx;
    @BindView(R.id.zfb_click)
    ImageView zfbClick;
    @BindView(R.id.pay_zfb)
    RelativeLayout payZfb;
    @BindView(R.id.username_edittext)
    EditText usernameEdittext;
    @BindView(R.id.zfb_name)
    RelativeLayout zfbName;
    @BindView(R.id.withdraw_button)
    TextView withdrawButton;
    @BindView(R.id.money_editText)
    EditText moneyEditText;
    /**
     * 1 means the payee is the text in usernameEdittext; 2 means it is the userId from the
     * authorization. onInputFinish sends this value as the channel type.
     */
    int payType = 1;
    @BindView(R.id.name_edittext)
    EditText nameEdittext;
    @BindView(R.id.name)
    LinearLayout name;
    /**
     * The same Bundle is set as the fragment's arguments once in initViews, so later putString
     * calls on it change the text the dialog shows without calling setArguments again.
     */
    PayFragment fragment = new PayFragment();
    Bundle bundle = new Bundle();
    double price;
    UserwalletPresenter userwalletPresenter;

    /**
     * Holds the amount in hundredths, so 12.34 is stored as 1234. The withdraw click sets it and
     * onInputFinish reads it, so the password step depends on that click having run first.
     */
    int moneys;

    private int MSG_ACTION_CCALLBACK;
    private int action;
    /**
     * Filled from the platform's database when authorization succeeds in handleMessage; userId
     * becomes the payee account when payType is 2.
     */
    private String userId;
    private String accessToken;
    Platform authorizedPlatform;
    private String userName;
    @BindView(R.id.clear_phone_iamgeview)
    ImageView clearPhoneIamgeview;
    PopupWindow popupWindow;
    View contentView;
    //历史记录
    List<String> historyList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with;
    }

    @Override
    protected void initViews() {
        // The presenter reports back through this activity's UserWalletContract.View methods until
        // dropView runs in onDestroy.
        userwalletPresenter = new UserwalletPresenter();
        userwalletPresenter.takeView(this);

        initToolBar("零钱提现", true);
        // Must run before the ShareSDK.getPlatform call in onViewClicked.
        MobSDK.init(this);
        // Starts on channel 1 with the same indicator state as the pay_zfb branch of
        // onViewClicked.
        payType = 1;
        wxClick.setVisibility(View.INVISIBLE);
        wxNoclick.setVisibility(View.VISIBLE);
        zfbClick.setVisibility(View.VISIBLE);
        zfbNoclick.setVisibility(View.INVISIBLE);
        zfbName.setVisibility(View.VISIBLE);


        // Defaults to 0 when the extra is missing, and then the balance check refuses every
        // positive amount.
        price = getIntent().getDoubleExtra("price", 0);
        fragment.setArguments(bundle);
        // The fragment calls onInputFinish on this activity once the password is entered.
        fragment.setPaySuccessCallBack(this);
        moneyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                // Cuts digits beyond two decimals, so "1.234" is shortened to "1.23" and the
                // cursor moves to the end.
                if (text.toString().contains(".")) {
                    if (text.length() - 1 - text.toString().indexOf(".") > 2) {
                        text = text.toString().subSequence(0,
                                text.toString().indexOf(".") + 3);
                        moneyEditText.setText(text);
                        moneyEditText.setSelection(text.length());
                    }
                }

                // A lone dot becomes "0." with the cursor placed after the dot.
                if (text.toString().trim().substring(0).equals(".")) {
                    text = "0" + text;
                    moneyEditText.setText(text);
                    moneyEditText.setSelection(2);
                }

                // A leading zero followed by anything other than a dot collapses to just "0", so
                // typing "05" leaves "0".
                if (text.toString().startsWith("0")
                        && text.toString().trim().length() > 1) {
                    if (!text.toString().substring(1, 2).equals(".")) {
                        moneyEditText.setText(text.subSequence(0, 1));
                        moneyEditText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                // 保留小数点后两位
                int posDot = temp.indexOf(".");
                // posDot is -1 when there is no dot and 0 when the dot leads; both skip the trim.
                // Otherwise one digit past the second decimal is deleted, so "2.345" becomes
                // "2.34".
                if (posDot <= 0)
                    return;
                if (temp.length() - posDot - 1 > 2) {
                    editable.delete(posDot + 3, posDot + 4);
                }

            }
        });
        // When nothing is stored, the list stays empty and the image keeps its layout visibility.
        // The image is the control that opens the history popup, so it is shown only when there is
        // history to list.
        SharedPreferencesUtils historyPrefs = new SharedPreferencesUtils(this,"zfbzh");
        if(historyPrefs.getObject("zfbzh",SearchModel.class)!=null) {

            SearchModel model = historyPrefs.getObject("zfbzh", SearchModel.class);
            if (model.getStr() != null && model.getStr().size() > 0) {
                historyList = model.getStr();
                clearPhoneIamgeview.setVisibility(View.VISIBLE);
            } else {
                clearPhoneIamgeview.setVisibility(View.GONE);
            }
        }
        // Focusable and touchable outside, with a transparent background, so a tap outside the
        // popup can dismiss it.
        contentView = LayoutInflater.from(this).inflate(R.layout.phone_pop, null, false);
        popupWindow = new PopupWindow(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);

        LoginAdapter loginAdapter = new LoginAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(loginAdapter);

        loginAdapter.setNewData(historyList);
        loginAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking an entry fills the account field and moves that account to the front of
                // the stored history.
                popupWindow.dismiss();


                usernameEdittext.setText((CharSequence) loginAdapter.getData().get(position));
                SharedPreferencesUtils search = new SharedPreferencesUtils(WithdrawMoneyActivity.this,"zfbzh");
                SearchModel search_model = new SearchModel();

                // The list is reversed to oldest-first, de-duplicated, given the account at the
                // end, then reversed back. Picking "a" from ["b","a"] gives ["a","b"], then ["b"],
                // then ["b","a"], and finally ["a","b"].
                Collections.reverse(historyList);
                historyList = TheJudgmentIsDifferent(historyList, usernameEdittext.getText().toString());
                historyList.add(usernameEdittext.getText().toString());
                Collections.reverse(historyList);
                search_model.setStr(historyList);
                search.setObject("zfbzh", search_model);

            }
        });



    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.clear_phone_iamgeview,R.id.pay_wx, R.id.pay_zfb, R.id.withdraw_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.clear_phone_iamgeview:
                // Opens the history list just below the account field.
                popupWindow.showAsDropDown(usernameEdittext);
                break;
            case R.id.pay_wx:
                // Clears any stored authorization before asking again. The outcome comes back
                // through onComplete, onError or onCancel on this activity.
                Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                plat.removeAccount(true);
                plat.setPlatformActionListener(this);
                plat.showUser(null);
                plat.SSOSetting(true);
                break;
            case R.id.pay_zfb:
                // Returns to channel 1 and restores the indicator icons and the account row.
                payType = 1;
                wxClick.setVisibility(View.INVISIBLE);
                wxNoclick.setVisibility(View.VISIBLE);
                zfbClick.setVisibility(View.VISIBLE);
                zfbNoclick.setVisibility(View.INVISIBLE);
                zfbName.setVisibility(View.VISIBLE);
                break;
            case R.id.withdraw_button:
                // Checks run in order and stop at the first failure with a toast. Channel 1 also
                // requires an account.
                if (payType == 1) {
                    if (usernameEdittext.getText().toString().isEmpty()) {
                        ToastUtils.error("请输入支付宝账号");
                    }
                    else if(nameEdittext.getText().toString().isEmpty()) {
                        ToastUtils.error("请输入姓名");
                    }

                    else if (moneyEditText.getText().toString().isEmpty()) {
                        ToastUtils.error("请输入提现金额");
                    } else if (Double.valueOf(moneyEditText.getText().toString()) == 0 || Double.valueOf(moneyEditText.getText().toString()) == 0) {
                        ToastUtils.error("提现金额必须大于0");
                    } else {

                        double amount = Double.parseDouble(moneyEditText.getText().toString());
                        // Rounding avoids losses from floating-point error: 0.29 * 100 is 28.999…,
                        // which a plain cast would turn into 28, while Math.round gives 29.
                        moneys = (int) Math.round(amount * 100);
                        // Stops when price is below the amount in hundredths.
                        if(price<moneys){
                            ToastUtils.error("余额不足");
                            return;
                        }
                        // Without a transaction password set, the user is sent to the screen that
                        // sets one instead of being shown the dialog.
                        if (App.dealPassword) {
                            // The isAdded check stops a second show of the same fragment while it
                            // is already on screen.
                            if (!fragment.isAdded()) {
                                bundle.putString("extra_content", "提现：\u00a5 " + TextViewUtils.textViewformatting(amount));
                                fragment.show(getSupportFragmentManager(), "Pay");
                            }

                        } else {
                            ToastUtils.error("你还未设置交易密码请设置");
                            Intent intent = new Intent(WithdrawMoneyActivity.this, SetSecondaryPasswordActivity.class);
                            startActivity(intent);
                        }
                    }
                } else {
                    // Channel 2 needs no typed account, because the payee is the authorized
                    // userId.
                    if(nameEdittext.getText().toString().isEmpty()) {
                        ToastUtils.error("请输入姓名");
                    }
                   else if (moneyEditText.getText().toString().isEmpty()) {
                        ToastUtils.error("请输入提现金额");
                    } else if (Double.valueOf(moneyEditText.getText().toString()) == 0 || Double.valueOf(moneyEditText.getText().toString()) == 0) {
                        ToastUtils.error("提现金额必须大于0");
                    } else {
                        double amount = Double.parseDouble(moneyEditText.getText().toString());
                        moneys = (int) Math.round(amount * 100);
                        if(price<moneys){
                            ToastUtils.error("余额不足");
                            return;
                        }
                        if (App.dealPassword) {
                            if (!fragment.isAdded()) {
                                bundle.putString("extra_content", "提现：\u00a5 " + TextViewUtils.textViewformatting(amount));
                                fragment.show(getSupportFragmentManager(), "Pay");
                            }

                        } else {
                            ToastUtils.error("你还未设置交易密码请设置");
                            Intent intent = new Intent(WithdrawMoneyActivity.this, SetSecondaryPasswordActivity.class);
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        hideProgress();
        // arg1 selects the outcome; onComplete sends 1, which leads to the success branch.
        switch (msg.arg1) {
            case 1:
                ToastUtils.showToast("授权登陆成功");
                Platform plat = (Platform) msg.obj;
                userId = plat.getDb().getUserId();
                userName = plat.getDb().getUserName();
                accessToken = plat.getDb().getToken();
                // Switches to channel 2, swaps the indicator icons and hides the account row,
                // since no typed account is used.
                payType = 2;
                wxClick.setVisibility(View.VISIBLE);
                wxNoclick.setVisibility(View.INVISIBLE);
                zfbClick.setVisibility(View.INVISIBLE);
                zfbNoclick.setVisibility(View.VISIBLE);
                zfbName.setVisibility(View.GONE);

                break;
            case 2:
                ToastUtils.showToast("授权登陆失败");
                break;
            case 3:
                ToastUtils.showToast("授权登陆取消");
                break;
        }

        // Returns false so the message is not reported as consumed.
        return false;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> res) {
        // Packs the result into a Message and sends it through UIHandler with this activity as the
        // callback, so handleMessage applies it to the views.
        Message msg = new Message();
        msg.what = MSG_ACTION_CCALLBACK;
        msg.arg1 = 1;
        msg.arg2 = action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
        authorizedPlatform = (Platform) msg.obj;

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    @Override
    public void userWalletRechargeSuccess(StringModel model) {

    }

    @Override
    public void userWalletWithdrawSuccess(StringModel model) {
        // Records the account used in the history with the same steps as a popup pick, then closes
        // the screen.
        ToastUtils.success("提现成功");
        SharedPreferencesUtils historyPrefs = new SharedPreferencesUtils(WithdrawMoneyActivity.this,"zfbzh");
        SearchModel search_model = new SearchModel();
        Collections.reverse(historyList);
        historyList = TheJudgmentIsDifferent(historyList, usernameEdittext.getText().toString());
        historyList.add(usernameEdittext.getText().toString());
        Collections.reverse(historyList);
        search_model.setStr(historyList);
        historyPrefs.setObject("zfbzh", search_model);

        finish();
    }


    @Override
    public void onInputFinish(String password) {
        // Builds the request from state set by the withdraw click: moneys as the amount and
        // payType to choose the payee.
        WithdrawModel withdrawModel = new WithdrawModel();
        withdrawModel.setAmount(moneys+"");
        withdrawModel.setTrueName(nameEdittext.getText().toString());
        if(payType == 1){
            withdrawModel.setPeeAccount(usernameEdittext.getText().toString());
        }else {
            withdrawModel.setPeeAccount(userId);
        }
        withdrawModel.setChannelType(payType);
        withdrawModel.setType(1);
        // Only the MD5Utils hash of the typed password is sent.
        withdrawModel.setTransactionPassword(MD5Utils.string2MD5(password));

        userwalletPresenter.userWalletWithdraw(withdrawModel);

        // The result arrives later through userWalletWithdrawSuccess.
        fragment.dismiss();

    }

    @Override
    public void checkTransactionPswdSuccess(StringModel model) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so its later callbacks no longer reach this destroyed activity.
        userwalletPresenter.dropView();
    }

    @Override
    public void wfProcessRefundSuccess(StringModel result) {

    }

    @Override
    public void setTransactionPswdSuccess(StringModel model) {

    }

    /**
     * Changes and returns the same list. It removes entries equal to account, then, when more than
     * four remain, removes entries from the front, which the caller's reverse has made the oldest.
     * Callers then append the account and reverse the list back.
     */
    private List<String> TheJudgmentIsDifferent(List<String> Lists, String account) {

        for (int i = 0; i < Lists.size(); i++) {

            if (Lists.get(i).equals(account)) {

                Lists.remove(i);
            }
        }

        if (Lists.size() - 4 > 0) {
            for (int i1 = 0; i1 < Lists.size()-4; i1++) {
                Lists.remove(i1);
            }

        }

        return Lists;
    }





}
