/*
 * Runs the payment screen for one or more service orders, where the user can take part of the
 * price off with points and pay the rest by Alipay, WeChat Pay or an in-app wallet. initDatas
 * attaches four presenters, reads the order ids from the intent and asks for the details of each
 * one. wfProcessDetailsSuccess adds up the fee lines into priceAll and fetches a points cap. A
 * text watcher limits the typed points, at ten points per unit of price, to the balance, the price
 * and the cap. The confirm button fetches a system setting, may show a notice, then creates the
 * order, and the create callbacks send it on to Alipay, WeChat or wallet password entry according
 * to payType.
 */
package com.pelredor.six.userside.activity.firstActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.zhouwei.library.CustomPopWindow;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.SysCommonCallBack;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.me.SetSecondaryPasswordActivity;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.CreatOrderContract;
import com.pelredor.six.userside.contract.OrderServiceContract;
import com.pelredor.six.userside.contract.OrderwfProcessListContract;
import com.pelredor.six.userside.contract.UserDetailsContract;
import com.pelredor.six.userside.model.CreateBunchOrderModel;
import com.pelredor.six.userside.model.CreateProcessOrderModel;
import com.pelredor.six.userside.model.InviteIntegralModel;
import com.pelredor.six.userside.model.MainPayModel;
import com.pelredor.six.userside.model.ProcessTaskModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.SysCommonTimeModel;
import com.pelredor.six.userside.model.UserDetailsModel;
import com.pelredor.six.userside.model.UserScoreListModel;
import com.pelredor.six.userside.model.UserScoreLogModel;
import com.pelredor.six.userside.model.UserScoreModel;
import com.pelredor.six.userside.model.UserWalletDetailsModel;
import com.pelredor.six.userside.model.UserWalletLOGcurrentModel;
import com.pelredor.six.userside.model.UserWalletLogCashPillModel;
import com.pelredor.six.userside.model.WfProcessDetailsModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.model.WxPayModel;
import com.pelredor.six.userside.param.PayOrderParam;
import com.pelredor.six.userside.payAli.PayResult;
import com.pelredor.six.userside.presenter.CreatOrderPresenter;
import com.pelredor.six.userside.presenter.OrderServicePresenter;
import com.pelredor.six.userside.presenter.OrderwfProcessListPresenter;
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
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;
import okhttp3.Response;

