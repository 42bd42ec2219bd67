/*
 * Receives WeChat SDK callbacks. Each intent, at creation or later, is handed to an IWXAPI, which
 * calls back onReq or onResp. For a pay response it shows a toast chosen by the result code. On
 * success it also posts RxBus messages. In every pay case it broadcasts the code locally under
 * WX_PAY_RESULT_ACTION and then finishes. The activity registers with RxBus in onCreate and
 * unregisters in onDestroy.
 */
package com.pelredor.six.userside.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.pelredor.six.userside.event.Message;
import com.pelredor.six.userside.utils.LogUtils;
import com.pelredor.six.userside.utils.ToastUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "com.pelredor.six.userside.wxapi.WXPayEntryActivity";
    private IWXAPI api;
    /**
     * Receivers must register a local broadcast filter with this exact action string to get pay
     * results.
     */
    public static String WX_PAY_RESULT_ACTION = "com.pelredor.pay.sdk.wx.pay.result.action";
    LocalBroadcastManager localBroadcastManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.getDefault().register(this);
        Window window = getWindow();
        // requestWindowFeature has to run before any content view is set, which holds here because
        // none is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent rather than the one that
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.e("onReq------->" + baseReq.toString());
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "onPayFinish, errCode = " + baseResp.errCode);

        // Only pay responses are handled; any other response type leaves the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LogUtils.e("支付结果为 " + String.valueOf(baseResp.errCode));
            // Result code 0 means success and -2 means the user cancelled; any other code is shown
            // as a failure.
            if (baseResp.errCode == 0) {
                ToastUtils.showToast("支付成功");
                // Two separate bus messages are posted on success, "delete" first and then "pay".
                RxBus.getDefault().post(new Message("delete"));
                RxBus.getDefault().post(new Message("pay"));
            } else if (baseResp.errCode == -2) {
                ToastUtils.showToast("取消支付");
            } else {
                ToastUtils.showToast("支付失败");
            }
            localBroadcastManager = LocalBroadcastManager
                    .getInstance(this);
            Intent intent = new Intent(WX_PAY_RESULT_ACTION);
            // The raw result code is passed on under "wx_result", so receivers can tell success,
            // cancel and failure apart.
            intent.putExtra("wx_result", baseResp.errCode);
            localBroadcastManager.sendBroadcast(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }
}
