/*
 * Lets the user photograph or pick one document image, read a licence plate or ID-card name from
 * it with Baidu OCR, upload it to Alibaba OSS, and send the resulting URL to the server in an
 * ApplyDeliverymanModel through ApplyPresenter. The title extra decides every branch: which
 * capture screen opens, whether OCR runs, which model field gets the URL, and which result key and
 * code go back to the caller. Control runs from onViewClicked to a capture screen, then to
 * onActivityResult, which sets path. The save menu item then calls singleUpload, whose success
 * sends applyDeliverymanUpdate, and applyDeliverymanUpdateSuccess returns the URL and finishes.
 * The fields path, udid, name, carNumberStr and uploadedUrl carry state between these steps.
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
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.ApplyContract;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.ApplyDeliverymanDetailsModel;
import com.pelredor.six.userside.model.ApplyDeliverymanModel;
import com.pelredor.six.userside.model.ApplyMerchantDetailsModel;
import com.pelredor.six.userside.model.ApplyWorkerDetailsModel;
import com.pelredor.six.userside.model.JsonResModel;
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

public class KsUpLoadImageActivity extends BaseActivity implements ApplyContract.View {

    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.select_image)
    ImageView selectImage;
    @BindView(R.id.type_Content)
    TextView typeContent;
    /**
     * Request code for the Baidu OCR CameraActivity, kept apart from PictureConfig.CHOOSE_REQUEST
     * so onActivityResult can tell the two capture paths apart.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    String title;
    /**
     * Random name generated on each tap. onActivityResult passes it to FileUtil.getSaveFile again
     * to rebuild the file path the OCR camera wrote to.
     */
    String udid;
    /**
     * Image to upload: first the img extra, then the local file chosen or shot.
     * applyDeliverymanUpdateSuccess overwrites it with the remote URL before returning it.
     */
    String path;
    String uploadedUrl;
    /**
     * Taken from the status extra, defaulting to 0. Any non-zero value makes the screen read-only:
     * both onViewClicked and the save item return early.
     */
    int status;
    String carNumberStr;
    /**
     * A single text field used for either the licence plate or the driver's name, depending on the
     * title. carNumberName labels it.
     */
    @BindView(R.id.carNumber)
    EditText carNumber;
    @BindView(R.id.carNumberName)
    TextView carNumberName;
    /**
     * Result of the last PictureSelector pick. Only element 0 is ever read.
     */
    private List<LocalMedia> selectList;
    ApplyPresenter mPresenter;
    /**
     * Driver name from the name extra or from ID-card OCR. It is sent as realName and returned
     * under the "name" extra.
     */
    String name;

    @Override
    protected int getLayoutId() {
        return R.layout.upload_image;
    }

    @Override
    protected void initViews() {
        // The intent must carry a title extra. It is dereferenced with equals and switch
        // throughout this class, with no null check.
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        carNumberStr = intent.getStringExtra("carNumberStr");
        name = intent.getStringExtra("name");
        // Only two titles can make the text field editable: "车辆照片" with a non-empty plate, or
        // "驾驶员身份证正面" with a non-empty name. Every other case leaves it disabled.
        if (title.equals("车辆照片")) {
            if (!TextUtils.isEmpty(carNumberStr)) {
                carNumberName.setText("牌照号：");
                carNumber.setText(carNumberStr);
                carNumber.setEnabled(true);
            } else {
                carNumber.setEnabled(false);
            }
        } else {
            carNumber.setEnabled(false);
        }
        // This second check runs after the plate block. The else-if skips "车辆照片", so it cannot
        // undo the plate field enabled above. For "驾驶员身份证正面", the first block has already disabled
        // the field, and this block may enable it again.
        if (title.equals("驾驶员身份证正面")) {
            if (!TextUtils.isEmpty(name)) {
                carNumberName.setText("姓名：");
                carNumber.setText(name);
                carNumber.setEnabled(true);
            } else {
                carNumber.setEnabled(false);
            }
        } else if (!title.equals("车辆照片")) {
            carNumber.setEnabled(false);
        }

        status = intent.getIntExtra("status", 0);
        path = intent.getStringExtra("img");
        // The img extra may be null when no image exists yet. In that case the layout's
        // placeholder stays. When it is present, R.mipmap.addimage is passed as the placeholder
        // while the image loads.
        if (path != null) {
            ImageLoader.loadImage(this, path, selectImage, R.mipmap.addimage);
        }
        initToolBar(title, true);
        // The presenter is attached here and detached in onDestroy, so view callbacks only arrive
        // while this activity is alive.
        mPresenter = new ApplyPresenter();
        mPresenter.takeView(this);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.select_image})
    public void onViewClicked() {
        if (status != 0) {
            return;
        }
        Intent intent = null;
        // The four ID-card titles open the OCR camera with a card overlay, front or back, and an
        // output file named by a fresh udid. Every other title offers camera or gallery through
        // PictureSelector. Both paths come back through onActivityResult.
        switch (title) {
            case "驾驶员身份证正面":
                intent = new Intent(this, CameraActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                udid = StringUtils.randomUUID();
                // The same getSaveFile(getApplication(), udid) call is repeated in
                // onActivityResult. Both calls must use the same udid so the returned file can be
                // found.
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(getApplication(), udid).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
                intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case "驾驶员身份证反面":
                intent = new Intent(this, CameraActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                udid = StringUtils.randomUUID();
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(getApplication(), udid).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
                intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case "车主身份证正面":
                intent = new Intent(this, CameraActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                udid = StringUtils.randomUUID();
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(getApplication(), udid).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
                intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case "车主身份证反面":
                intent = new Intent(this, CameraActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                udid = StringUtils.randomUUID();
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(getApplication(), udid).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE, true);
                intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL, true);
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            default:
                udid = StringUtils.randomUUID();
                // Position 0 is the camera and any other position is the gallery, matching the
                // branch in onItemClick below.
                String[] items = new String[]{"拍照", "从相册选择"};
                new CircleDialog.Builder(mContext)
                        .configDialog(new ConfigDialog() {
                            @Override
                            public void onConfig(DialogParams params) {
                            }
                        }).configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        // A zero title height together with zero radius and zero padding produces
                        // a plain list dialog with no title. The cancel button is styled gray
                        // below.
                        params.height = 0;
                    }
                }).configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.radius = 0;
                        params.mPadding = new int[]{0, 0, 0, 0};
                    }
                }).setItems(items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            selectImagesCamera();
                        } else {
                            selectImagesCameraWithOther();
                        }
                    }
                }).setNegative("取消", null).configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = Color.GRAY;
                    }
                }).show();
        }
    }

    /**
     * Opens the PictureSelector camera for a single image. compress(true) is needed because
     * onActivityResult reads getCompressPath rather than the original path.
     */
    void selectImagesCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮，true or false
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高
                .isGif(false)//是否显示gif图片，true or false
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Opens the gallery. The selection mode is MULTIPLE, but maxSelectNum(1) caps the pick at one
     * image, so index 0 in onActivityResult covers the result.
     */
    private void selectImagesCameraWithOther() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .isCamera(true)// 是否显示拍照按钮，true or false
                .isZoomAnim(true) // 图片选择缩放动画
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高
                .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A PictureSelector result, from either the camera or the gallery, always shows the
        // compressed image. It runs plate OCR only when the title is "车辆照片".
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK && data != null) {
            selectList = PictureSelector.obtainMultipleResult(data);
            path = selectList.get(0).getCompressPath();
            ImageLoader.loadImage(this, path, selectImage);
            if (title.equals("车辆照片")) {
                OcrRequestParams param = new OcrRequestParams();
                param.setImageFile(new File(path));
                OCR.getInstance(mContext).recognizeLicensePlate(param, new OnResultListener<OcrResponseResult>() {
                    @Override
                    public void onResult(OcrResponseResult result) {
                        Gson gson = new Gson();
                        // The raw OCR JSON is parsed with Gson into JsonResModel, and
                        // words_result.number is taken as the plate. That value fills both
                        // carNumberStr and the text field, but the field's enabled state is left
                        // unchanged.
                        JsonResModel mJsonResModel = gson.fromJson(result.getJsonRes(), JsonResModel.class);
                        carNumberName.setText("牌照号：");
                        carNumberStr = mJsonResModel.getWords_result().getNumber();
                        carNumber.setText(mJsonResModel.getWords_result().getNumber());
                    }

                    @Override
                    public void onError(OCRError error) {
                        // A failed plate read only shows a message. The image and path stay set,
                        // so the user can still save it.
                        typeContent.setText("车牌照识别错误,您可以选择手动输入或换一张清晰的图片");
                    }
                });
            }
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK && data != null) {
            path = FileUtil.getSaveFile(getApplication(), udid).getAbsolutePath();
            if (title.equals("驾驶员身份证正面")) {
                recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, path);
            } else {
                ImageLoader.loadImage(this, path, selectImage);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Result code 101 carries no data, so the caller can tell a back press apart from the
        // 1001–1012 upload results.
        setResult(101);
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.apply_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, because the method returns true. Only the save
        // item does any work.
        int id = item.getItemId();
        if (id == R.id.save) {
            if (status != 0) {
                return true;
            }
            // The upload runs on a new thread after a one-second sleep. showProgress is called
            // first, and its dialog is hidden only on upload or server errors. On success the
            // activity finishes instead.
            if (path != null) {
                showProgress();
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
        return true;
    }

    // 上传单个文件
    private void singleUpload(String path) {
        // Each upload gets a random object name with a .jpg suffix, whatever format the source
        // file has. Uploading the same file twice therefore stores two separate objects.
        String remoteName = StringUtils.randomUUID() + ".jpg";
        // Only onSuccess continues the flow. onError just hides the progress and shows a toast,
        // leaving path set so a retry can upload the same file.
        AliOSSManager.getInstance().uploadFiel(path, remoteName, new AliOssUploadListener() {
            @Override
            public void onSuccess(String url) {
                // uploadedUrl holds the remote URL. applyDeliverymanUpdateSuccess returns it to the
                // caller through path, so it must be set before the update request is sent.
                uploadedUrl = url;
                // A new model is built per upload with only the field for this title set, plus
                // carNumber for the plate or realName for the front ID. A title outside these
                // cases sends no update, so the activity stays open.
                ApplyDeliverymanModel model = new ApplyDeliverymanModel();
                switch (title) {
                    case "个人照片":
                        model.setPersonalPhoto(url);
                        mPresenter.applyDeliverymanUpdate(model);
                        break;
                    case "车辆照片":
                        model.setCarImages(url);
                        // The plate is read from the text field, so it reflects what is shown in
                        // that field at upload time, and is returned as carNumberStr.
                        carNumberStr = carNumber.getText().toString();
                        model.setCarNumber(carNumberStr);
                        mPresenter.applyDeliverymanUpdate(model);
                        break;
                    case "行车本":
                        model.setVehicleLicense(url);
                        mPresenter.applyDeliverymanUpdate(model);
                        break;
                    case "驾驶证主页":
                        model.setDrivingLicense(url);
                        mPresenter.applyDeliverymanUpdate(model);
                        break;
                    case "驾驶证副页":
                        model.setDrivingLicenseReverse(url);
                        mPresenter.applyDeliverymanUpdate(model);
                        break;
                    case "保险凭证":
                        model.setInsuranceCertificate(url);
                        mPresenter.applyDeliverymanUpdate(model);
                        break;
                    case "道路运输证":
                        model.setRoadCertificate(url);
                        mPresenter.applyDeliverymanUpdate(model);
                        break;
                    case "驾驶员身份证正面":
                        model.setIdentityCard(url);
                        // name comes from the enabled text field, which holds the intent value or
                        // the recIDCard result, as possibly edited by the user.
                        if (carNumber.isEnabled()) {
                            name = carNumber.getText().toString();
                        }
                        model.setRealName(name);
                        mPresenter.applyDeliverymanUpdate(model);
                        break;
                    case "驾驶员身份证反面":
                        model.setIdentityCardReverse(url);
                        mPresenter.applyDeliverymanUpdate(model);
                        break;
                    case "车主身份证正面":
                        model.setCarOwnerIdentity(url);
                        mPresenter.applyDeliverymanUpdate(model);
                        break;
                    case "车主身份证反面":
                        model.setCarOwnerIdentityReverse(url);
                        mPresenter.applyDeliverymanUpdate(model);
                        break;
                    case "缴费凭证":
                        model.setPayCredentials(url);
                        mPresenter.applyDeliverymanUpdate(model);
                        break;
                }
                // The toast shows the uploaded URL right after the update request is sent, before
                // the server has replied.
                Toast.makeText(mContext, "上传成功-----> " + url, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(ClientException clientExcepion, ServiceException serviceException) {
                // Clears the progress shown at save time, so the user can save again.
                hideProgress();
                Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }
        });
    }

    /**
     * Of the presenter callbacks, this activity only triggers applyDeliverymanUpdate. The
     * merchant, worker and other deliveryman callbacks below are left empty.
     */
    @Override
    public void applyMerchantSuccess(StringModel body) {

    }

    @Override
    public void applyMerchantDetailsSuccess(ApplyMerchantDetailsModel body) {

    }

    @Override
    public void applyMerchantUpdateSuccess(StringModel body) {

    }

    @Override
    public void applyDeliverymanSuccess(StringModel body) {

    }

    @Override
    public void applyDeliverymanDetailsSuccess(ApplyDeliverymanDetailsModel body) {

    }

    /**
     * Maps each title to its own extra key and result code, then finishes. For example, "行车本"
     * returns the URL under "xcb" with code 1002. The codes run from 1001 for the vehicle photo to
     * 1012 for "缴费凭证".
     */
    @Override
    public void applyDeliverymanUpdateSuccess(StringModel body) {
        // At this point path changes from the local file to the remote URL, so every branch below
        // returns the URL, not the file.
        path = uploadedUrl;
        Intent intent = new Intent();
        switch (title) {
            case "个人照片":
                intent.putExtra("grzp", path);
                setResult(1011, intent);
                finish();
                break;
            case "车辆照片":
                intent.putExtra("clzp", path);
                // This returns carNumberStr, the plate sent in the update.
                intent.putExtra("carNumberStr", carNumberStr);
                setResult(1001, intent);
                finish();
                break;
            case "行车本":
                intent.putExtra("xcb", path);
                setResult(1002, intent);
                finish();
                break;
            case "驾驶证主页":
                intent.putExtra("xsz_zy", path);
                setResult(1003, intent);
                finish();
                break;
            case "驾驶证副页":
                intent.putExtra("xsz_fy", path);
                setResult(1004, intent);
                finish();
                break;
            case "保险凭证":
                intent.putExtra("bxpz", path);
                setResult(1005, intent);
                finish();
                break;
            case "道路运输证":
                intent.putExtra("dlys", path);
                setResult(1006, intent);
                finish();
                break;
            case "驾驶员身份证正面":
                intent.putExtra("jsysfz_zm", path);
                // Returns the name sent in the update together with the URL.
                intent.putExtra("name", name);
                setResult(1007, intent);
                finish();
                break;
            case "驾驶员身份证反面":
                intent.putExtra("jsysfz_fm", path);
                setResult(1008, intent);
                finish();
                break;
            case "车主身份证正面":
                intent.putExtra("czsfz_zm", path);
                setResult(1009, intent);
                finish();
                break;
            case "车主身份证反面":
                intent.putExtra("czsfz_fm", path);
                setResult(1010, intent);
                finish();
                break;
            case "缴费凭证":
                intent.putExtra("jfpz", path);
                setResult(1012, intent);
                finish();
                break;
        }
    }

    @Override
    public void applyWorkerSuccess(StringModel body) {

    }

    @Override
    public void applyWorkerDetailsSuccess(ApplyWorkerDetailsModel body) {

    }

    @Override
    public void applyWorkerUpdateSuccess(StringModel body) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter, matching takeView in initViews.
        mPresenter.dropView();
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        // A failed server update hides the progress but keeps the activity open, so the user can
        // save again.
        hideProgress();
    }

    @Override
    public void onErrorInfo(String message, int code) {
        super.onErrorInfo(message, code);
        // Same handling as onError, for failures that also carry a code.
        hideProgress();
    }

    /**
     * Sends the image file to Baidu ID-card recognition for the given side. On success it puts the
     * recognised name into the text field and enables the field, so the user can correct it before
     * saving.
     */
    private void recIDCard(String idCardSide, String filePath) {
        // 身份证识别
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100
        param.setImageQuality(40);
        // 调用身份证识别服务
        OCR.getInstance(mContext).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    // The listener only fills the field when result is non-null. A null result
                    // leaves name and the field unchanged.
                    name = result.getName().toString();
                    carNumberName.setText("姓名：");
                    carNumber.setText(name);
                    carNumber.setEnabled(true);
                }
            }

            @Override
            public void onError(OCRError error) {
                // Recognition failure shows a toast and logs the OCR message under the tag
                // "MainActivity". The image stays selected for upload.
                Toast.makeText(KsUpLoadImageActivity.this, "识别出错,请查看log错误代码", Toast.LENGTH_SHORT).show();
                Log.d("MainActivity", "onError: " + error.getMessage());
            }
        });

        // The image is shown right away without waiting for the listener. It reads the path field,
        // which matches filePath at the only call site.
        ImageLoader.loadImage(this, path, selectImage);
    }

}
