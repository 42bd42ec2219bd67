/*
 * Lets the user pick or photograph one document image, uploads it to Alibaba OSS, records its URL
 * on the worker application through ApplyPresenter, and returns the URL to the calling screen. The
 * caller's intent supplies the title, an optional name, a status and an existing image. The title
 * decides both how the image is captured and which SetApplyWorkerModel field receives the URL.
 * Tapping the image opens the OCR camera for the four ID-card titles and a camera-or-gallery
 * dialog for any other title, and both routes set path in onActivityResult. The save menu item
 * uploads path on a background thread, and the presenter's applyWorkerUpdateSuccess callback
 * closes the screen with a result code chosen by the title.
 */
package com.pelredor.six.userside.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.ApplyContract;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.ApplyDeliverymanDetailsModel;
import com.pelredor.six.userside.model.ApplyMerchantDetailsModel;
import com.pelredor.six.userside.model.ApplyWorkerDetailsModel;
import com.pelredor.six.userside.model.SetApplyWorkerModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.network.oss.AliOSSManager;
import com.pelredor.six.userside.network.oss.AliOssUploadListener;
import com.pelredor.six.userside.presenter.ApplyPresenter;
import com.pelredor.six.userside.utils.FileUtil;
import com.pelredor.six.userside.utils.StringUtils;
import com.pelredor.six.userside.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TitleParams;

import java.io.File;
import java.util.List;

/**
 * 上传从业人员图片界面
 */
