/*
 * Pays for an existing order whose id and price arrive in the launching Intent. Pressing confirm
 * asks CreatOrderPresenter to create a process order. The returned order sequence and the payment
 * type the user picked (1 Alipay, 2 WeChat, 3 wallet) then decide the route. Alipay runs the SDK
 * on a worker thread and reports back through mHandler, and WeChat sends a PayReq through the
 * registered API. The wallet route checks the balance fetched by UserDetailsPresenter before
 * asking for a transaction password in PayFragment. A successful Alipay or wallet payment, or a
 * "delete" event on RxBus, opens PayMoneyResultActivity and closes this screen; both presenters
 * and the RxBus registration are released in onDestroy.
 */
package com.pelredor.six.userside.activity.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.firstActivity.PayMoneyResultActivity;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.CreatOrderContract;
import com.pelredor.six.userside.contract.UserDetailsContract;
import com.pelredor.six.userside.model.CreateProcessOrderModel;
import com.pelredor.six.userside.model.InviteIntegralModel;
import com.pelredor.six.userside.model.MainPayModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UserDetailsModel;
import com.pelredor.six.userside.model.UserScoreListModel;
import com.pelredor.six.userside.model.UserScoreLogModel;
import com.pelredor.six.userside.model.UserScoreModel;
import com.pelredor.six.userside.model.UserWalletDetailsModel;
import com.pelredor.six.userside.model.UserWalletLOGcurrentModel;
import com.pelredor.six.userside.model.UserWalletLogCashPillModel;
import com.pelredor.six.userside.model.WxPayModel;
import com.pelredor.six.userside.param.PayOrderParam;
import com.pelredor.six.userside.payAli.PayResult;
import com.pelredor.six.userside.presenter.CreatOrderPresenter;
import com.pelredor.six.userside.presenter.UserDetailsPresenter;
import com.pelredor.six.userside.utils.MD5Utils;
import com.pelredor.six.userside.utils.TextViewUtils;
import com.pelredor.six.userside.utils.ToastUtils;
import com.pelredor.six.userside.view.PayFragment;
import com.pelredor.six.userside.view.PayPwdView;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

/**
 *  取消订单支付
 */
