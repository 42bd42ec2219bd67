/*
 * Lets the user supply one image for a merchant application document, upload it through
 * AliOSSManager and record the resulting URL on the server. The caller's intent gives the document
 * title, an existing image path, a name and a status, and only status 0 allows picking and saving.
 * Tapping the image opens the OCR camera for the two ID-card titles, or a camera/gallery dialog
 * for the rest, and onActivityResult stores the chosen local file in path. Saving uploads path on
 * a worker thread and sends the returned URL through ApplyPresenter.applyMerchantUpdate in the
 * field the title selects. applyMerchantUpdateSuccess then hands that URL back to the caller and
 * finishes.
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
import com.pelredor.six.userside.model.SetApplyMerchantModel;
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

public class UpLoadImageActivity extends BaseActivity implements ApplyContract.View {
	/**
	 * Request code for the OCR camera. CHOOSE_REQUEST covers both picture-selector paths, so
	 * onActivityResult splits results on these two codes.
	 */
	private static final int REQUEST_CODE_CAMERA = 102;

	@BindView(R.id.mTitle)
	AppCompatTextView mTitle;
	@BindView(R.id.mToolBar)
	Toolbar mToolBar;
	@BindView(R.id.mAppBarLayout)
	AppBarLayout mAppBarLayout;
	@BindView(R.id.select_image)
    ImageView selectImage;
	@BindView(R.id.carNumberName)
	TextView carNumberName;
	@BindView(R.id.carNumber)
	EditText carNumber;
	@BindView(R.id.type_Content)
	TextView typeContent;
	
	/**
	 * Result list from the picture selector; only its first entry is read.
	 */
	private List<LocalMedia> selectList;
	
	/**
	 * Drives every branch here: the pick mode, the update field, and the result key and code. A
	 * title matching no case still uploads but sends no update and never finishes.
	 */
	String title;
	/**
	 * Holds a local file path until the update after the upload succeeds. After that it holds the
	 * remote path that applyMerchantUpdateSuccess returns.
	 */
	String path;
	/**
	 * Remote URL of the latest successful upload, copied into path once the server update
	 * succeeds.
	 */
	String uploadedUrl;
	String name;
	/**
	 * A new random value is chosen on each image tap. The camera writes to the save file derived
	 * from it, and onActivityResult derives the same file again, so it must not change between the
	 * two.
	 */
	String udid;
	/**
	 * Read from the intent with 0 as the default. Any other value makes the screen read-only, as
	 * both the image tap and save check for 0.
	 */
	int status;
	
	ApplyPresenter mPresenter;

	@Override
	protected int getLayoutId() {
		return R.layout.upload_image;
	}

	@Override
	protected void initDatas() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the annotated fields and the select_image click handler to this activity's views.
		ButterKnife.bind(this);
	}

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        status = intent.getIntExtra("status",0);
        title = intent.getStringExtra("title");
        path = intent.getStringExtra("img");
        name = intent.getStringExtra("name");
        //初始化 图片
        if (!TextUtils.isEmpty(path))
        ImageLoader.loadImage(this,path,selectImage,R.mipmap.addimage);
        //初始化 姓名
        if (title.equals("法人身份证正面")){
        	// The name field starts editable only for the IDCardFront title when the caller
        	// supplied a name. Otherwise it stays disabled until OCR fills it, and save reads it
        	// only while it is enabled.
        	if (!TextUtils.isEmpty(name)){
        		carNumberName.setText("姓名：");
        		carNumber.setText(name);
        		carNumber.setEnabled(true);
			}else {
        		carNumber.setEnabled(false);
			}
		}else {
			carNumber.setEnabled(false);
		}

        initToolBar(title,true);

        // The presenter is attached here and detached in onDestroy; its results arrive in the
        // ApplyContract.View methods below.
        mPresenter = new ApplyPresenter();
        mPresenter.takeView(this);

    }


    @OnClick(R.id.select_image)
    public void onViewClicked() {
        if (status == 0) {
			Intent intent;
        	// A fresh value per tap gives each camera shot its own file.
        	udid = StringUtils.randomUUID();
        	// The two ID-card titles open the OCR camera and differ only in contentType. Every
        	// other title gets a dialog that chooses between camera and gallery.
        	switch (title){
				case "法人身份证正面":
					intent = new Intent(this,CameraActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication(), udid).getAbsolutePath());
					intent.putExtra("nativeEnable", true);        // KEY_NATIVE_ENABLE 设置了该参数为true，表示检测身份证的轮廓边缘，否则不检测
					intent.putExtra("nativeEnableManual", true);  // KEY_NATIVE_MANUAL 设置了该参数为true，表示手动点击拍摄，否则不是手动拍摄
					intent.putExtra("contentType", "IDCardFront");   // KEY_CONTENT_TYPE: 识别控件的类型，IDCardFront 表示身份证正面,IDCardBack表示识别身份证背面
					startActivityForResult(intent,REQUEST_CODE_CAMERA);
					break;
				case "法人身份证反面":
					intent = new Intent(this,CameraActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication(), udid).getAbsolutePath());
					intent.putExtra("nativeEnable", true);        // KEY_NATIVE_ENABLE 设置了该参数为true，表示检测身份证的轮廓边缘，否则不检测
					intent.putExtra("nativeEnableManual", true);  // KEY_NATIVE_MANUAL 设置了该参数为true，表示手动点击拍摄，否则不是手动拍摄
					intent.putExtra("contentType", "IDCardBack");   // KEY_CONTENT_TYPE: 识别控件的类型，IDCardFront 表示身份证正面,IDCardBack表示识别身份证背面
					startActivityForResult(intent,REQUEST_CODE_CAMERA);
					break;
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
									// A zero title height leaves only the item list and the cancel
									// button visible.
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
									// Position 0 is the camera entry of items; any other position
									// opens the gallery.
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
					break;
			}
        }
    }

    /**
     * Opens the selector's camera directly. With compress(true), onActivityResult takes the
     * result's compressed path as the file to upload.
     */
    void selectImagesCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())                 // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)                // 主题样式设置 具体参考 values/styles
                .maxSelectNum(1)                                     // 最大图片选择数量
                .minSelectNum(1)                                     // 最小选择数量
                .selectionMode(PictureConfig.SINGLE)                // 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(false)                                // 是否可预览图片
                .previewVideo(false)                                 // 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)                                     // 是否显示拍照按钮
                .enableCrop(false)                                   // 是否裁剪
                .compress(true)                                      // 是否压缩
                .glideOverride(160, 160)
                .isGif(false)                                       // 是否显示gif图片
                .previewEggs(false)                                  //预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

	/**
	 * Gallery picker with a camera button in the grid. maxSelectNum(1) limits the pick to one
	 * image even though the mode is MULTIPLE, which matches onActivityResult reading only index 0.
	 */
	private void selectImagesCameraWithOther() {
		PictureSelector.create(this)
				.openGallery(PictureMimeType.ofImage())                // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
				.theme(R.style.picture_default_style)                 // 主题样式设置 具体参考 values/styles
				.maxSelectNum(1)                                        // 最大图片选择数量
				.minSelectNum(1)                                    // 最小选择数量
				.imageSpanCount(4)                                      // 每行显示个数
				.selectionMode(PictureConfig.MULTIPLE)                // 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
				.previewImage(true)                                     // 是否可预览图片
				.previewVideo(false)                                    // 是否可预览视频
				.enablePreviewAudio(false)                             // 是否可播放音频
				.imageFormat(PictureMimeType.PNG)                 // 拍照保存图片格式后缀
				.isCamera(true)                                         // 是否显示拍照按钮
				.isZoomAnim(true)                                       // 图片列表点击 缩放效果
				.enableCrop(false)                                   // 是否裁剪
				.compress(true)                                       // 是否压缩
				.glideOverride(160, 160)                              // int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
				.hideBottomControls(false)                              // 是否显示uCrop工具栏
				.freeStyleCropEnabled(false)                           // 裁剪框是否可拖拽
				.circleDimmedLayer(false)                              // 是否圆形裁剪
				.showCropFrame(false)                                  // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
				.showCropGrid(false)                                   // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
				.openClickSound(false)                                 // 是否开启点击声音
				.forResult(PictureConfig.CHOOSE_REQUEST);           //结果回调onActivityResult code
	}


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK with data changes path, so a cancelled pick keeps the previous path and
		// image.
		switch (requestCode) {
			case PictureConfig.CHOOSE_REQUEST:
				if (resultCode == RESULT_OK && data != null) {
					selectList = PictureSelector.obtainMultipleResult(data);
					// The compressed copy becomes the file that save uploads.
					path = selectList.get(0).getCompressPath();
					ImageLoader.loadImage(this, path, selectImage);
				}
				break;
			case REQUEST_CODE_CAMERA:
				if (resultCode == RESULT_OK && data != null) {
					// Rebuilds the camera's output path from udid instead of reading data, since
					// the camera was told to write to that file.
					path = FileUtil.getSaveFile(getApplication(), udid).getAbsolutePath();
					// Only the front side goes to OCR to read the name; the back side is just
					// shown.
					if (title.equals("法人身份证正面")) {
						recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, path);
					} else {
						ImageLoader.loadImage(this, path, selectImage);
					}
				}
		}
    }
    
    @Override
    public void onBackPressed() {
		// Result 101 with no data replaces the default result. A completed update returns one of
		// the codes 1001 to 1009 with a URL instead.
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
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.save) {
			// Save does nothing when status is not 0, and asks for an image while path is still
			// null.
			if (status == 0){
				if (path != null){
					// Takes a typed or OCR-filled name only while the field is editable; a
					// disabled field leaves name as it was.
					if (carNumber.isEnabled()) {
						name = carNumber.getText().toString();
					}
					showProgress();
					// The upload starts on a new thread after a one-second pause. The progress
					// shown above is hidden in the error callbacks and in onDestroy.
					new Thread(){
						@Override
						public void run() {
							super.run();
							try {
								sleep(1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							singleUpload(path);
						}
					}.start();
				}else {
					ToastUtils.info("请选择一张图片");
				}
			}
		}
		return true;
	}

	private void singleUpload(String filePath) {
		// Each upload gets a new random object name, so repeated saves create separate remote
		// files.
		String imageName = StringUtils.randomUUID() + ".jpg";
		AliOSSManager.getInstance().uploadFiel(filePath, imageName, new AliOssUploadListener() {
			@Override
			public void onSuccess(final String url) {
				// Storing the remote URL here lets applyMerchantUpdateSuccess return it to the
				// caller, while a retry after a failed update still uploads the local file.
				uploadedUrl = url;
				SetApplyMerchantModel body = new SetApplyMerchantModel();
				// Each body carries only the field for this title, plus the real name for the
				// ID-card front. A title outside these cases sends no update.
				switch (title){
					case "营业执照":
						body.setBusinessLicense(url);
						mPresenter.applyMerchantUpdate(body);
						break;
					case "法人身份证正面":
						body.setCorporateIdentityCard(url);
						body.setRealName(name);
						mPresenter.applyMerchantUpdate(body);
						break;
					case "法人身份证反面":
						body.setCorporateIdentityCardReverse(url);
						mPresenter.applyMerchantUpdate(body);
						break;
					case "职业资格证书":
						body.setProfessionalCertificate(url);
						mPresenter.applyMerchantUpdate(body);
						break;
					case "缴费凭证":
						body.setPayCredentials(url);
						mPresenter.applyMerchantUpdate(body);
						break;
					case "门头照":
						body.setDoorHead(url);
						mPresenter.applyMerchantUpdate(body);
						break;
					case "店铺照":
						body.setMerchantImage(url);
						mPresenter.applyMerchantUpdate(body);
						break;
					case "仓库照":
						body.setRepositoryImage(url);
						mPresenter.applyMerchantUpdate(body);
						break;
					case "展厅照":
						body.setExhibitionImage(url);
						mPresenter.applyMerchantUpdate(body);
						break;
				}
				// Shown for every successful upload, including one whose title sent no update.
				Toast.makeText(mContext, "上传成功-----> " + url, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onError(ClientException clientException, ServiceException serviceException) {
				// Upload failure hides progress and leaves path on the local file, so save can be
				// tried again.
				hideProgress();
				Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onProgress(long bytesWritten, long totalSize) {
			}
		});
	}


	@Override
	public void applyMerchantUpdateSuccess(StringModel data) {
		// Update success moves the uploaded URL into path, which each branch below returns to the
		// caller.
		path = uploadedUrl;
		Intent intent = new Intent();
		// Each title has its own extra key and a result code from 1001 to 1009, and the ID-card
		// front also returns name. Only these titles finish the activity.
		switch (title){
			case "营业执照":
				intent.putExtra("yyzz", path);
				setResult(1001,intent);
				finish();
				break;
			case "法人身份证正面":
				intent.putExtra("frsfz_zm", path);
				intent.putExtra("name",name);
				setResult(1002,intent);
				finish();
				break;
			case "法人身份证反面":
				intent.putExtra("frsfz_fm", path);
				setResult(1003,intent);
				finish();
				break;
			case "职业资格证书":
				intent.putExtra("zyzgzs", path);
				setResult(1004,intent);
				finish();
				break;
			case "缴费凭证":
				intent.putExtra("jfpz", path);
				setResult(1005,intent);
				finish();
				break;
			case "门头照":
				intent.putExtra("mtz", path);
				setResult(1006,intent);
				finish();
				break;
			case "店铺照":
				intent.putExtra("dpz", path);
				setResult(1007,intent);
				finish();
				break;
			case "仓库照":
				intent.putExtra("ckz", path);
				setResult(1008,intent);
				finish();
				break;
			case "展厅照":
				intent.putExtra("ztz", path);
				setResult(1009,intent);
				finish();
				break;
		}
	}

	@Override
	public void applyWorkerUpdateSuccess(StringModel data) {

	}

	@Override
	public void applyDeliverymanUpdateSuccess(StringModel data) {

	}

	@Override
	public void applyMerchantSuccess(StringModel data) {

	}

	@Override
	public void applyWorkerSuccess(StringModel data) {

	}

	@Override
	public void applyWorkerDetailsSuccess(ApplyWorkerDetailsModel data) {

	}

	@Override
	public void applyDeliverymanDetailsSuccess(ApplyDeliverymanDetailsModel data) {

	}

	@Override
	public void applyDeliverymanSuccess(StringModel data) {

	}

	@Override
	public void applyMerchantDetailsSuccess(ApplyMerchantDetailsModel data) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches this view from the presenter that initViews attached it to.
		mPresenter.dropView();
		// Exceptions from hiding progress during teardown are caught and logged so that onDestroy
		// completes.
		try {
			hideProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String error) {
		super.onError(error);
		// Presenter errors end the save, so the progress shown in onOptionsItemSelected is hidden
		// after the base handling.
		hideProgress();
	}

	@Override
	public void onErrorInfo(String errorInfoMsg, int requestNum) {
		super.onErrorInfo(errorInfoMsg, requestNum);
		hideProgress();
	}

	//=======================百度AI 识别===============================
	private void recIDCard(String idCardSide, String filePath) {
		// Sends the card image in filePath for recognition with direction detection at quality 40
		// of 100. The callback fills the name field, while the image at the end loads at once
		// without waiting for recognition.
		IDCardParams param = new IDCardParams();
		param.setImageFile(new File(filePath));

// 设置身份证正反面
		param.setIdCardSide(idCardSide);

// 设置方向检测
		param.setDetectDirection(true);

// 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长。
		param.setImageQuality(40);

		OCR.getInstance(mContext).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
			@Override
			public void onResult(IDCardResult result) {
				// A null result leaves name and the field unchanged.
				if (result != null) {
					// The recognized name replaces any earlier one. It fills the name field, whose
					// text is sent as the real name on save.
					name = result.getName().toString();
					carNumberName.setText("姓名:");
					carNumber.setText(name);
					carNumber.setEnabled(true);
				}
			}
			@Override
			public void onError(OCRError error) {
				// Recognition failure only toasts and logs; the photo stays in path and can still
				// be saved.
				Toast.makeText(UpLoadImageActivity.this,"识别出错,请查看log错误代码",Toast.LENGTH_SHORT).show();
				Log.d("MainActivity", "onError: "+error.getMessage());
			}
		});
		
		// Loads from the path field, which onActivityResult set to the same file just before
		// calling here.
		ImageLoader.loadImage(this,path,selectImage);
	}
}
