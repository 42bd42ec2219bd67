/*
 * Demo screen with two actions, bound through the @OnClick ids on onViewClicked. One renders a QR
 * code with fixed content into the bound image view, using the launcher icon as the logo. The
 * other opens ScanQRCodeActivity.
 */
package com.pelredor.six.userside.demo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.zxing.QRCode;

public class DemoQRCodeActivity extends BaseActivity {
    @BindView(R.id.imageView)
    ImageView imageView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_demo_qrcode;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.create_qrCode, R.id.scan_qrCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Builds a new code on every click, replacing whatever imageView showed.
            case R.id.create_qrCode:
                Toast.makeText(mContext, "生成二维码", Toast.LENGTH_SHORT).show();
                // Decodes the launcher icon into a bitmap for the builder's logo, once per click.
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                // The builder receives content, size and logo and then renders into imageView; the
                // code bitmap is not stored anywhere else here.
                new  QRCode.Builder()
                        .content("wwww.baodasifopasdfk;sadkf;sadf.com")
                        .size(200)
                        .logoBitmap(logoBitmap)
                        .into(imageView);
                break;
            case R.id.scan_qrCode:
                Toast.makeText(mContext, "扫描二维码", Toast.LENGTH_SHORT).show();
                // Started with startActivity rather than for a result, so no scan result returns
                // to this screen.
                Intent intent = new Intent(this, ScanQRCodeActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
