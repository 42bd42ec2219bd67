/*
 * Hosts a zxing CaptureFragment with a custom camera layout and turns a decoded QR payload into
 * navigation. initDatas builds the fragment, attaches the analyze callback and places it in the
 * container. A successful decode passes the text to getResultModel, and a failed one shows a
 * toast. The payload is read as a query string: codeType "goods" opens ShoppingDetailsActivity,
 * with value passed as commodityId. Any other or missing codeType does nothing. The activity
 * registers with RxBus in onCreate and unregisters in onDestroy.
 */
package com.pelredor.six.userside.activity.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.luck.picture.lib.rxbus2.RxBus;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 扫二维码页面
 */

public class ScanCodeActivity extends BaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.layout_my_container)
    FrameLayout layoutMyContainer;
    @BindView(R.id.activity_second)
    FrameLayout activitySecond;

    CaptureFragment captureFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; the two calls must stay together.
        RxBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        /**
         * 执行扫面Fragment的初始化操作
         */
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);

        // The callback is attached before the transaction commits, so it is in place when the
        // fragment starts decoding.
        captureFragment.setAnalyzeCallback(analyzeCallback);

        // replace swaps out whatever the container holds, so only one capture fragment sits there.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_my_container, captureFragment).commit();

    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            getResultModel(result);
        }

        @Override
        public void onAnalyzeFailed() {
            Toast.makeText(mContext, "识别不到有效的二维码~", Toast.LENGTH_SHORT).show();
        }
    };

    @OnClick({R.id.back_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_btn) {
            onBackPressed();
        }
    }

    private void getResultModel(String result) {
        Log.e("result json: ", result);
        if(!TextUtils.isEmpty(result)){
            String prefix = "?";
            // Prefixing "?" makes Uri treat the whole payload as a query. For example,
            // "codeType=goods&value=42" becomes "?codeType=goods&value=42", giving codeType
            // "goods" and value "42".
            Uri uri = Uri.parse(prefix+result);
            String codeType = uri.getQueryParameter("codeType");
            String value = uri.getQueryParameter("value");
            if(!TextUtils.isEmpty(codeType)){
                // Only "goods" is handled. Other code types fall through and nothing opens.
                switch (codeType) {
                    case "goods":
                        Intent intent = new Intent(this, ShoppingDetailsActivity.class);
                        // An empty value still opens the details screen, just without the
                        // commodityId extra.
                        if(!TextUtils.isEmpty(value)){
                            intent.putExtra("commodityId", value);
                        }
                        startActivity(intent);
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
