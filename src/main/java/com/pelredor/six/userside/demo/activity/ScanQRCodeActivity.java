/*
 * Scans QR and bar codes from the camera preview, and can also decode a code from an image picked
 * from the gallery. Camera setup waits for the preview surface: onResume opens the camera at once
 * if the surface exists, or else registers a callback that opens it when the surface is created.
 * initCamera sizes the scan frame from the crop layout and starts a CaptureActivityHandler.
 * onPause stops that handler and closes the camera, so every resume sets both up again. Decodes
 * come back through handleDecode, and a menu entry opens an image picker whose result
 * onActivityResult decodes.
 */
package com.pelredor.six.userside.demo.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.google.zxing.Result;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.utils.AnimationUtils;
import com.pelredor.six.userside.utils.DeepUtils;
import com.pelredor.six.userside.utils.ToastUtils;
import com.pelredor.six.userside.zxing.CameraManager;
import com.pelredor.six.userside.zxing.CaptureActivityHandler;
import com.pelredor.six.userside.zxing.InactivityTimer;
import com.pelredor.six.userside.zxing.QRCode;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ScanQRCodeActivity extends BaseActivity {
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.capture_crop_layout)
    RelativeLayout captureCropLayout;
    @BindView(R.id.scan_ray_image)
    ImageView scanRayImage;
    @BindView(R.id.capture_preview)
    SurfaceView capturePreview;

    /**
     * Created in initViews to request camera and storage permissions; a denial toasts and closes
     * the screen.
     */
    RxPermissions rxPermissions;

    /**
     * Non-null only while scanning runs: created in initCamera, cleared in onPause.
     */
    private CaptureActivityHandler handler;
    /**
     * True while the preview surface exists; set by surfaceCreated and cleared by
     * surfaceDestroyed.
     */
    private boolean hasSurface;
    /**
     * Created in onCreate, notified on each decode, shut down in onDestroy.
     */
    private InactivityTimer inactivityTimer;
    /**
     * Passed to playBeep on every decode.
     */
    private boolean vibrate = true;
    /**
     * Torch state that light() toggles.
     */
    private boolean mFlashing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onResume, where CameraManager.get() is first used.
        CameraManager.init(mContext);
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the value onOptionsItemSelected checks.
        menu.add(Menu.NONE, 1, 1, "相册").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == 1) {
            // Opens a single-pick image gallery. Its result arrives in onActivityResult under
            // request code PictureConfig.CHOOSE_REQUEST.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.SINGLE)// 单选
                    .previewImage(false)// 是否可预览图片 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .imageFormat(".png")// 拍照保存图片格式后缀
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                    .setOutputCameraPath("/CustomPath") // 自定义拍照保存路径
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(false)// 是否压缩 true or false

                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
        return true;
    }




    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = capturePreview.getHolder();
        // After a pause the surface can still exist, so the camera is reopened directly; the
        // callback path covers the first start and a recreated surface.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    // The guard keeps a repeated surfaceCreated from opening the camera twice.
                    if (!hasSurface) {
                        hasSurface = true;
                        initCamera(holder);
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    hasSurface = false;
                    // The callback removes itself, and the next onResume that finds no surface
                    // registers a new one.
                    holder.removeCallback(this);
                }
            });
            // This surface type was needed for camera preview on old platform versions; newer
            // versions ignore the call.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            // The handler is stopped before closeDriver and nulled, so the next initCamera builds
            // a new one.
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
            Point point = CameraManager.get().getCameraResolution();
            // the camera resolution is landscape, so its axes are swapped against the screen
            AtomicInteger width = new AtomicInteger(point.y);
            AtomicInteger height = new AtomicInteger(point.x);
            // Scales the crop layout from screen pixels into camera pixels, multiplying before
            // dividing to keep integer precision. Example: a 1920x1080 camera point gives width
            // 1080; a 540-wide crop in a 1080-wide container gives 540*1080/1080 = 540.
            int cropWidth = captureCropLayout.getWidth() * width.get() / container.getWidth() ;
            int cropHeight = captureCropLayout.getHeight() * height.get() / container.getHeight();
            // Static fields, so the sizes persist across activity instances until the next
            // initCamera overwrites them.
            CameraManager.FRAME_WIDTH = cropWidth;
            CameraManager.FRAME_HEIGHT = cropHeight;
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // A handler is created only when none exists, so a repeated initCamera does not start a
        // second one.
        if (handler == null) {
            handler = new CaptureActivityHandler(this);
        }
    }

    @Override
    protected void initViews() {
        initToolBar("扫描二维码",true);
        rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                    } else {
                        Toast.makeText(mContext, "未能获取相机和写入权限", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
        AnimationUtils.ScaleUpDowm(scanRayImage);
    }


    public void handleDecode(Result rawResult) {
        // Each successful decode counts as activity for the inactivity timer.
        inactivityTimer.onActivity();
        DeepUtils.playBeep(mContext, vibrate);
        String resultString = rawResult.getText();
        Log.v("二维码/条形码 扫描结果",resultString);
        ToastUtils.success(resultString);
        // The handler is null after onPause, so a decode that arrives late does not restart the
        // preview.
        if (handler != null) {
            // 发送消息重新开始扫描二维码
            handler.sendEmptyMessage(R.id.restart_preview);
        }
    }

    /**
     * Returns the current handler, which is null while paused or before the camera starts.
     */
    public Handler getHandler() {
        return handler;
    }

    private void light() {
        // Flips mFlashing, then switches the torch to match.
        if (mFlashing) {
            mFlashing = false;
            // 关闪光灯
            CameraManager.get().offLight();
        } else {
            mFlashing = true;
            CameraManager.get().openLight();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Acts only on the picker's request code with RESULT_OK; every result still goes to super
        // afterwards.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                // Only the first picked image is used, matching the single-selection mode set in
                // onOptionsItemSelected.
                if(!images.isEmpty()){
                    LocalMedia media = images.get(0);
                    // BitmapFactory.decodeFile returns null when the file cannot be decoded; a
                    // null decode result is shown as an error toast.
                    Bitmap bitmap  = BitmapFactory.decodeFile(media.getPath());
                    Result result = QRCode.decodeFromPhoto(bitmap);
                    if(result != null){
                        ToastUtils.success(result.getText());
                    }else{
                        ToastUtils.error("未找到二维码");
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
