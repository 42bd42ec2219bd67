/*
 * Shows an order's number and amount and lets the user pay it through one of three channels: an
 * Alipay order string run on a background thread, a WeChat pay request handed to the registered
 * WeChat API, or a wallet payment confirmed with a transaction password. The field payPattern
 * holds the chosen channel and is read when the pay button is tapped; a zero or negative price
 * locks it to the wallet. Wallet details arrive asynchronously from UserDetailsPresenter, and the
 * wallet branch will not go on until they are stored. A successful Alipay result, a successful
 * wallet request or an RxBus "pay" message opens the success screen and finishes this activity. A
 * 30-minute countdown started in onCreate supplies the remaining-time text for the cancel dialog.
 */
package com.pelredor.six.userside.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.okhttplibrary.ErrorModel;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.activity.PayResultErrorActivity;
import com.pelredor.android.shoppinglibrary.activity.PayResultOkActivity;
import com.pelredor.android.shoppinglibrary.model.PayResult;
import com.pelredor.android.shoppinglibrary.view.CancelPayDialog;
import com.pelredor.android.shoppinglibrary.view.LoadingDialog;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.PayMentCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.GetCouponsModel;
import com.pelredor.android.shoppingokhttplibrary.model.WxPayModel;
import com.pelredor.android.shoppingokhttplibrary.param.PaymentParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.me.SetSecondaryPasswordActivity;
import com.pelredor.six.userside.contract.UserDetailsContract;
import com.pelredor.six.userside.model.InviteIntegralModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UserDetailsModel;
import com.pelredor.six.userside.model.UserScoreListModel;
import com.pelredor.six.userside.model.UserScoreLogModel;
import com.pelredor.six.userside.model.UserScoreModel;
import com.pelredor.six.userside.model.UserWalletDetailsModel;
import com.pelredor.six.userside.model.UserWalletLOGcurrentModel;
import com.pelredor.six.userside.model.UserWalletLogCashPillModel;
import com.pelredor.six.userside.presenter.UserDetailsPresenter;
import com.pelredor.six.userside.utils.MD5Utils;
import com.pelredor.six.userside.utils.TextViewUtils;
import com.pelredor.six.userside.view.PayFragment;
import com.pelredor.six.userside.view.PayPwdView;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.nio.charset.Charset;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

//集成支付方式 包括 微信充值、支付宝充值、钱包支付
public class PayActivity extends AppCompatActivity implements View.OnClickListener, PayPwdView.InputCallBack, UserDetailsContract.View {
    WebView webView;
    //支付宝支付方式（默认选择是一选中支付宝支付）
    IconFontTextview zfbIconTextView;
    //微信支付方式
    IconFontTextview wxIconTextView;
    //钱包支付方式
    IconFontTextview qbIconTextView;
    //支付方式（1，支付宝 2微信支付 3余额）
    int payPattern = 1;
    //订单编号
    String orderSequence;
    //订单支付金额
    int price;
    /**
     * Created once and reused for every wallet attempt; the amount line is written into the field
     * bundle just before each show, and that bundle is attached as its arguments in initViews.
     */
    PayFragment fragment = new PayFragment();
    Bundle bundle = new Bundle();
    /**
     * A new dialog is built for each wallet payment in onInputFinish and dismissed in that
     * request's onSuccess, onFailure and onError callbacks.
     */
    LoadingDialog loadingDialog;
    //用户信息
    UserDetailsPresenter userDetailsPresenter;
    //判断是否选中
    Boolean isSelected;
    //钱包信息
    UserWalletDetailsModel userWalletDetailsModel;
    /**
     * Remaining time in seconds: 30 * 60 = 1800. update_thread takes one off per tick, and
     * handlerStop and onDestroy set it to 0.
     */
    private Long leftTime = 30 * 60L;   //时间是秒
    /**
     * Receives what == 1 from update_thread once the countdown runs out, then pins leftTime at 0
     * and removes any tick still queued on handler.
     */
    final Handler handlerStop = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                leftTime = 0L;
                handler.removeCallbacks(update_thread);
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Created during field setup, so it is bound to the looper of the thread that builds the
     * activity, and update_thread runs there.
     */
    Handler handler = new Handler();
    /**
     * Each run takes one second off leftTime. While time is left it schedules itself again 1000 ms
     * later, so 1800 becomes 1799 after the first tick. When leftTime reaches 0 it stops
     * rescheduling and sends message 1 to handlerStop.
     */
    Runnable update_thread = new Runnable() {
        @Override
        public void run() {
            leftTime--;
            if (leftTime > 0) {
                handler.postDelayed(this, 1 * 1000);
            } else {
                Message message = new Message();
                message.what = 1;
                handlerStop.sendMessage(message);
            }
        }
    };

