/*
 * Lets the user compose a one-image article: the user picks an image, it is uploaded and shown as
 * the cover, dots are placed on it in an editor, and the result goes back to the caller. callImage
 * opens the Matisse picker, and insertOneImage uploads the chosen file through singleUpload. On
 * success the upload posts a message with what 1 to uiHandler, and initCoverImage then records
 * coverImageUrl and launches EditPictureActivity. That editor's result (code 444) fills imagesBean
 * and allTagInfo, and the first entry's tags are drawn on tag_view. Once coverImageUrl is set,
 * both publishing and Back build an Article through returnData and finish with RESULT_OK.
 */
package com.pelredor.android.informationlibrary.activity.house;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pelredor.adnroid.infomationhttplibrary.model.Article;
import com.pelredor.adnroid.infomationhttplibrary.model.tag.ArticleTag;
import com.pelredor.adnroid.infomationhttplibrary.param.AddArticleDotParams;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.EditPictureActivity;
import com.pelredor.android.informationlibrary.activity.SearchTagActivity;
import com.pelredor.android.informationlibrary.imageUtils.TagImageView;
import com.pelredor.android.informationlibrary.model.ImageModel;
import com.pelredor.android.informationlibrary.model.ImageType;
import com.pelredor.android.informationlibrary.model.SelectedImagesModel;
import com.pelredor.android.informationlibrary.model.TagImageViewBean;
import com.pelredor.android.informationlibrary.oss.AliOSSManager;
import com.pelredor.android.informationlibrary.oss.AliOssUploadListener;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.utils.MyGlideEngine;
import com.pelredor.android.informationlibrary.utils.SDCardUtil;
import com.pelredor.android.informationlibrary.utils.StringUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