public class CyryUpLoadImageActivity extends BaseActivity implements ApplyContract.View {
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.select_image)
    ImageView selectImage;
    @BindView(R.id.type_Content)
    TextView typeContent;
    @BindView(R.id.carNumberName)
    TextView carNumberName;
    @BindView(R.id.carNumber)
    EditText carNumber;
    /**
     * Holds the PictureSelector result, of which only the first entry's compressed path is read.
     */
    private List<LocalMedia> selectList;
    ApplyPresenter mPresenter;
    /**
     * Local file of the chosen image, or the image address passed in by the caller when nothing
     * has been picked yet; after a successful update it is overwritten with the uploaded URL.
     */
    String path;
    /**
     * Set in the upload's onSuccess and read by applyWorkerUpdateSuccess, which copies it into
     * path before handing it back to the caller.
     */
    String uploadedUrl;
    /**
     * Every switch in this class matches on this value, so it must equal one of the literal titles
     * for a capture mode, a model field and a result code to be chosen.
     */
    String title;
    /**
     * Only 0 allows picking an image and saving; any other value leaves the screen view-only.
     */
    int status;
    /**
     * Random file name made on each tap; onActivityResult rebuilds the same save-file path from
     * it, so it must stay unchanged between launching the OCR camera and receiving its result.
     */
    String udid;
    /**
     * Name sent with the own-ID front side; it starts from the intent, may be replaced by OCR, and
     * is read back from the edit field at upload time.
     */
    String name;

    @Override
    protected int getLayoutId() {
        return R.layout.upload_image;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        name = intent.getStringExtra("name");
        status = intent.getIntExtra("status", 0);
        path = intent.getStringExtra("img");
        // Only the own-ID front title can start with an editable name, and only when one was
        // passed in; otherwise the field stays disabled until OCR fills it.
        switch (title) {
            case "本人身份证正面":
                if (!TextUtils.isEmpty(name)) {
                    carNumberName.setText("姓名：");
                    carNumber.setText(name);
                    carNumber.setEnabled(true);
                } else {
                    carNumber.setEnabled(false);
                }
                break;
            // The other ID titles fall through to default together with every other title, so
            // their name field is always read-only.
            case "本人身份证反面":
            case "法人身份证正面":
            case "法人身份证反面":
            default:
                carNumber.setEnabled(false);
                break;
        }
        // Shows the image the caller passed in, if any, so an earlier upload is visible before a
        // new one is chosen.
        if (path != null) {
            ImageLoader.loadImage(this, path, selectImage, R.mipmap.addimage);
        }
        initToolBar(title, true);
        // The presenter is attached here and detached in onDestroy; its results come back through
        // the ApplyContract.View methods below.
        mPresenter = new ApplyPresenter();
        mPresenter.takeView(this);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) searches the window's decor view, so the content view must
        // already be in place when this runs.
        ButterKnife.bind(this);
    }

    /**
     * onActivityResult matches on this code to tell OCR camera results apart from PictureSelector
     * results.
     */
    private static final int REQUEST_CODE_CAMERA = 102;

    @OnClick(R.id.select_image)
    public void onViewClicked() {
        // Picking is allowed only while status is 0.
        if (status == 0) {
            Intent intent = new Intent(this, CameraActivity.class);
            // A new udid on each tap gives each capture its own output file from
            // FileUtil.getSaveFile.
            udid = StringUtils.randomUUID();
            // The four ID-card titles open the OCR camera with native capture enabled, writing to
            // the udid file; front sides ask for IDCardFront and back sides for IDCardBack.
            switch (title) {
                case "本人身份证正面":
                    // 设置临时保存路径
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            FileUtil.getSaveFile(getApplication(), udid).getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                            true);
                    intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                            true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // 设置身份证正反面
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                            "IDCardFront");
                    // 开始拍摄
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    break;
                case "本人身份证反面":
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            FileUtil.getSaveFile(getApplication(), udid).getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                            true);
                    intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                            true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                            "IDCardBack");
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    break;
                case "法人身份证正面":
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            FileUtil.getSaveFile(getApplication(), udid).getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                            true);
                    intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                            true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                            "IDCardFront");
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    break;
                case "法人身份证反面":
                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                            FileUtil.getSaveFile(getApplication(), udid).getAbsolutePath());
                    intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                            true);
                    intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                            true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                            "IDCardBack");
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    break;
                // Any other title shows a two-item list: position 0 opens the camera through
                // PictureSelector and any other position opens the gallery.
                default:
                    final String[] items = {"拍照", "从相册选择"};
                    new CircleDialog.Builder(mContext)
                            .configDialog(new ConfigDialog() {
                                @Override
                                public void onConfig(DialogParams params) {

                                }
                            })
                            .configTitle(new ConfigTitle() {
                                @Override
                                public void onConfig(TitleParams params) {
                                    // A zero-height title removes the title area, so only the two
                                    // items and Cancel show.
                                    params.height = 0;
                                }
                            })
                            .configDialog(new ConfigDialog() {
                                @Override
                                public void onConfig(DialogParams params) {
                                    params.radius = 0;
                                    params.mPadding = new int[]{0, 0, 0, 0};
                                }
                            })
                            .setItems(items, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    if (position == 0) {
                                        selectImagesCamera();
                                    } else {
                                        selectImagesCameraWithOther();
                                    }
                                }
                            })
                            .setNegative("取消", null)
                            .configNegative(new ConfigButton() {
                                @Override
                                public void onConfig(ButtonParams params) {
                                    params.textColor = Color.GRAY;
                                }
                            })
                            .show();
            }
        }
    }

    /**
     * Opens the camera for a single compressed image; the result comes back under CHOOSE_REQUEST
     * and is read through its compressed path.
     */
    void selectImagesCamera() {
        PictureSelector.create(CyryUpLoadImageActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .isGif(false)
                .previewEggs(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Opens the gallery with the selection mode set to MULTIPLE but maxSelectNum set to 1, so one
     * image comes back, also under CHOOSE_REQUEST.
     */
    private void selectImagesCameraWithOther() {
        PictureSelector.create(CyryUpLoadImageActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .imageFormat(PictureMimeType.PNG)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // For picker results, the first item's compressed path is kept; both pickers turn on
        // compress(true), which is what produces that path.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK && intent != null) {
            selectList = PictureSelector.obtainMultipleResult(intent);
            path = selectList.get(0).getCompressPath();
            ImageLoader.loadImage(this, path, selectImage);
            return;
        }
        // OCR camera results carry no path, so it is rebuilt from the same udid used at launch;
        // only the own-ID front side is then run through OCR to fill in the name.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK && intent != null) {
            path = FileUtil.getSaveFile(getApplication(), udid).getAbsolutePath();
            ImageLoader.loadImage(this, path, selectImage);
            if (title.equals("本人身份证正面")) {
                recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, path);
            } else {
                ImageLoader.loadImage(this, path, selectImage);
            }
            return;
        }
    }

    @Override
    public void onBackPressed() {
        // Result code 101 tells the caller that the screen was left with Back.
        setResult(101);
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.apply_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.save) {
            if (status == 0) {
                if (path != null) {
                    showProgress();
                    // The upload runs off the UI thread after a one-second pause; the progress
                    // shown above is hidden only by the upload's or the presenter's error
                    // callbacks, and a successful save instead ends with finish.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            singleUpload(path);
                        }
                    }.start();
                } else {
                    ToastUtils.info("请选择一张图片");
                }
            }
        }
        // Returns true for every item, so the menu event is consumed even for ids other than save.
        return true;
    }

    private void singleUpload(String filePath) {
        // Each upload gets a random object name ending in .jpg, so saving again creates a separate
        // object instead of reusing the old name.
        String objectName = StringUtils.randomUUID() + ".jpg";

        //提交异步上传任务
        AliOSSManager.getInstance().uploadFiel(filePath, objectName, new AliOssUploadListener() {
            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(String url) {
                // Keeps the uploaded URL for applyWorkerUpdateSuccess, which returns it to the
                // caller; a retry after a failed update still uploads the local file.
                uploadedUrl = url;
                SetApplyWorkerModel model = new SetApplyWorkerModel();
                // Each title sets exactly one field and sends the model; a title not listed here
                // still uploads the file but sends no update, so the screen stays open.
                switch (title) {
                    case "本人照片":
                        model.setPersonalPhoto(url);
                        mPresenter.applyWorkerUpdate(model);
                        break;
                    case "本人身份证正面":
                        model.setIdentityCard(url);
                        // The name is the one shown in the editable field, which starts as the
                        // one passed in or the one read by OCR.
                        if (carNumber.isEnabled()) {
                            name = carNumber.getText().toString();
                        }
                        model.setRealName(name);
                        mPresenter.applyWorkerUpdate(model);
                        break;
                    case "本人身份证反面":
                        model.setIdentityCardReverse(url);
                        mPresenter.applyWorkerUpdate(model);
                        break;
                    case "法人身份证正面":
                        model.setLegalIdentityCard(url);
                        mPresenter.applyWorkerUpdate(model);
                        break;
                    case "法人身份证反面":
                        model.setLegalIdentityCardReverse(url);
                        mPresenter.applyWorkerUpdate(model);
                        break;
                    case "职业资格证书":
                        model.setQualificationCertificate(url);
                        mPresenter.applyWorkerUpdate(model);
                        break;
                    case "营业执照":
                        model.setBusinessLicense(url);
                        mPresenter.applyWorkerUpdate(model);
                        break;
                    case "缴费凭证":
                        model.setPayCredentials(url);
                        mPresenter.applyWorkerUpdate(model);
                        break;
                }

                Toast.makeText(mContext, "上传成功-----> " + url, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(ClientException clientException, ServiceException serviceException) {
                // Only an upload failure hides the progress here, and the screen stays open so the
                // user can save again.
                hideProgress();
                Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The callbacks for deliveryman, merchant and worker details or creation do nothing here; only
     * applyWorkerUpdateSuccess and the error hooks act.
     */
    @Override
    public void applyDeliverymanDetailsSuccess(ApplyDeliverymanDetailsModel model) {

    }

    @Override
    public void applyDeliverymanSuccess(StringModel model) {

    }

    @Override
    public void applyDeliverymanUpdateSuccess(StringModel model) {

    }

    @Override
    public void applyMerchantDetailsSuccess(ApplyMerchantDetailsModel model) {

    }

    @Override
    public void applyMerchantSuccess(StringModel model) {

    }

    @Override
    public void applyMerchantUpdateSuccess(StringModel model) {

    }

    @Override
    public void applyWorkerDetailsSuccess(ApplyWorkerDetailsModel model) {

    }

    @Override
    public void applyWorkerSuccess(StringModel model) {

    }

    @Override
    public void applyWorkerUpdateSuccess(StringModel model) {
        // The caller receives the uploaded URL rather than the local file path.
        path = uploadedUrl;
        Intent intent = new Intent();
        // Each title maps to its own extra key and to a result code from 1001 to 1008; the own-ID
        // front also returns the name that was sent in the update.
        switch (title) {
            case "本人照片":
                intent.putExtra("brzp", path);
                setResult(1001, intent);
                finish();
                break;
            case "本人身份证正面":
                intent.putExtra("brsfz_zm", path);
                intent.putExtra("name", name);
                setResult(1002, intent);
                finish();
                break;
            case "本人身份证反面":
                intent.putExtra("brsfz_fm", path);
                setResult(1003, intent);
                finish();
                break;
            case "法人身份证正面":
                intent.putExtra("frsfz_zm", path);
                setResult(1004, intent);
                finish();
                break;
            case "法人身份证反面":
                intent.putExtra("frsfz_fm", path);
                setResult(1005, intent);
                finish();
                break;
            case "职业资格证书":
                intent.putExtra("zyzgzs", path);
                setResult(1006, intent);
                finish();
                break;
            case "营业执照":
                intent.putExtra("yyzz", path);
                setResult(1007, intent);
                finish();
                break;
            case "缴费凭证":
                intent.putExtra("jfpz", path);
                setResult(1008, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with takeView in initViews.
        mPresenter.dropView();
    }

    @Override
    public void onError(String err) {
        super.onError(err);
        // Presenter failures end the progress shown by save, after BaseActivity's own handling has
        // run.
        hideProgress();
    }

    @Override
    public void onErrorInfo(String err, int type) {
        super.onErrorInfo(err, type);
        hideProgress();
    }

    /**
     * Sends the file to Baidu OCR for the given side, with direction detection on and image
     * quality 40 on a 0–100 scale. A non-null result puts the recognised name into the name field
     * and makes it editable. An error only shows a toast and writes a log entry, leaving the field
     * as it was.
     */
    private void recIDCard(String idCardSide, String filePath) {
        // 身份证识别初始化
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量0-100
        param.setImageQuality(40);

        OCR.getInstance(mContext).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    name = result.getName().toString();
                    carNumberName.setText("姓名：");
                    carNumber.setText(name);
                    carNumber.setEnabled(true);
                }
            }

            @Override
            public void onError(OCRError error) {
                Toast.makeText(CyryUpLoadImageActivity.this, "识别出错,请查看log错误代码", Toast.LENGTH_SHORT).show();
                Log.d("MainActivity", "onError: " + error.getMessage());
            }
        });
        // The image is reloaded straight away, since the recognition result only arrives later
        // through the listener.
        ImageLoader.loadImage(this, path, selectImage);
    }
}