    /**
     * Turns a count of seconds into minutes and seconds, for example 1799 gives minute 29 and
     * second 59, so "29分59秒". Values under 60 skip the division, so 45 gives "0分45秒". The result
     * feeds the cancel dialog.
     */
    public String formatLongToTimeStr(Long l) {
        int minute = 0;
        int second = 0;
        int million = 0;

        second = l.intValue();
        if (second >= 60) {
            minute = second / 60;
            second = second % 60;
        }
        if (minute > 60) {
            million = minute / 60;
            minute = minute % 60;
        }
        return (minute + "分" + second + "秒");
    }

    /**
     * 微信支付api
     */
    public IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // The first tick runs one second after creation, so the countdown starts together with the
        // screen.
        handler.postDelayed(update_thread, 1000);
        // 将该app注册到微信
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Registration lets onMoonEvent receive bus messages. onDestroy unregisters it, so the two
        // must stay paired.
        RxBus.getDefault().register(this);
        userDetailsPresenter = new UserDetailsPresenter();
        // takeView comes before userWallet so that the presenter has a view to deliver
        // userWalletSuccess to.
        userDetailsPresenter.takeView(this);
        userDetailsPresenter.userWallet();
        initViews();
    }

    private void initViews() {
        isSelected = getIntent().getBooleanExtra("isSelected", false);
        // A missing "orderNumber" extra leaves orderSequence null. A missing "price" extra gives
        // 0, which the check below treats as a wallet-only order.
        orderSequence = getIntent().getStringExtra("orderNumber");
        price = getIntent().getIntExtra("price", 0);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        TextView countTime = findViewById(R.id.allPrice);
        TextView orderNumberTextView = findViewById(R.id.orderNumberTextView);
        orderNumberTextView.setText("订单编号：" + orderSequence);
        // The price is held in cents and shown in yuan, for example 1990 becomes 1990.0 / 100 =
        // 19.9 and displays "¥19.9".
        countTime.setText("¥" + Double.valueOf(price) / 100);
        LinearLayout zfbLinearlayout = findViewById(R.id.zfbLinearlayout);
        LinearLayout wxLinearlayout = findViewById(R.id.wxLinearlayout);
        LinearLayout qbLinearlayout = findViewById(R.id.qbLinearlayout);
        webView = findViewById(R.id.webView);
        zfbIconTextView = findViewById(R.id.zfbIconTextView);
        wxIconTextView = findViewById(R.id.wxIconTextView);
        qbIconTextView = findViewById(R.id.qbIconTextView);
        IconFontTextview backTextView = findViewById(R.id.backIconText);
        TextView payButton = findViewById(R.id.pay_button);
        zfbLinearlayout.setOnClickListener(this);
        wxLinearlayout.setOnClickListener(this);
        qbLinearlayout.setOnClickListener(this);
        backTextView.setOnClickListener(this);
        payButton.setOnClickListener(this);
        // A zero or negative amount marks the wallet row as selected and sets payPattern to 3. The
        // three option handlers in onClick act only when price > 0, so this selection cannot be
        // changed.
        if (price <= 0) {
            zfbIconTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
            wxIconTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
            qbIconTextView.setTextColor(ContextCompat.getColor(this, R.color.org_color));
            zfbIconTextView.setText(R.string.rounde6d7);
            wxIconTextView.setText(R.string.rounde6d7);
            qbIconTextView.setText(R.string.round_downe75c);
            payPattern = 3;
        }
        // Attaches the shared bundle and registers this activity as the input callback, so that a
        // finished password entry reaches onInputFinish.
        fragment.setArguments(bundle);
        fragment.setPaySuccessCallBack(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backIconText) {
            // Back does not leave the screen directly; it opens the cancel dialog with the time
            // left, such as "29分59秒" after one tick.
            CancelPayDialog.getInstance(formatLongToTimeStr(leftTime), this).show(getSupportFragmentManager(), "CancelPayDialog");
        } else if (v.getId() == R.id.pay_button) {
            if (payPattern == 1) {
                PaymentParam param = new PaymentParam();
                // Channel "1" asks the server for an Alipay order. On success, getObj() of the
                // returned model is the order string handed to PayTask.
                param.setChannelType("1");
                ShoppingClient.getService(ShoppingServcie.class).paymentZfb(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, orderSequence, param, new PayMentCallBack<GetCouponsModel>() {
                    @Override
                    public void onRequestBefore() {
                    }

                    @Override
                    public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // payV2 with true shows the SDK's loading view. The result map is
                                // sent as message what = 1 so that mHandler can handle it on the
                                // main thread.
                                PayTask alipay = new PayTask(PayActivity.this);
                                Map<String, String> result = alipay.payV2(getCouponsModel.getObj(), true);
                                Log.i("msp", result.toString());
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        try {
                            // The error body is read from a clone of the okio buffer, so the
                            // response's own buffer is not drained. It is parsed into ErrorModel
                            // and its message is toasted; a parse failure is only printed.
                            ErrorModel errorModel = new Gson().fromJson(response.body().source().buffer().clone().readString(Charset.forName("UTF-8")), ErrorModel.class);
                            Toast.makeText(PayActivity.this, errorModel.getMessage(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
            } else if (payPattern == 2) {
                PaymentParam param = new PaymentParam();
                // Channel "2" asks the server for WeChat prepay fields. The same payment call is
                // reused for the wallet with channel "3".
                param.setChannelType("2");
                ShoppingClient.getService(ShoppingServcie.class).payment(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, orderSequence, param, new PayMentCallBack<WxPayModel>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onSuccess(Response response, WxPayModel model) {
                        // Every field the server signed is copied unchanged into the PayReq, and
                        // sendReq hands it to WeChat. This branch does not navigate on its own;
                        // the success screen opens from onMoonEvent when a "pay" message arrives.
                        PayReq request = new PayReq();
                        request.appId = model.getAppid();
                        request.partnerId = model.getPartnerid();
                        request.prepayId = model.getPrepayid();
                        request.nonceStr = model.getNoncestr();
                        request.timeStamp = model.getTimestamp();
                        request.packageValue = model.getPackageValue();
                        request.sign = model.getSign();
                        api.sendReq(request);
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        try {
                            ErrorModel errorModel = new Gson().fromJson(response.body().source().buffer().clone().readString(Charset.forName("UTF-8")), ErrorModel.class);
                            Toast.makeText(PayActivity.this, errorModel.getMessage(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
            } else {
                // Wallet data may not have arrived yet. The method shows a notice, asks the
                // presenter again and returns, and the user must tap pay again after
                // userWalletSuccess has stored the model.
                if (userWalletDetailsModel == null) {
                    Toast.makeText(PayActivity.this, "正在获取钱包信息，请稍后", Toast.LENGTH_SHORT).show();
                    userDetailsPresenter.userWallet();
                    return;
                }
                // Both values are scaled from cents to yuan before comparing, for example a
                // balance of 1500 and a price of 1990 give 15.0 < 19.9, so the user sees "余额不足"
                // and nothing is sent.
                if (userWalletDetailsModel.getAmount() / 100.00 < Double.valueOf(price) / 100) {
                    Toast.makeText(PayActivity.this, "余额不足", Toast.LENGTH_SHORT).show();
                } else {
                    // Without a transaction password set in App.dealPassword, the password sheet
                    // is never shown; the user is sent to set one up instead.
                    if(App.dealPassword){
                        //弹出支付密码框
                        if (!fragment.isAdded()) {
                            // The amount line is rebuilt from price on each show, for example 1990
                            // cents is formatted from 19.9.
                            bundle.putString("extra_content", ("支付：¥ " + TextViewUtils.textViewformatting(Double.parseDouble(String.valueOf(price)) / 100)));
                            fragment.show(getSupportFragmentManager(), "Pay");
                        }
                    }else{
                        Toast.makeText(this,"你还未设置交易密码请设置",Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(this, SetSecondaryPasswordActivity.class));
                    }

                }
            }
        } else if (v.getId() == R.id.zfbLinearlayout) {
            // The three option rows use the same pattern: mark the tapped icon as selected and
            // colored, reset the other two, then store the matching payPattern. All three do
            // nothing when the price is zero or negative.
            if (price > 0) {
                zfbIconTextView.setText(R.string.round_downe75c);
                zfbIconTextView.setTextColor(ContextCompat.getColor(this, R.color.org_color));
                wxIconTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                qbIconTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                wxIconTextView.setText(R.string.rounde6d7);
                qbIconTextView.setText(R.string.rounde6d7);

                payPattern = 1;
            }

        } else if (v.getId() == R.id.wxLinearlayout) {
            if (price > 0) {
                zfbIconTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                wxIconTextView.setTextColor(ContextCompat.getColor(this, R.color.org_color));
                qbIconTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                zfbIconTextView.setText(R.string.rounde6d7);
                wxIconTextView.setText(R.string.round_downe75c);
                qbIconTextView.setText(R.string.rounde6d7);
                payPattern = 2;
            }
        } else if (v.getId() == R.id.qbLinearlayout) {
            if (price > 0) {
                zfbIconTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                wxIconTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                qbIconTextView.setTextColor(ContextCompat.getColor(this, R.color.org_color));
                zfbIconTextView.setText(R.string.rounde6d7);
                wxIconTextView.setText(R.string.rounde6d7);
                qbIconTextView.setText(R.string.round_downe75c);
                payPattern = 3;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting leftTime to zero and removing the queued tick stops the countdown after the
        // screen is gone. dropView detaches this view so that presenter results no longer reach
        // it.
        leftTime = 0L;
        handler.removeCallbacks(update_thread);
        RxBus.getDefault().unregister(this);
        userDetailsPresenter.dropView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(com.pelredor.six.userside.event.Message message) {
        // Only the text "pay" is acted on. It opens the success screen with the order number and
        // price, then finishes so that Back does not return to this payment page.
        if (message.getMessage().equals("pay")) {
            Intent intent = new Intent(PayActivity.this,
                    PayResultOkActivity.class);
            intent.putExtra("orderSequence", orderSequence);
            intent.putExtra("price", price);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 支付宝支付
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Runs on the main thread with the map produced by payV2, wrapped in PayResult so that its
        // status code can be checked.
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // "9000" opens the success screen and finishes. "6001" only shows a cancel
                    // notice and leaves the page open, so the user can retry or pick another
                    // channel. Any other status opens the error screen and finishes.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(PayActivity.this,
                                PayResultOkActivity.class);
                        intent.putExtra("orderSequence", orderSequence);
                        intent.putExtra("price", price);
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(PayActivity.this, "取消支付", Toast.LENGTH_SHORT).show();

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(PayActivity.this,
                                PayResultErrorActivity.class);
                        intent.putExtra("orderSequence", orderSequence);
                        intent.putExtra("price", price);
                        startActivity(intent);
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Called by PayFragment with the entered password. It closes the sheet, shows the loading
     * dialog and sends a channel "3" payment whose password is passed through MD5Utils.string2MD5
     * before it is set on the request.
     */
    @Override
    public void onInputFinish(String result) {
        fragment.dismiss();
        loadingDialog = new LoadingDialog(this, R.style.CustomDialog);
        loadingDialog.show();
        PaymentParam param = new PaymentParam();
        param.setChannelType("3");
        param.setPassword(MD5Utils.string2MD5(result));
        ShoppingClient.getService(ShoppingServcie.class).payment(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, orderSequence, param, new PayMentCallBack<WxPayModel>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, WxPayModel payResultModel) {
                // A successful wallet request is treated as paid at once: the dialog is closed and
                // the success screen replaces this one.
                Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
                Intent intent = new Intent(PayActivity.this,
                        PayResultOkActivity.class);
                intent.putExtra("orderSequence", orderSequence);
                intent.putExtra("price", price);
                startActivity(intent);
                finish();

            }

            @Override
            public void onFailure(Request request, Exception e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // The dialog is dismissed before the body is parsed, so it closes even when
                // parsing throws and only the stack trace is printed.
                loadingDialog.dismiss();
                try {
                    ErrorModel errorModel = new Gson().fromJson(response.body().source().buffer().clone().readString(Charset.forName("UTF-8")), ErrorModel.class);
                    Toast.makeText(PayActivity.this, errorModel.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void userWalletSuccess(UserWalletDetailsModel data) {
        userWalletDetailsModel = data;
    }

    /**
     * This activity asks the presenter only for userWallet, so the remaining contract callbacks
     * are left empty.
     */
    @Override
    public void biddingInviterSuccess(String result) {

    }

    @Override
    public void inviterListSuccess(InviteIntegralModel result) {

    }

    @Override
    public void userDetailsSuccess(UserDetailsModel result) {

    }

    @Override
    public void setUserInforByInvitationCodeSuccess(String result) {

    }

    @Override
    public void userDetailsUpdateSuccess(StringModel result) {

    }

    @Override
    public void userScoreSuccess(UserScoreModel data) {

    }

    @Override
    public void userScoreLogSuccess(UserScoreLogModel data) {

    }

    @Override
    public void userScoreListSuccess(UserScoreListModel data) {

    }

    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel data) {

    }

    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel data) {

    }

    /**
     * Presenter errors are dropped. While userWalletDetailsModel stays null, the next wallet tap
     * shows the waiting notice and asks for the wallet again.
     */
    @Override
    public void onError(String error) {

    }

    @Override
    public void onErrorInfo(String error, int state) {

    }
}