public class PayCancelActivity extends BaseActivity implements UserDetailsContract.View, PayPwdView.InputCallBack, CreatOrderContract.View {

    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.pay_wx)
    RelativeLayout payWx;
    @BindView(R.id.pay_zfb)
    RelativeLayout payZfb;
    @BindView(R.id.pay_qb)
    RelativeLayout payQb;
    @BindView(R.id.visitPrice_text)
    TextView visitPriceText;
    @BindView(R.id.visitPrice_RelativeLayout)
    RelativeLayout visitPriceRelativeLayout;
    @BindView(R.id.postagePrice_text)
    TextView postagePriceText;
    @BindView(R.id.postagePrice_RelativeLayout)
    RelativeLayout postagePriceRelativeLayout;
    @BindView(R.id.servicePrice_text)
    TextView servicePriceText;
    @BindView(R.id.servicePrice_RelativeLayout)
    RelativeLayout servicePriceRelativeLayout;
    @BindView(R.id.nightPrice_text)
    TextView nightPriceText;
    @BindView(R.id.nightPrice_RelativeLayout)
    RelativeLayout nightPriceRelativeLayout;
    @BindView(R.id.pay_all)
    TextView payAll;
    @BindView(R.id.wx_click)
    ImageView wxClick;
    @BindView(R.id.wx_noclick)
    ImageView wxNoclick;
    @BindView(R.id.zfb_click)
    ImageView zfbClick;
    @BindView(R.id.zfb_noclick)
    ImageView zfbNoclick;
    @BindView(R.id.qb_click)
    ImageView qbClick;
    @BindView(R.id.qb_noclick)
    ImageView qbNoclick;
    @BindView(R.id.config_button)
    TextView configButton;
    @BindView(R.id.lin_pay)
    LinearLayout linPay;
    @BindView(R.id.text_pay)
    TextView textPay;
    @BindView(R.id.integralEditText)
    EditText integralEditText;
    @BindView(R.id.integralView)
    RelativeLayout integralView;
    @BindView(R.id.jifen_textView)
    TextView jifenTextView;
    @BindView(R.id.lin_payss)
    LinearLayout linPayss;
    @BindView(R.id.pay_title)
    TextView payTitle;

    /**
     * Handles order creation and the three payment calls; userDetailsPresenter only supplies the
     * wallet balance.
     */
    CreatOrderPresenter mPresenter;
    /**
     * Raw price text from the Intent; it is parsed as a double for the wallet balance check and
     * for the password dialog text.
     */
    String price;
    private IWXAPI api;
    /**
     * Message code that marks Alipay results posted from the payment thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private String OrderNumber;
    PayFragment fragment = new PayFragment();
    /**
     * This same Bundle is passed to fragment in initDatas, so text put into it before show is part
     * of the dialog's arguments.
     */
    Bundle bundle = new Bundle();
    /**
     * Defaults to 2, the WeChat route, until the user taps another option.
     */
    int payType = 2;
    UserWalletDetailsModel userWalletDetailsModel;
    UserDetailsPresenter userDetailsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.pay_money;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object registered here is the one wxpayOrderSuccess later sends its request
        // through.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Registered so onMoonEvent receives bus messages; it is unregistered in onDestroy.
        RxBus.getDefault().register(this);
        linPay.setVisibility(View.GONE);
    }

    @Override
    protected void initDatas() {
        initToolBar("支付", true);
        mPresenter = new CreatOrderPresenter();
        mPresenter.takeView(this);
        Intent intent = this.getIntent();
        OrderNumber = intent.getStringExtra("orderId");
        price = intent.getStringExtra("price");
        // The points input stays hidden, and confirm always sends a score of "0".
        integralView.setVisibility(View.GONE);
        // An empty price, or one at or below zero, hides the price section; for example "0" hides
        // it, while "12.5" shows it with the text "12.5" unchanged.
        if (TextUtils.isEmpty(price)) {
            linPayss.setVisibility(View.GONE);
        } else {
            if (Double.valueOf(price) <= 0) {
                linPayss.setVisibility(View.GONE);
            } else {
                linPayss.setVisibility(View.VISIBLE);
                payAll.setText(price);
            }
        }
        userDetailsPresenter = new UserDetailsPresenter();
        userDetailsPresenter.takeView(this);
        // The wallet balance is requested up front so it is usually ready by the time the wallet
        // route needs it.
        userDetailsPresenter.userWallet();
        fragment.setArguments(bundle);
        // This activity receives the entered password through onInputFinish.
        fragment.setPaySuccessCallBack(this);
    }

    @Override
    public void userDetailsSuccess(UserDetailsModel data) {

    }

    @Override
    public void userDetailsUpdateSuccess(StringModel data) {

    }

    @Override
    public void userWalletSuccess(UserWalletDetailsModel userWalletDetailsModel) {
        // Stored for the balance check in createProcessOrderSuccess; it stays null until this
        // reply arrives.
        this.userWalletDetailsModel = userWalletDetailsModel;
    }

    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel userWalletLOGcurrentModel) {

    }

    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel userWalletLogCashPillModel) {

    }

    @Override
    public void userScoreSuccess(UserScoreModel userScoreModel) {

    }

    @Override
    public void userScoreLogSuccess(UserScoreLogModel userScoreLogModel) {

    }

    @Override
    public void inviterListSuccess(InviteIntegralModel inviteIntegralModel) {

    }

    @Override
    public void biddingInviterSuccess(String data) {

    }

    @Override
    public void setUserInforByInvitationCodeSuccess(String data) {

    }

    @Override
    public void userScoreListSuccess(UserScoreListModel userScoreListModel) {

    }

    @OnClick({R.id.config_button, R.id.pay_wx, R.id.pay_qb, R.id.pay_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.config_button:
                // Only creates the process order; the chosen payment method is applied later, when
                // createProcessOrderSuccess returns the order sequence.
                CreateProcessOrderModel param = new CreateProcessOrderModel();
                param.setId(OrderNumber);
                param.setUseScore("0");
                mPresenter.createProcessOrder(param);
                break;
            case R.id.pay_wx:
                // Each payment option sets payType and swaps icons so only its own selected icon
                // shows, while the other two show their unselected icons.
                payType = 2;
                qbClick.setVisibility(View.INVISIBLE);
                qbNoclick.setVisibility(View.VISIBLE);
                wxClick.setVisibility(View.VISIBLE);
                wxNoclick.setVisibility(View.INVISIBLE);
                zfbClick.setVisibility(View.INVISIBLE);
                zfbNoclick.setVisibility(View.VISIBLE);
                break;
            case R.id.pay_qb:
                payType = 3;
                wxClick.setVisibility(View.INVISIBLE);
                wxNoclick.setVisibility(View.VISIBLE);
                zfbClick.setVisibility(View.INVISIBLE);
                zfbNoclick.setVisibility(View.VISIBLE);
                qbClick.setVisibility(View.VISIBLE);
                qbNoclick.setVisibility(View.INVISIBLE);
                break;
            case R.id.pay_zfb:
                payType = 1;
                qbClick.setVisibility(View.INVISIBLE);
                qbNoclick.setVisibility(View.VISIBLE);
                wxClick.setVisibility(View.INVISIBLE);
                wxNoclick.setVisibility(View.VISIBLE);
                zfbClick.setVisibility(View.VISIBLE);
                zfbNoclick.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void wxpayOrderSuccess(WxPayModel data) {
        // Every signed field from the server reply is copied unchanged into the request; this
        // method neither waits for nor reads the payment outcome.
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.packageValue = data.getPackageValue();
        req.sign = data.getSign();
        api.sendReq(req);
    }

    @Override
    public void payOrderSuccess(StringModel data) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread with data.getMsg()
        // as the order string, and its result map is posted to mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayCancelActivity.this);
                Map<String, String> result = alipay.payV2(data.getMsg(), true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Status "9000" opens the result screen and closes this one, "6001" shows the
                    // cancel toast and keeps the screen open, and any other value shows the
                    // failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功");
                        startActivity(new Intent(PayCancelActivity.this, PayMoneyResultActivity.class));
                        finish();

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showToast("取消支付");
                    } else {
                        ToastUtils.showToast("支付失败");
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void mainpayOrderSuccess(StringModel data) {
        // The wallet payment succeeded, so this opens the result screen and closes this one, the
        // same end as a successful Alipay payment.
        startActivity(new Intent(this, PayMoneyResultActivity.class));
        finish();
    }

    @Override
    public void createOrderV2Success(List<String> data) {

    }

    @Override
    public void createProcessOrderSuccess(StringModel data) {
        // Saved because the wallet route finishes later in onInputFinish, which needs this
        // sequence.
        orderSequence = data.getMsg();
        PayOrderParam param = new PayOrderParam();
        param.setPayType(payType);
        param.setOrderSequence(data.getMsg());
        // Only the wallet branch checks anything locally; Alipay and WeChat go straight to the
        // server with the order sequence.
        if (payType == 1) {
            //支付宝
            mPresenter.payOrder(param);
        } else if (payType == 2) {
            //微信
            mPresenter.wxpayOrder(param);
        } else {
            //钱包
            if (userWalletDetailsModel == null) {
                // With no balance loaded yet, it requests the wallet again and stops; the user
                // must press confirm again, which also creates a new process order.
                userDetailsPresenter.userWallet();
                return;
            }
            // The wallet amount is divided by 100.0 before it is compared with the price; an
            // amount of 1999 against price "20" gives 19.99 < 20 and stops with the
            // insufficient-balance toast.
            if (userWalletDetailsModel.getAmount() / 100.0 < Double.valueOf(price)) {
                ToastUtils.error("余额不足");
                return;
            }
            // The password dialog appears only when App.dealPassword is set; otherwise the user is
            // sent to SetSecondaryPasswordActivity.
            if (App.dealPassword) {
                // The isAdded check keeps repeated presses from showing the same dialog instance
                // twice.
                if (!fragment.isAdded()) {
                    bundle.putString("extra_content", "支付：¥ " + TextViewUtils.textViewformatting(Double.parseDouble(price)));
                    fragment.show(getSupportFragmentManager(), "Pay");
                }
            } else {
                ToastUtils.error("你还未设置交易密码请设置");
                startActivity(new Intent(PayCancelActivity.this, SetSecondaryPasswordActivity.class));
            }
        }

    }

    /**
     * Written in createProcessOrderSuccess and read in onInputFinish, so password entry has to
     * follow the creation of a process order.
     */
    String orderSequence;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, as the two dropView calls match the takeView
        // calls in initDatas.
        RxBus.getDefault().unregister(this);
        mPresenter.dropView();
        userDetailsPresenter.dropView();
    }

    @Override
    public void onInputFinish(String password) {
        MainPayModel mainPayModel = new MainPayModel();
        mainPayModel.setOrderSequence(orderSequence);
        // The password is sent in its string2MD5 form, not as the typed text.
        mainPayModel.setTransactionPassword(MD5Utils.string2MD5(password));
        mPresenter.mainpayOrder(mainPayModel);
        // Dismissed right after the request is sent; the outcome arrives in mainpayOrderSuccess.
        fragment.dismiss();
    }


    @Override
    public void createBunchOrderSuccess(StringModel data) {

    }

    /**
     * Delivered on the main thread; only a message of "delete" acts, opening the result screen and
     * closing this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(com.pelredor.six.userside.event.Message message) {
        if (message.getMessage().equals("delete")) {
            startActivity(new Intent(this, PayMoneyResultActivity.class));
            finish();
        }
    }
}
