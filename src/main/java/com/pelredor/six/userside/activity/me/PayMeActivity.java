/*
 * Shows the payment screen for an existing order: initDatas reads the order id and price from the
 * launching Intent, and the user picks WeChat or Alipay, tracked in payType. The confirm button
 * sends a PayOrderParam to the CreatOrderContract presenter through payOrder for Alipay or
 * wxpayOrder for WeChat. The Alipay reply string goes to a blocking PayTask on a worker thread,
 * and the result returns through mHandler on the main thread to show a toast and, on success, open
 * PayMoneyResultActivity. The WeChat reply is turned into a PayReq and sent through the IWXAPI
 * created in onCreate. createBunchOrderSuccess applies the same payType routing to a newly created
 * order sequence.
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
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.firstActivity.PayMoneyResultActivity;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.CreatOrderContract;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WxPayModel;
import com.pelredor.six.userside.param.PayOrderParam;
import com.pelredor.six.userside.payAli.PayResult;
import com.pelredor.six.userside.presenter.CreatOrderPresenter;
import com.pelredor.six.userside.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

/**
 * Receives the presenter's callbacks as CreatOrderContract.View; three of them have empty bodies
 * in this screen.
 */
public class PayMeActivity extends BaseActivity implements CreatOrderContract.View {
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.pay_title)
    TextView payTitle;
    @BindView(R.id.pay_all)
    TextView payAll;
    @BindView(R.id.integralEditText)
    EditText integralEditText;
    @BindView(R.id.integralView)
    RelativeLayout integralView;
    @BindView(R.id.jifen_textView)
    TextView jifenTextView;
    @BindView(R.id.text_pay)
    TextView textPay;
    @BindView(R.id.lin_payss)
    LinearLayout linPayss;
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
    @BindView(R.id.lin_pay)
    LinearLayout linPay;
    /**
     * Each payment row has a selected and an unselected indicator image, and onViewClicked shows
     * exactly one of each pair.
     */
    @BindView(R.id.wx_click)
    ImageView wxClick;
    @BindView(R.id.wx_noclick)
    ImageView wxNoclick;
    @BindView(R.id.pay_wx)
    RelativeLayout payWx;
    @BindView(R.id.zfb_noclick)
    ImageView zfbNoclick;
    @BindView(R.id.zfb_click)
    ImageView zfbClick;
    @BindView(R.id.pay_zfb)
    RelativeLayout payZfb;
    @BindView(R.id.qb_click)
    ImageView qbClick;
    @BindView(R.id.qb_noclick)
    ImageView qbNoclick;
    @BindView(R.id.pay_qb)
    RelativeLayout payQb;
    @BindView(R.id.config_button)
    TextView configButton;

    /**
     * data.getMsg() is used as the Alipay order string. payV2 blocks until the user leaves the
     * Alipay flow, so it runs on a new thread rather than the UI thread.
     */
    @Override
    public void payOrderSuccess(StringModel data) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayMeActivity.this);
                Map<String, String> result = alipay.payV2(data.getMsg(), true);
                // The Log.i call writes the whole Alipay result map to the log.
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posting to mHandler moves the result back to the main thread, where the toasts
                // and activity navigation in handleMessage can run.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the server's signed fields one-for-one into a PayReq; api must already be set by
     * onCreate before this callback can send it.
     */
    @Override
    public void wxpayOrderSuccess(WxPayModel payModel) {
        PayReq request = new PayReq();
        request.appId = payModel.getAppid();
        request.partnerId = payModel.getPartnerid();
        request.prepayId = payModel.getPrepayid();
        request.nonceStr = payModel.getNoncestr();
        request.timeStamp = payModel.getTimestamp();
        request.packageValue = payModel.getPackageValue();
        request.sign = payModel.getSign();
        api.sendReq(request);
    }

    @Override
    public void createProcessOrderSuccess(StringModel result) {

    }

    @Override
    public void mainpayOrderSuccess(StringModel result) {

    }

    /**
     * Pays a newly created order straight away, using the returned msg as the order sequence. As
     * in onViewClicked, payType 1 goes to payOrder and any other value, such as the default 2,
     * goes to wxpayOrder.
     */
    @Override
    public void createBunchOrderSuccess(StringModel result) {
        PayOrderParam param = new PayOrderParam();
        param.setPayType(payType);
        param.setOrderSequence(result.getMsg());
        if (payType == 1) {
            mPresenter.payOrder(param);
        } else {
            mPresenter.wxpayOrder(param);
        }
    }

    /**
     * The only message code mHandler acts on; any other what value falls through to default and is
     * ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    private IWXAPI api;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * handleMessage runs on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is always the Map posted by the pay thread, so the unchecked cast
                    // holds for SDK_PAY_FLAG messages.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功");
                        startActivity(new Intent(PayMeActivity.this, PayMoneyResultActivity.class));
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
    /**
     * The order id from the launching Intent; it is passed unchanged as the order sequence when
     * the confirm button is tapped.
     */
    String order;
    /**
     * 1 means Alipay and 2 means WeChat; starting at 2 means tapping confirm without picking a row
     * pays through WeChat.
     */
    int payType=2;
    CreatOrderContract.Presenter mPresenter;

    /**
     * Sets up the WeChat API and RxBus registration and hides the lin_pay block, the pay_qb option
     * and the integral row; these bound views must be non-null here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same app id is used to create the API and to register it, so the PayReq sent later
        // is issued under that id.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        RxBus.getDefault().register(this);
        linPay.setVisibility(View.GONE);
        payQb.setVisibility(View.GONE);
        integralView.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pay_money;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void createOrderV2Success(List<String> ids) {

    }
    /**
     * Creates the presenter and attaches this view to it before any click can call mPresenter;
     * onDestroy detaches it again.
     */
    @Override
    protected void initDatas() {
        initToolBar("支付",true);
        mPresenter = new CreatOrderPresenter();
        mPresenter.takeView(this);
        Intent intent = getIntent();
        order=intent.getStringExtra("order");
        // The price extra is shown as given after the yuan sign, so "88.00" displays as ¥88.00.
        payAll.setText("¥"+intent.getStringExtra("price"));
    }

    /**
     * Undoes onCreate's RxBus registration and initDatas' takeView, so neither the bus nor the
     * presenter keeps this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        mPresenter.dropView();
    }

    /**
     * pay_qb is not in this list, so taps on that row do nothing here.
     */
    @OnClick({R.id.pay_wx, R.id.pay_zfb, R.id.config_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_wx:
                // Selecting a row flips both indicator pairs, so the chosen row shows its selected
                // image and the other shows its unselected one.
                payType = 2;
                wxClick.setVisibility(View.VISIBLE);
                wxNoclick.setVisibility(View.INVISIBLE);
                zfbClick.setVisibility(View.INVISIBLE);
                zfbNoclick.setVisibility(View.VISIBLE);
                break;
            case R.id.pay_zfb:
                payType = 1;
                wxClick.setVisibility(View.INVISIBLE);
                wxNoclick.setVisibility(View.VISIBLE);
                zfbClick.setVisibility(View.VISIBLE);
                zfbNoclick.setVisibility(View.INVISIBLE);
                break;
            // Builds the request from the current payType and the Intent's order id; the
            // presenter's reply then arrives through the pay callbacks above.
            case R.id.config_button:
                PayOrderParam param = new PayOrderParam();
                param.setPayType(payType);
                param.setOrderSequence(order);
                if (payType == 1) {
                    mPresenter.payOrder(param);
                } else {
                    mPresenter.wxpayOrder(param);
                }

                break;
        }
    }


}