public class SimpleImageArticleActivity extends AppCompatActivity {
    /**
     * tag_view draws the dots returned by the editor and forwards add-tag taps; tagImageView is
     * only looked up in initViews.
     */
    private TagImageView tagImageView, tag_view;
    /**
     * Request codes for the picker and the tag search; the dot editor is started with the literal
     * 10088 instead.
     */
    private final static int REQUEST_CODE_CHOOSE_ONE = 0X18;
    private final static int REQUEST_CODE_CHOOSE_TAG = 0X22;
    private final static int REQUEST_CODE_CHOOSE_ARTICLE = 0X23;
    private ProgressDialog insertDialog;
    private ImageView coverImage;
    /**
     * Remote URL of the uploaded cover, null until the first upload succeeds; that null check
     * decides whether publishing and Back return an article.
     */
    private String coverImageUrl;
    private EditText contentText;
    private TextView writeNumber;
    private int isLock = 1;
    /**
     * Dot data from the editor, null until it returns with code 444, and handed to the Article as
     * is, so an article sent before any dots carries null here.
     */
    ArrayList<AddArticleDotParams.AllTagInforBeansBean> allTagInfo;
    private List<ArticleTag> topics = new ArrayList<>();
    /**
     * The image handed to the dot editor: startToAddImageDot replaces it with the current cover.
     */
    List<ImageModel> SELECT_IMAGES = new ArrayList<>();
    /**
     * Pictures list the dot editor sends back alongside the dots.
     */
    List<ImageModel> imagesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_image_article);
        initViews();
    }

    private void initViews() {
        // Starts with a fresh app-wide TagImageViewBean; the same static is reset again on every
        // new cover.
        InfomationUIApp.tagPoints = new TagImageViewBean();
        tagImageView = findViewById(R.id.tag_image_view);
        tag_view = findViewById(R.id.tag_content);
        coverImage = findViewById(R.id.articleImage);
        contentText = findViewById(R.id.tv_publish_content);
        writeNumber = findViewById(R.id.writeNumber);
        insertDialog = new ProgressDialog(this);
        insertDialog.setMessage("正在插入图片...");
        insertDialog.setCanceledOnTouchOutside(false);
        findViewById(R.id.iv_return).setOnClickListener(view -> finish());
        // Publishing returns data only when a cover exists; otherwise sendArticle shows a toast
        // and the screen stays open.
        findViewById(R.id.tv_publish).setOnClickListener((View v) -> {
            isLock = 1;
            sendArticle();

        });

        findViewById(R.id.selectTag).setOnClickListener(view -> startActivityForResult(new Intent(this, SearchTagActivity.class), REQUEST_CODE_CHOOSE_TAG));
        findViewById(R.id.selectImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSoftKeyInput();
                callImage();
            }
        });
        // Tapping add-tag reopens the dot editor on the current cover; before any upload the URL
        // is null, so isBlank is true and the tap is ignored.
        tag_view.setAddTagListener((name, xRoute, yRoute) -> {
            if (!StringUtil.isBlank(coverImageUrl))
                startToAddImageDot(coverImageUrl);
        });

        contentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束" + contentText.getText().toString());
                // Shows the length of the whole text, so "hi #home" displays 8.
                if (contentText.getText() != null)
                    writeNumber.setText(contentText.getText().toString().length() + "");

            }
        });
    }

    /**
     * Wraps the single path in a SelectedImagesModel and starts EditPictureActivity with request
     * code 10088, whose 444 result onActivityResult turns into allTagInfo.
     */
    private void startToAddImageDot(String path) {
        SELECT_IMAGES.clear();
        SELECT_IMAGES.add(new ImageModel(ImageType.IMAGE, path));

        SelectedImagesModel bean = new SelectedImagesModel();
        bean.setImagesBean(SELECT_IMAGES);
        Intent intent = new Intent(SimpleImageArticleActivity.this, EditPictureActivity.class);
        intent.putExtra("selectedImage", bean);
        startActivityForResult(intent, 10088);
    }

    private void sendArticle() {
        if (coverImageUrl == null) {
            Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();
        } else {
            returnData();
        }
    }

    @Override
    public void onBackPressed() {
        if (coverImageUrl != null) {
            returnData();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The sender fields stay unset when no user is signed in, and the cover URL is also the only
     * entry in the style image list.
     */
    private void returnData() {
        Article articleModel = new Article();
        if (InfomationUIApp.userModel != null) {
            articleModel.setSenderId(InfomationUIApp.userModel.getUserId());
            articleModel.setSenderName(InfomationUIApp.userModel.getName());
            articleModel.setSenderHead(InfomationUIApp.userModel.getAvatar());
        }
        articleModel.setAppId(InfomationUIApp.APP_ID);
        articleModel.setDetail(contentText.getText().toString());
        articleModel.setCoverImage(coverImageUrl);
        articleModel.setAllTagInforBeans(allTagInfo);
        ArrayList<String> sourceArticleIftralId = new ArrayList<>();
        sourceArticleIftralId.add(coverImageUrl);
        articleModel.setStyleImageUrls(sourceArticleIftralId);
        Intent data = new Intent();
        data.putExtra("article", articleModel);
        setResult(RESULT_OK, data);
        finish();
    }

    private void closeSoftKeyInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when a view has focus, because the window token is taken
        // from that view.
        if (inputMethodManager != null && inputMethodManager.isActive() && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Opens the Matisse picker for a single JPEG, PNG or GIF with camera capture enabled; the
     * choice comes back under REQUEST_CODE_CHOOSE_ONE.
     */
    private void callImage() {
        Matisse.from(SimpleImageArticleActivity.this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))//只显示图片
                .countable(true)//有序选择图片
                .maxSelectable(1)//最大选择数量为1
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f) //缩略图的比例
                .theme(R.style.Matisse_Zhihu)//主题  暗色主题 R.style.Matisse_Dracula
                .imageEngine(new MyGlideEngine())//图片加载方式，Glide4需要自定义实现
                .capture(true) //是否提供拍照功能，兼容7.0系统需要下面的配置
                //参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2与 AndroidManifest中authorities值相同，用于适配7.0系统 必须设置
                .captureStrategy(new CaptureStrategy(true, "com.sendtion.matisse.fileprovider"))//存储到哪里
                .forResult(REQUEST_CODE_CHOOSE_ONE); //请求码
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and tag-search results are handled only when they are OK and carry data; results
        // with request code 1 are skipped here.
        if (resultCode == RESULT_OK) {
            if (data != null && requestCode != 1) {

                if (requestCode == REQUEST_CODE_CHOOSE_ONE) {
                    insertOneImage(data);
                } else if (requestCode == REQUEST_CODE_CHOOSE_TAG) {
                    String LabelTitle = data.getStringExtra("tag");
                    // Appends the chosen tag as a hashtag, so the text "hi" with the tag "home"
                    // becomes "hi #home".
                    contentText.setText(contentText.getText().toString() + " #" + LabelTitle);
                }
            }
        } else if (requestCode == 10088 && resultCode == 444) {

            SelectedImagesModel pictures = (SelectedImagesModel) data.getSerializableExtra("pictures");
            imagesBean = pictures.getImagesBean();
            allTagInfo = (ArrayList<AddArticleDotParams.AllTagInforBeansBean>) data.getSerializableExtra("dots");
            reviewDots();
        }
    }

    /**
     * Only the first image's tags are drawn, matching the single cover sent to the editor; a null
     * or empty list leaves tag_view as it was.
     */
    private void reviewDots() {

        if (allTagInfo != null && !allTagInfo.isEmpty()) {
            tag_view.setTagList(allTagInfo.get(0).getTagInfoBeans());
        }

    }

    /**
     * The file is decoded only to read its size, so an 800x600 image is stored as
     * img/<uuid>_W800_H600.jpg; the .jpg suffix is fixed whatever type was picked, and code is
     * echoed back as the message's what.
     */
    private void singleUpload(String path, int code) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        String imageSize = "_W" + width + "_H" + height;
        String file_name = "img/" + StringUtils.randomUUID() + imageSize + ".jpg";
        // 调用单例进行上传
        AliOSSManager.getInstance().uploadFiel(path, file_name, new AliOssUploadListener() {
            @Override
            public void onError(ClientException clientException, ServiceException serviceException) {
                insertDialog.dismiss();
                Toast.makeText(SimpleImageArticleActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(String url) {
                insertDialog.dismiss();
                Message msg = new Message();
                msg.what = code;
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                msg.setData(bundle);
                uiHandler.sendMessage(msg);
                Log.e("upload", "success");
            }
        });

    }

    /**
     * Built during activity construction on the main thread, so it delivers on the main looper;
     * what 1 means a finished cover upload, and any other value is ignored.
     */
    public Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle stringPath = msg.getData();
            switch (msg.what) {
                case 1:
                    initCoverImage(stringPath.getString("url"));
                    break;
            }
            return false;
        }
    });

    private void insertOneImage(Intent data) {
        // The dialog stays up until the upload callback dismisses it; maxSelectable(1) keeps the
        // loop to a single upload.
        insertDialog.show();
        List<Uri> uris = Matisse.obtainResult(data);
        for (Uri mSelected : uris) {
            String filePathFromUri = SDCardUtil.getFilePathFromUri(SimpleImageArticleActivity.this, mSelected);
            singleUpload(filePathFromUri, 1);
        }
    }

    /**
     * Every successful cover upload immediately reopens the dot editor on this URL alone; the dots
     * placed on the previous cover go with it. The Glide load is skipped when the context is no
     * longer valid for Glide.
     */
    private void initCoverImage(String coverImage) {
        this.coverImageUrl = coverImage;
        InfomationUIApp.tagPoints = new TagImageViewBean();
        startToAddImageDot(coverImageUrl);
        if (ContextUtils.isValidContextForGlide(SimpleImageArticleActivity.this)) {
            Glide.with(SimpleImageArticleActivity.this)
                    .load(coverImage)
                    .error(R.drawable.ic_ico_avatar)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .fallback(R.drawable.ic_ico_pic)

                    .into(this.coverImage);
        }
    }
}