public class PayMoneyActivity extends BaseActivity implements PayPwdView.InputCallBack, OrderwfProcessListContract.View, OrderServiceContract.View, CreatOrderContract.View, UserDetailsContract.View {
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.pay_title)
    TextView payTitle;
    @BindView(R.id.text_pay)
    TextView textPay;
    @BindView(R.id.jifen_textView)
    TextView jifenTextView;
    @BindView(R.id.integralEditText)
    EditText integralEditText;
    @BindView(R.id.integralView)
    RelativeLayout integralView;
    @BindView(R.id.config_button)
    TextView configButton;
    /**
     * Points balance from userScoreSuccess; the points watcher does no limiting while this is
     * still null.
     */
    UserScoreModel mData;

    @BindView(R.id.servicePrice_text)
    TextView servicePriceText;
    @BindView(R.id.visitPrice_text)
    TextView visitPriceText;
    @BindView(R.id.nightPrice_text)
    TextView nightPriceText;

    @BindView(R.id.postagePrice_text)
    TextView postagePriceText;
    @BindView(R.id.pay_all)
    TextView payAll;
    /**
     * Parsed from the "price" extra in initDatas; the shown totals and checks use priceAll
     * instead.
     */
    double price = 0;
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
    @BindView(R.id.servicePrice_RelativeLayout)
    RelativeLayout servicePriceRelativeLayout;

    @BindView(R.id.visitPrice_RelativeLayout)
    RelativeLayout visitPriceRelativeLayout;
    @BindView(R.id.nightPrice_RelativeLayout)
    RelativeLayout nightPriceRelativeLayout;
    @BindView(R.id.postagePrice_RelativeLayout)
    RelativeLayout postagePriceRelativeLayout;
    /**
     * Payment method code sent with the order: 1 goes to Alipay, 2 to WeChat, and anything else to
     * the wallet branch; 2 is the default.
     */
    int payType = 2;

    private IWXAPI api;
    @BindView(R.id.pay_qb)
    RelativeLayout payQb;
    @BindView(R.id.pay_wx)
    RelativeLayout payWx;
    @BindView(R.id.pay_zfb)
    RelativeLayout payZfb;

    @BindView(R.id.lin_pay)
    LinearLayout linPay;
    @BindView(R.id.lin_payss)
    LinearLayout linPayss;
    /**
     * Running fee totals in currency units, added to once for each order-details response.
     */
    double servicePrice = 0;
    double visitPrice = 0;
    double nightPrice = 0;
    double postagePrice = 0;

    /**
     * Sum of the four fee totals; the amount left to pay is priceAll - inter * 0.1.
     */
    double priceAll = 0;
    OrderwfProcessListPresenter orderwfProcessListPresenter;
    String processId;
    OrderServicePresenter orderServicePresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.pay_money;
    }
    private static final int SDK_PAY_FLAG = 1;
    private String type;
    UserDetailsPresenter userDetailsPresenter;

    /**
     * Intent action; "zjfb" hides the points row, "ksdd" skips the notice popup, and "payOrder"
     * makes the confirmed order a bunch order.
     */
    String action;
    private boolean intorType;

    /**
     * Points the user chose to spend, already limited by the watcher; each point takes 0.1 off the
     * price.
     */
    int inter;
    /**
     * Most points allowed for this price, from the sysCommon request; it stays 0 until that
     * request succeeds.
     */
    int integralLimit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WeChat API is created and registered once here, and wxpayOrderSuccess later sends
        // its pay requests through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        // Registers for RxBus events so onMoonEvent gets them; onDestroy unregisters to match.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void initDatas() {
        initToolBar("支付", true);
        // Each presenter gets takeView(this) before it makes any request, so its callbacks reach
        // this activity.
        orderwfProcessListPresenter = new OrderwfProcessListPresenter();
        orderwfProcessListPresenter.takeView(this);
        mPresenter = new CreatOrderPresenter();
        mPresenter.takeView(this);
        userDetailsPresenter = new UserDetailsPresenter();
        userDetailsPresenter.takeView(this);
        // Score and wallet are loaded up front because the points watcher and the wallet balance
        // check both depend on them.
        userDetailsPresenter.userScore();
        userDetailsPresenter.userWallet();
        orderServicePresenter = new OrderServicePresenter();
        orderServicePresenter.takeView(this);
        Intent intent = getIntent();
        action = intent.getAction();
        // Only the action "zjfb" hides the points row; a null, empty or any other action shows it.
        if (!TextUtils.isEmpty(action)) {
            if (action.equals("zjfb")) {
                integralView.setVisibility(View.GONE);
            } else {
                integralView.setVisibility(View.VISIBLE);
            }
        } else {
            integralView.setVisibility(View.VISIBLE);
        }


        // The "price" extra must be a numeric string, or parseDouble throws.
        price = Double.parseDouble(intent.getStringExtra("price"));
        processId = intent.getStringExtra("processId");
        type = intent.getStringExtra("type");
        // The fragment gets this bundle as its arguments here; the wallet branches later put the
        // amount text into it just before showing the fragment.
        fragment.setArguments(bundle);
        fragment.setPaySuccessCallBack(this);
        // The "orderId" extra must be a List<String>; one details request goes out per id, and
        // each response adds to the running totals.
        orderNumber = (List<String>) intent.getSerializableExtra("orderId");
        for (int i = 0; i < orderNumber.size(); i++) {
            orderServicePresenter.wfProcessDetails(orderNumber.get(i));
        }

    }

    @Override
    protected void initViews() {

        // Each edit is checked against the balance, the order price and the platform cap, and the
        // payable total is updated to match.
        integralEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("111111111", "输入中");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("111111111", "输入前");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("111111111", "输入完");
                // Empty text counts as zero points, and "00" is reduced to "0".
                if (!TextUtils.isEmpty(s.toString())) {
                    if (s.toString().equals("00")) {
                        integralEditText.setText("0");
                        inter = 0;
                    } else {
                        // Decimals are cut off, so "12.7" gives 12 points.
                        inter = (int) Double.parseDouble(s.toString());
                        Log.e("wwwwwwww", s.toString());
                    }
                } else {
                    inter = 0;
                }
                if (mData != null ) {
                    // When the whole price in points is below the cap, the price is the limit;
                    // otherwise the cap is. Example: priceAll 5.00 needs 50 points, and with a cap
                    // of 30 the else branch limits entries to 30.
                    if((priceAll * 10) < integralLimit){
                        // A balance below the limit that applies is itself the binding limit, so
                        // entries are cut to the balance.
                        if (mData.getScore() < priceAll * 10) {
                            if (inter > mData.getScore()) {
                                // Setting the text again fires this watcher once more; that pass
                                // sees a value within bounds, so it changes nothing further.
                                integralEditText.setText("" + mData.getScore());
                                integralEditText.setSelection(integralEditText.getText().length());
                                inter = mData.getScore();
                                Toast.makeText(PayMoneyActivity.this, "您输入的积分不能大于您的积分余额", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (inter > priceAll * 10) {
                                integralEditText.setText("" + (int) (priceAll * 10));
                                integralEditText.setSelection(integralEditText.getText().length());
                                // Prices under 0.1 give (int)(priceAll * 10) == 0, for example
                                // 0.05 * 10 = 0.5 cut to 0, so no points can be used.
                                if (priceAll < 0.1) {
                                    inter = 0;
                                } else {
                                    inter = (int) (priceAll * 10);
                                }
                                Toast.makeText(PayMoneyActivity.this, "您输入的积分不能大于商品金额", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else {
                        // A cap of 0, which holds before the sysCommon request returns, limits any
                        // positive entry to 0 when the balance is not negative.
                        if (mData.getScore() < integralLimit) {
                            if (inter > mData.getScore()) {
                                integralEditText.setText("" + mData.getScore());
                                integralEditText.setSelection(integralEditText.getText().length());
                                inter = mData.getScore();
                                Toast.makeText(PayMoneyActivity.this, "您输入的积分不能大于您的积分余额", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (inter > integralLimit) {
                                integralEditText.setText("" + integralLimit);
                                integralEditText.setSelection(integralEditText.getText().length());
                                inter = integralLimit;
                                Toast.makeText(PayMoneyActivity.this, "您输入的积分不能大于平台限制可用积分", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // Example: priceAll 5.00 with 30 points shows 5.00 - 3.0 = 2.00.
                    payAll.setText(TextViewUtils.textViewformatting(priceAll - inter * 0.1));
                }
            }
        });
    }

    /**
     * Handles the confirm button and the three payment-method rows.
     */
    @OnClick({R.id.pay_qb, R.id.config_button, R.id.pay_wx, R.id.pay_zfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.config_button:
                // Confirm does nothing when the activity was started without an action.
                if (action != null) {
                    orderwfProcessListPresenter.sysCommon();
                }
                break;
            case R.id.pay_qb:
                // The wallet can always be chosen, and it is the only choice once the points cover
                // the whole price.
                intorType = false;
                payType = 3;
                wxClick.setVisibility(View.INVISIBLE);
                wxNoclick.setVisibility(View.VISIBLE);
                zfbClick.setVisibility(View.INVISIBLE);
                zfbNoclick.setVisibility(View.VISIBLE);
                qbClick.setVisibility(View.VISIBLE);
                qbNoclick.setVisibility(View.INVISIBLE);
                textPay.setVisibility(View.GONE);
                break;
            case R.id.pay_wx:
                // WeChat and Alipay cannot be chosen when nothing is left to pay, so the wallet
                // stays selected.
                if (priceAll - inter * 0.1 <= 0) {
                    return;
                }
                payType = 2;
                qbClick.setVisibility(View.INVISIBLE);
                qbNoclick.setVisibility(View.VISIBLE);
                wxClick.setVisibility(View.VISIBLE);
                wxNoclick.setVisibility(View.INVISIBLE);
                zfbClick.setVisibility(View.INVISIBLE);
                zfbNoclick.setVisibility(View.VISIBLE);
                break;
            case R.id.pay_zfb:
                if (priceAll - inter * 0.1 <= 0) {
                    return;
                }
                payType = 1;
                qbClick.setVisibility(View.INVISIBLE);
                qbNoclick.setVisibility(View.VISIBLE);
                wxClick.setVisibility(View.INVISIBLE);
                wxNoclick.setVisibility(View.VISIBLE);
                zfbClick.setVisibility(View.VISIBLE);
                zfbNoclick.setVisibility(View.INVISIBLE);
                break;
        }
    }

    List<String> orderNumber;

    @Override
    public void wxpayOrderSuccess(WxPayModel model) {
        // Copies the server-signed fields into a WeChat PayReq as they arrive; the signature
        // covers these values, so they must not be changed.
        PayReq req = new PayReq();
        req.appId = model.getAppid();
        req.partnerId = model.getPartnerid();
        req.prepayId = model.getPrepayid();
        req.nonceStr = model.getNoncestr();
        req.timeStamp = model.getTimestamp();
        req.packageValue = model.getPackageValue();
        req.sign = model.getSign();

        api.sendReq(req);
    }

    @Override
    public void payOrderSuccess(StringModel data) {
        // payV2 blocks while the Alipay flow runs, so it is called on a new thread, and its result
        // map goes back to mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayMoneyActivity.this);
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

    @Override
    public void createProcessOrderSuccess(StringModel model) {
        // The order sequence is kept in msg because onInputFinish needs it for a wallet payment.
        msg = model.getMsg();
        PayOrderParam param = new PayOrderParam();
        param.setPayType(payType);
        param.setOrderSequence(model.getMsg());
        if (payType == 1) {
            mPresenter.payOrder(param);
        } else if (payType == 2) {
            mPresenter.wxpayOrder(param);
        } else {
            // When the wallet details have not loaded yet, the wallet branch does nothing after
            // the order is created.
            if (userWalletDetailsModel != null) {
                // The wallet amount is divided by 100 so it is compared in the same units as the
                // payable total.
                if (userWalletDetailsModel.getAmount() / 100.0 < priceAll - inter * 0.1) {
                    ToastUtils.error("余额不足");
                } else {
                    // Without a transaction password set, the user is sent to
                    // SetSecondaryPasswordActivity instead of the password dialog.
                    if (App.dealPassword) {
                        // The isAdded check stops the password dialog from being shown twice.
                        if (!fragment.isAdded()) {
                            bundle.putString("extra_content", "支付：¥ " + TextViewUtils.textViewformatting(priceAll - inter * 0.1));
                            fragment.show(getSupportFragmentManager(), "Pay");
                        }
                    } else {
                        ToastUtils.error("你还未设置交易密码请设置");
                        startActivity(new Intent(this, SetSecondaryPasswordActivity.class));
                    }
                }
            }

        }
    }

    @Override
    public void createBunchOrderSuccess(StringModel model) {
        msg = model.getMsg();
        PayOrderParam param = new PayOrderParam();
        param.setPayType(payType);
        param.setOrderSequence(model.getMsg());
        if (payType == 1) {
            mPresenter.payOrder(param);
        } else if (payType == 2) {
            mPresenter.wxpayOrder(param);
        } else {
            if (userWalletDetailsModel != null) {

                if (userWalletDetailsModel.getAmount() / 100.0 < priceAll - inter * 0.1) {
                    ToastUtils.error("余额不足");
                } else {
                    if (App.dealPassword) {
                        if (!fragment.isAdded()) {
                            bundle.putString("extra_content", "支付：¥ " + TextViewUtils.textViewformatting(priceAll - inter * 0.1));
                            fragment.show(getSupportFragmentManager(), "Pay");
                        }
                    } else {
                        ToastUtils.error("你还未设置交易密码请设置");
                        startActivity(new Intent(this, SetSecondaryPasswordActivity.class));
                    }
                }
            }

        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功");
                        Intent intent = new Intent(PayMoneyActivity.this, PayMoneyResultActivity.class);
                        intent.putExtra("type", type);
                        // The result screen gets the first order id only when the list is not
                        // empty.
                        if (orderNumber.size() > 0) {
                            intent.putExtra("order", orderNumber.get(0));
                        }
                        startActivity(intent);
                        finish();

                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.showToast("取消支付");
                        } else {
                            ToastUtils.showToast("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Password dialog for wallet payment; it reports the typed password to onInputFinish, since
     * this activity was set as its callback in initDatas.
     */
    PayFragment fragment = new PayFragment();
    Bundle bundle = new Bundle();

    @Override
    public void onInputFinish(String result) {
        fragment.dismiss();
        MainPayModel mainpayModel = new MainPayModel();
        mainpayModel.setOrderSequence(msg);
        mainpayModel.setTransactionPassword(MD5Utils.string2MD5(result));
        mPresenter.mainpayOrder(mainpayModel);
    }


    UserWalletDetailsModel userWalletDetailsModel;

    CreatOrderPresenter mPresenter;
    String msg;

    /**
     * A successful wallet payment opens the result screen with the first order id and the type
     * extra, then closes this screen.
     */
    @Override
    public void mainpayOrderSuccess(StringModel model) {
        Intent intent = new Intent(PayMoneyActivity.this, PayMoneyResultActivity.class);
        if (orderNumber.size() > 0) {
            intent.putExtra("order", orderNumber.get(0));
        }
        intent.putExtra("type", type);
        startActivity(intent);
        finish();
    }


    /**
     * Required by the order contract; this screen does not use the result.
     */
    @Override
    public void createOrderV2Success(List<String> orderNumber) {

    }


    /**
     * Drops every presenter view and unregisters from RxBus, matching the setup in initDatas and
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
        orderwfProcessListPresenter.dropView();
        userDetailsPresenter.dropView();
        orderServicePresenter.dropView();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Required by the user-details contract; unused here.
     */
    @Override
    public void userDetailsUpdateSuccess(StringModel model) {

    }

    @Override
    public void userDetailsSuccess(UserDetailsModel model) {

    }

    @Override
    public void userScoreSuccess(UserScoreModel mData) {
        this.mData = mData;
        textPay.setVisibility(View.GONE);
        if (mData.getScore() > 0) {
            integralEditText.setFocusableInTouchMode(true);
            integralEditText.setFocusable(true);
            integralEditText.requestFocus();
        } else {
            integralEditText.setFocusable(false);
            integralEditText.setFocusableInTouchMode(false);
        }
    }

    @Override
    public void userScoreListSuccess(UserScoreListModel model) {

    }

    @Override
    public void userScoreLogSuccess(UserScoreLogModel model) {

    }

    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel model) {

    }

    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel model) {

    }

    @Override
    public void userWalletSuccess(UserWalletDetailsModel userWalletDetailsModel) {
        this.userWalletDetailsModel = userWalletDetailsModel;

    }

    @Override
    public void updateAmountSuccess(StringModel model) {

    }

    @Override
    public void wfProcessDetailsSuccess(WfProcessDetailsModel model) {
        servicePrice += Double.valueOf(model.getCurrentAmount()) / 100.0;
        nightPrice += model.getNightAmount() / 100.0;
        visitPrice += model.getOnDoorAmount() / 100.0;
        postagePrice += model.getExpressAmount() / 100.0;
        // A fee row is hidden once its total across all orders is zero or negative.
        if (servicePrice <= 0) {
            servicePriceRelativeLayout.setVisibility(View.GONE);
        }
        if (nightPrice <= 0) {
            nightPriceRelativeLayout.setVisibility(View.GONE);
        }
        if (visitPrice <= 0) {
            visitPriceRelativeLayout.setVisibility(View.GONE);
        }
        if (postagePrice <= 0) {
            postagePriceRelativeLayout.setVisibility(View.GONE);
        }
        servicePriceText.setText(TextViewUtils.textViewformatting(servicePrice));
        nightPriceText.setText(TextViewUtils.textViewformatting(nightPrice));
        visitPriceText.setText(TextViewUtils.textViewformatting(visitPrice));
        postagePriceText.setText(TextViewUtils.textViewformatting(postagePrice));
        // the partial prices are already running totals over all orders
        priceAll = servicePrice + nightPrice + visitPrice + postagePrice;

        payAll.setText(TextViewUtils.textViewformatting(priceAll));
        // When the points already cover the price, the wallet is selected automatically, because
        // WeChat and Alipay refuse a zero amount.
        if (priceAll - inter * 0.1 <= 0) {
            intorType = false;
            payType = 3;
            wxClick.setVisibility(View.INVISIBLE);
            wxNoclick.setVisibility(View.VISIBLE);
            zfbClick.setVisibility(View.INVISIBLE);
            zfbNoclick.setVisibility(View.VISIBLE);
            qbClick.setVisibility(View.VISIBLE);
            qbNoclick.setVisibility(View.INVISIBLE);
            textPay.setVisibility(View.GONE);
        }
        // Fetches the points cap for the current total given in hundredths, for example priceAll
        // 12.34 gives "1234"; it runs again after every details response.
        ShoppingClient.getService(ShoppingServcie.class).sysCommon(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, String.valueOf((int) Math.round(priceAll * 100)), new SysCommonCallBack<Integer>() {
            @Override
            public void onSuccess(Response response, Integer limit) {
                integralLimit = limit;
            }

            // On error or failure the previous integralLimit is kept.
            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onRequestBefore() {

            }
        });

    }

    /**
     * Required by the order-service contract; unused here.
     */
    @Override
    public void wfProcessDetailsOnDoorAmountSuccess(WfProcessDetailsModel model) {

    }

    @Override
    public void wfProcessExpressDetailsSuccess(WfProcessDetailsModel model) {

    }

    @Override
    public void wfProcessListSuccess(WfProcessListModel model) {

    }

    @Override
    public void wfProcessSlistSuccess(WfProcessListModel model) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(com.pelredor.six.userside.event.Message message) {
        if (message.getMessage().equals("delete")) {
            Intent intent = new Intent(PayMoneyActivity.this, PayMoneyResultActivity.class);
            intent.putExtra("type", type);
            if (orderNumber.size() > 0) {
                intent.putExtra("order", orderNumber.get(0));
            }
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    startActivity(intent);
                    finish();
                }
            };
            timer.schedule(task, 1000);
        }
    }


    @Override
    public void sysCommonSuccess(SysCommonTimeModel model) {
        if (action.equals("ksdd")) {
            if (!action.equals("payOrder")) {
                CreateProcessOrderModel processOrderModel = new CreateProcessOrderModel();
                processOrderModel.setId(orderNumber.get(0));
                // The points are sent as a string, for example 30 gives "30".
                processOrderModel.setUseScore(inter + "");
                mPresenter.createProcessOrder(processOrderModel);
            } else {
                CreateBunchOrderModel bunchOrderModel = new CreateBunchOrderModel();
                bunchOrderModel.setProcessIds(orderNumber);
                bunchOrderModel.setUseScore(inter + "");
                mPresenter.createBunchOrder(bunchOrderModel);
            }


        } else {
            // Centered popup with a dimmed background that can be closed by touching outside it.
            View view = LayoutInflater.from(this).inflate(R.layout.single_textview_dialog, null);
            CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(view)
                    //显示的布局，还可以通过设置一个View
                    .enableBackgroundDark(true)
                    //弹出popWindow时，背景是否变暗
                    .setBgDarkAlpha(0.5f)
                    //控制dark的透明度
                    .enableOutsideTouchableDissmiss(true)//点击外部消失
                    .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Log.e("TAG", "onDismiss");

                        }
                    })
                    .create()
                    .showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            TextView cantent = view.findViewById(R.id.sure_button1);
            TextView messageText = view.findViewById(R.id.textView);
            // The notice uses the after-order time from the server setting.
            messageText.setText("接单" + model.getAfterOrderTime() + "分钟后取消订单需要支付上门费");
            cantent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads inter when tapped; the action "payOrder" creates a bunch order over
                    // all ids, and any other action creates a single order for the first id.
                    if (!action.equals("payOrder")) {
                        CreateProcessOrderModel model = new CreateProcessOrderModel();
                        model.setId(orderNumber.get(0));
                        model.setUseScore(inter + "");
                        mPresenter.createProcessOrder(model);
                    } else {
                        CreateBunchOrderModel model = new CreateBunchOrderModel();
                        model.setProcessIds(orderNumber);
                        model.setUseScore(inter + "");
                        mPresenter.createBunchOrder(model);
                    }
                    // The popup is dismissed after the create request has been started.
                    mCustomPopWindow.dissmiss();
                }
            });

        }
    }

    /**
     * Required by the order-list contract; unused on this screen.
     */
    @Override
    public void configWorkEndSuccess(StringModel model) {

    }

    @Override
    public void biddingInviterSuccess(String model) {

    }

    @Override
    public void inviterListSuccess(InviteIntegralModel model) {

    }

    @Override
    public void setUserInforByInvitationCodeSuccess(String model) {

    }

    /**
     * Required by a contract this activity implements; this screen does nothing with it.
     */
    @Override
    public void processTaskSuccess(ProcessTaskModel model) {

    }
}
