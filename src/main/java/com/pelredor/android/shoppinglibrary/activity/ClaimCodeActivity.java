/*
 * Shows the pickup code for an order. It reads the order id from the "id" extra and asks
 * ShoppingServcie.pickUpCode for it, sending the app's header name and content. On success it
 * encodes the returned QR string into a bitmap, loads it into the image view with Glide and shows
 * the plain code text. If the id is missing, no request is made.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.CodeUtils;
import com.pelredor.android.shoppinglibrary.ContextUtils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.PickUpCodeCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.PickUpCodeModel;
import com.pelredor.android.shoppingokhttplibrary.param.PickUpCodeParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 商品领取码
 */
public class ClaimCodeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.claim_code);
        initViews();
        initDatas();
    }

    private void initDatas() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        findViewById(R.id.backIconText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String id = getIntent().getStringExtra("id");
        // A null or empty id stops here, after the back button is already wired, so the screen
        // stays blank.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        PickUpCodeParam param = new PickUpCodeParam();
        param.setOrderId(id);
        ShoppingClient.getService(ShoppingServcie.class).pickUpCode(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new PickUpCodeCallBack<PickUpCodeModel>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, PickUpCodeModel pickUpCodeModel) {
                ImageView imageView = findViewById(R.id.qrCodeImageview);
                Bitmap xcBitmap = null;
                try {
                    xcBitmap = CodeUtils.createCode(ClaimCodeActivity.this, pickUpCodeModel.getQrCode());
                    // The Glide load is skipped when ContextUtils reports the activity unfit for
                    // Glide; the code text below is still set.
                    if (ContextUtils.isValidContextForGlide(ClaimCodeActivity.this)) {
                        Glide.with(ClaimCodeActivity.this).load(xcBitmap).into(imageView);
                    }
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                ((TextView) findViewById(R.id.code)).setText(pickUpCodeModel.getCode());
            }

            // Errors and failures are ignored, leaving the screen without a code.
            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });

    }

    private void initViews() {
    }
}
