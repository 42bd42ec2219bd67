/*
 * Lets a user compose an image post, save it as a draft, or publish it. Picked images are uploaded
 * to object storage, and the returned URLs go to EditPictureActivity. The edited images come back
 * and fill a 3-column grid that ends in an add button, while a horizontal chip list holds the
 * chosen topic. The shared flag isUpLoadImage switches mutipleUpload between uploading picked
 * files and posting the article, and the static InfomationUIApp.tagPoints supplies the per-image
 * tag data read when posting. Drafts are AddArticleDotParams objects kept as a list in ACache
 * under "image_list" and matched by cacheKey.
 */
package com.pelredor.android.informationlibrary.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.AddArticleDotCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.EventListCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.ArticleEvent;
import com.pelredor.adnroid.infomationhttplibrary.model.RootBase;
import com.pelredor.adnroid.infomationhttplibrary.model.tag.ArticleTag;
import com.pelredor.adnroid.infomationhttplibrary.param.AddArticleDotParams;
import com.pelredor.adnroid.infomationhttplibrary.param.TagParams;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.adapter.PublishSelectImageAdapter;
import com.pelredor.android.informationlibrary.adapter.topic.TopicSelectAdapter;
import com.pelredor.android.informationlibrary.dialog.LoadingDialog;
import com.pelredor.android.informationlibrary.model.ImageModel;
import com.pelredor.android.informationlibrary.model.ImageType;
import com.pelredor.android.informationlibrary.model.SelectedImagesModel;
import com.pelredor.android.informationlibrary.model.TagImageViewBean;
import com.pelredor.android.informationlibrary.oss.AliOSSManager;
import com.pelredor.android.informationlibrary.oss.AliOssUploadListener;
import com.pelredor.android.informationlibrary.utils.MyGlideEngine;
import com.pelredor.android.informationlibrary.utils.SDCardUtil;
import com.pelredor.android.informationlibrary.utils.StringUtils;
import com.pelredor.android.informationlibrary.utils.cache.ACache;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.helper.StringUtil;

/**
 * Holds one article params object that serves both drafts and publishing, the image grid list
 * ending in a button sentinel, and the topic chip list ending in a "-1" join-topic chip.
 */
public class PublishArticleActivity extends BaseActivity {

    RecyclerView recyclerView;
    RecyclerView linkTopicLayout;
    EditText titleText;
    EditText contentText;
    private RelativeLayout selectTopic;

    /**
     * Request codes are routed in onActivityResult; the edit screen launched after an upload batch
     * uses the literal 10088 rather than a constant.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private static final int REQUEST_CODE_CHOOSE_TOPIC = 33;
    private static final int REQUEST_CODE_CHOOSE_TAG = 34;
    private static final int PREVIEW_REQUEST_CODE = 1001;

    /**
     * Limits each picker selection, and decides whether the add button is re-appended: that
     * happens only while the list holds fewer than 9 entries.
     */
    private static final int MAX_IMAGE_COUNT = 9;

    /**
     * One shared BUTTON-typed model, so the same instance that is added to mImageDatas can later
     * be found and removed by List.remove.
     */
    private ImageModel mButtonImageModel = new ImageModel(ImageType.BUTTON, null);
    private PublishSelectImageAdapter mAdapter;//图片列表
    /**
     * Images come first and the button sentinel last while under the cap; onCreate inserts at
     * size()-1, which relies on the button being last.
     */
    private List<ImageModel> mImageDatas;//图片列表数据源
    /**
     * Set to 1 by the publish click and to 0 by initDart for drafts, then copied into the article.
     */
    private int isLock = 1;//是否锁定
    /**
     * Starts with only the "-1" join chip; insertTopicToList places the chosen topic at index 0.
     */
    private List<ArticleTag> topics = new ArrayList<>();
    private TopicSelectAdapter adapter;
    private TextView writeNumber;

    /**
     * Becomes true after the first topic insert, so later inserts replace index 0 instead of
     * stacking another chip.
     */
    private boolean isLinkTopic = false;
    /**
     * When false, mutipleUpload uploads files and upload successes are collected; when true,
     * mutipleUpload posts the article and upload callbacks are ignored. sendArticle sets it, and a
     * failed publish clears it.
     */
    private boolean isUpLoadImage = false;
    /**
     * Paths of the current upload batch; its size tells startToAddImageDot when every upload has
     * reported back.
     */
    List<String> needUpLoadImages = new ArrayList<>();

    ArticleEvent topicInfo;

    private AlertDialog.Builder builder;
    private LoadingDialog loadingDialog;

    ACache aCache;
    /**
     * One entry per file in the current upload batch, pairing its path with its object key.
     */
    List<UploadTemplateModel> templateModels;
    /**
     * Recreated for each picker result; receives one IMAGE model per successful upload.
     */
    List<ImageModel> SELECT_IMAGES;
    private List<String> allPaths;
    private int uploadedCount;
    private String imageUrls;
    /**
     * Id of the selected topic chip, or null after deselection; sent as a one-element topic id
     * list when publishing.
     */
    String topicId;
    /**
     * Comes from the "article" extra when a saved draft is reopened; otherwise a fresh params
     * object.
     */
    AddArticleDotParams article;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_article);
        Intent intent = getIntent();
        // A non-null "article" extra is a draft written earlier by saveLocalData.
        if (intent.getSerializableExtra("article") == null) {
            article = new AddArticleDotParams();
        } else {
            article = (AddArticleDotParams) intent.getSerializableExtra("article");
        }
        aCache = ACache.get(this);
        // Must run before the restore steps below, because it creates mImageDatas and both
        // adapters and resets tagPoints.
        initViews();

        // A "topic" extra wins over the draft's stored topic; the check further down only applies
        // while topicInfo is still null.
        if (intent.getSerializableExtra("topic") != null) {
            topicInfo = (ArticleEvent) intent.getSerializableExtra("topic");
            insertTopicToList(topicInfo);
        }

        if (article != null && article.getMainTitle() != null) {
            titleText.setText(article.getMainTitle());
        }
        if (article != null && article.getDetail() != null) {
            contentText.setText(article.getDetail());
        }
        // Refills the freshly reset tagPoints and puts each bean's image before the button. Two
        // beans turn [btn] into [a, btn] and then [a, b, btn].
        if (article.getAllTagInforBeans() != null && !article.getAllTagInforBeans().isEmpty()) {
            InfomationUIApp.tagPoints.setAllTagInforBeans(article.getAllTagInforBeans());
            for (AddArticleDotParams.AllTagInforBeansBean tagInforBeansBean : article.getAllTagInforBeans()) {
                ImageModel model = new ImageModel(ImageType.IMAGE, tagInforBeansBean.getImageview());
                mImageDatas.add(mImageDatas.size() - 1, model);
                mAdapter.notifyDataSetChanged();
            }
        }
        if (article.getTopicInfo() != null && topicInfo == null) {
            topicInfo = article.getTopicInfo();
            insertTopicToList(topicInfo);
        }
    }

    private void initViews() {

        // A single builder is reused by every showDialog call.
        builder = new AlertDialog.Builder(this);
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelOutside(false)
                .setMessage("上传中")
                .setShowMessage(true)
                .create();
        // The static holder is reset on each creation; onCreate refills it when a draft carries
        // tag beans.
        InfomationUIApp.tagPoints = new TagImageViewBean();
        recyclerView = findViewById(R.id.recycler_view);
        linkTopicLayout = findViewById(R.id.linkTopicLayout);
        titleText = findViewById(R.id.tv_publish_title);
        contentText = findViewById(R.id.tv_publish_content);
        selectTopic = findViewById(R.id.selectTopic);
        writeNumber = findViewById(R.id.writeNumber);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new PublishSelectImageAdapter();
        recyclerView.setAdapter(mAdapter);
        mImageDatas = new ArrayList<>();
        // The grid starts with only the add cell.
        mImageDatas.add(mButtonImageModel);
        mAdapter.setNewData(mImageDatas);

        findViewById(R.id.iv_return).setOnClickListener(v -> {
            showDialog();
        });
        // Save-draft fills the article from the views with isLock 0, then writes it to the cache.
        findViewById(R.id.tv_publish_save).setOnClickListener(v -> {
            initDart();
            saveLocalData();
        });
        // Publish marks the article locked before sendArticle; mutipleUpload copies this value
        // into the article.
        findViewById(R.id.tv_publish).setOnClickListener(v -> {
            isLock = 1;
            sendArticle();
        });
        findViewById(R.id.selectTag).setOnClickListener(v -> {
            startActivityForResult(new Intent(PublishArticleActivity.this, SearchTagActivity.class), REQUEST_CODE_CHOOSE_TAG);
        });
        findViewById(R.id.selectImage).setOnClickListener(v -> {
            selectImagesCameraWithOther();
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes every tag bean whose image equals the tapped path, so its tags are not
                // posted, then drops the grid entry.
                if (view.getId() == R.id.removeImage) {
                    Log.e("removeImage", position + "");
                    for (int i = 0; i < InfomationUIApp.tagPoints.getAllTagInforBeans().size(); i++) {
                        if (InfomationUIApp.tagPoints.getAllTagInforBeans().get(i).getImageview().equals(mAdapter.getData().get(position).getPath())) {
                            InfomationUIApp.tagPoints.getAllTagInforBeans().remove(i);
                        }
                    }
                    mImageDatas.remove(position);
                    mAdapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.game_logo_add) {
                    if (mAdapter.getData().size() < 1) {
                        List<ImageModel> list = new ArrayList<>();
                        list.add(mButtonImageModel);
                        mAdapter.setNewData(list);
                    }
                    if (mAdapter.getData().get(position).getType() == ImageType.BUTTON) {
                        selectImagesCameraWithOther();
                    } else {
                        Intent intent = new Intent(PublishArticleActivity.this, EditPictureActivity.class);
                        SelectedImagesModel selectedImagesModel = new SelectedImagesModel();
                        selectedImagesModel.setImagesBean(mAdapter.getData());
                        intent.putExtra("selectedImage", selectedImagesModel);
                        intent.putExtra("position", position);
                        intent.putExtra("isLook", true);
                        mImageDatas.remove(mButtonImageModel);
                        startActivityForResult(intent, PREVIEW_REQUEST_CODE);
                    }

                }
            }
        });

        // This fixed "-1" chip acts as the join-topic entry; tapping it opens SelectTopicActivity.
        ArticleTag selectT = new ArticleTag();
        selectT.setClassifyId("-1");
        selectT.setClassifyName("#加入话题");
        topics.add(selectT);

        adapter = new TopicSelectAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linkTopicLayout.setLayoutManager(linearLayoutManager);
        linkTopicLayout.setAdapter(adapter);
        adapter.addData(topics);
        // Chips are single-select. The tapped chip toggles, every other chip is cleared, and
        // topicId follows the tapped chip or becomes null. topicInfo is only built here if no
        // topic exists yet.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            ArticleTag info = topics.get(position);
            if ("-1".equals(info.getClassifyId())) {
                // 更换话题
                Intent intent = new Intent(PublishArticleActivity.this, SelectTopicActivity.class);
                startActivityForResult(intent, REQUEST_CODE_CHOOSE_TOPIC);
            } else {
                for (ArticleTag tag : topics) {
                    if (info.getClassifyId().equals(tag.getClassifyId())) {
                        tag.setSelectType(!tag.isSelectType());
                        if (tag.isSelectType()) {
                            showToast("选择了话题" + info.getClassifyName());
                            topicId = info.getClassifyId();
                            if (topicInfo == null) {
                                topicInfo = new ArticleEvent();
                                topicInfo.setId(tag.getClassifyId());
                                topicInfo.setTitle(tag.getClassifyName());
                            }
                        } else {
                            topicId = null;
                        }
                    } else {
                        tag.setSelectType(false);
                    }
                }
            }
            adapter.replaceData(topics);
        });

        // This row stays visible until a topic chip is inserted; insertTopicToList and
        // loadTopicByTag hide it and show the chip list.
        selectTopic.setOnClickListener(v -> {
            Intent intent = new Intent(PublishArticleActivity.this, SelectTopicActivity.class);
            startActivityForResult(intent, REQUEST_CODE_CHOOSE_TOPIC);
        });

        /**
         * 监听输入框输入字符串
         */
        contentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            // Shows the body's length in characters, so "abc" shows 3.
            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("输入结束执行该方法", "输入结束" + contentText.getText().toString());
                if (contentText.getText() != null) {
                    writeNumber.setText(contentText.getText().toString().length() + "");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // 初始化上传对象
    void initDart() {
        // Builds a draft from the current views with isLock 0. The abstract copies the body, the
        // cover is the first non-button grid path, and the whole topic object is stored rather
        // than topic ids.
        isLock = 0;
        article.setAppId(InfomationUIApp.APP_ID);
        article.setArticleType(42);
        article.setMainTitle(titleText.getText().toString());
        article.setDetail(contentText.getText().toString());
        article.setAbstracts(article.getDetail());
        article.setIsLock(isLock);
        article.setAllTagInforBeans(InfomationUIApp.tagPoints.getAllTagInforBeans());
        if (InfomationUIApp.userModel != null) {
            article.setUserHead(InfomationUIApp.userModel.getAvatar());
            article.setSenderId(InfomationUIApp.userModel.getUserId());
            article.setSenderName(InfomationUIApp.userModel.getName());
        }
        if (getDontHaveButtonModel() != null && !getDontHaveButtonModel().isEmpty()) {
            article.setCoverImage(getDontHaveButtonModel().get(0).getPath());
        }
        article.setTopicInfo(topicInfo);
    }

    /**
     * Requires a non-empty title, then at least one grid image. It shows the loading dialog and
     * starts a thread that waits one second, sets isUpLoadImage, and calls mutipleUpload. In that
     * mode mutipleUpload posts the article using URLs from tagPoints, so the collected paths are
     * not uploaded again.
     */
    private void sendArticle() {
        List<ImageModel> images = getDontHaveButtonModel();
        if (TextUtils.isEmpty(titleText.getText().toString())) {
            Toast.makeText(PublishArticleActivity.this, "请填写标题", Toast.LENGTH_SHORT).show();
            return;
        }

        // With no images only a toast appears, and the loading dialog is never shown.
        if (images.size() == 0) {
            Toast.makeText(PublishArticleActivity.this, "请上传图片", Toast.LENGTH_SHORT).show();
        } else {
            loadingDialog.show();
            List<String> paths = new ArrayList();
            for (int i = 0; i < images.size(); i++) {
                paths.add(images.get(i).getPath());
            }
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    isUpLoadImage = true;
                    mutipleUpload(paths);
                }
            }.start();
        }
    }

    /**
     * 使用知乎开源的框架
     */

    private void selectImagesCameraWithOther() {
        // Allows JPEG, PNG and GIF, up to MAX_IMAGE_COUNT numbered picks, with the camera off;
        // content URIs come back under REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))//可选图片类型
                .countable(true)//有序选择图片 123456...
                .maxSelectable(MAX_IMAGE_COUNT)//最大选择数量为9
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))//图片显示表格的大小
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//图像方向
                .thumbnailScale(0.85f)//缩放比例
                .theme(R.style.Matisse_Zhihu)//主题  暗色主题 R.style.Matisse_Dracula
                .imageEngine(new MyGlideEngine())//加载方式
                .capture(false)//是否提供拍照功能
                .captureStrategy(new CaptureStrategy(true, "com.pelredor.jdz.fileprovider"))//存储到哪里
                .forResult(REQUEST_CODE_CHOOSE);//请求码

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Preview results are handled even when cancelled, because the preview path reads images
        // from a RESULT_CANCELED result; every other request needs a non-cancelled result.
        if (requestCode == PREVIEW_REQUEST_CODE || resultCode != RESULT_CANCELED) {
            //预览图片  或  拍摄图片   处理
            if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
                //选择图片处理
                SELECT_IMAGES = new ArrayList<>();
                List<Uri> uris = Matisse.obtainResult(data);
                List<String> datas = new ArrayList<>();
                if (checkHasButton()) {
                    datas.remove(mButtonImageModel);
                }
                for (Uri uri : uris) {
                    //将图片的相对位置转成绝对位置
                    datas.add(SDCardUtil.getFilePathFromUri(this, uri));
                }
                mutipleUpload(datas);
            } else if (requestCode == 10088 && resultCode == 444) {
                if (checkHasButton()) {
                    mImageDatas.remove(mButtonImageModel);
                }
                SelectedImagesModel imagesBeans = (SelectedImagesModel) data.getSerializableExtra("pictures");
                mImageDatas.addAll(imagesBeans.getImagesBean());
                if (mImageDatas.size() < MAX_IMAGE_COUNT) {
                    mImageDatas.add(mButtonImageModel);
                }
                mAdapter.setNewData(mImageDatas);
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == PREVIEW_REQUEST_CODE && resultCode == RESULT_CANCELED && data != null) {
                SelectedImagesModel tImageList = (SelectedImagesModel) data.getSerializableExtra("pictures");
                for (int i = 0; i < tImageList.getImagesBean().size(); i++) {
                    mImageDatas.add(tImageList.getImagesBean().get(i));

                }
                if (checkHasButton()) {
                    mImageDatas.remove(mButtonImageModel);
                }
                if (mImageDatas.size() < MAX_IMAGE_COUNT) {
                    mImageDatas.add(mButtonImageModel);
                }
                mAdapter.setNewData(mImageDatas);
            } else if (requestCode == REQUEST_CODE_CHOOSE_TOPIC) {
                ArticleEvent info = (ArticleEvent) data.getSerializableExtra("topic");
                if (info == null || info.getTitle() == null || "".equals(info.getTitle())) {
                    return;
                }
                topicInfo = info;
                insertTopicToList(info);
            } else if (requestCode == REQUEST_CODE_CHOOSE_TAG) {
                String tag = data.getStringExtra("tag");
                contentText.setText(contentText.getText().toString() + " #" + tag);
                loadTopicByTag(tag);
            } else if (resultCode != 101 && mImageDatas.size() < MAX_IMAGE_COUNT) {
                mImageDatas.add(mButtonImageModel);
            }
        }

    }

    // 选中标签  替换插入到关联话题
    private void insertTopicToList(ArticleEvent object) {
        // Clears all selections and builds a selected "#title" chip. The first call prepends it;
        // later calls replace index 0. For example, [join] becomes [A, join], and the next call
        // gives [B, join].
        topicId = object.getId();
        for (ArticleTag tag : topics) {
            tag.setSelectType(false);
        }
        ArticleTag tag = new ArticleTag();
        tag.setClassifyId(object.getId());
        tag.setClassifyName("#" + object.getTitle());
        tag.setSelectType(true);
        if (topics.size() > 1 && isLinkTopic) {
            topics.remove(0);
        }
        topics.add(0, tag);
        adapter.replaceData(topics);
        selectTopic.setVisibility(View.GONE);
        linkTopicLayout.setVisibility(View.VISIBLE);
        isLinkTopic = true;
    }

    /**
     * True if any grid entry has the BUTTON type.
     */
    private boolean checkHasButton() {
        for (ImageModel imageModel : mImageDatas) {
            if (imageModel.getType() == ImageType.BUTTON) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a new list of the non-button models in grid order, used for validation and for the
     * cover path.
     */
    private List<ImageModel> getDontHaveButtonModel() {
        List<ImageModel> models = new ArrayList<>();
        for (ImageModel imageModel : mImageDatas) {
            if (imageModel.getType() != ImageType.BUTTON) {
                models.add(imageModel);
            }
        }
        return models;
    }

    /**
     * 上传图片及其他信息
     *
     * @param paths
     */
    private void mutipleUpload(List<String> paths) {

        // Upload mode: each file is decoded only to read its size for the object key. A 1080x1920
        // file gives "img/<uuid>_W1080_H1920.jpg". All uploads share mListener, and completion is
        // counted in startToAddImageDot.
        if (!isUpLoadImage) {
            // Assigned before the empty check, so an empty batch still replaces the previous
            // batch's paths.
            this.needUpLoadImages = paths;
            if (paths.isEmpty()) {
                return;
            }
            allPaths = paths;
            templateModels = new ArrayList<>();
            uploadedCount = 0;
            for (String filePath : paths) {
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                String lwh = "_W" + bitmap.getWidth() + "_H" + bitmap.getHeight();
                String _id = StringUtils.randomUUID();
                String objKey = "img/" + _id + lwh + ".jpg";
                templateModels.add(new UploadTemplateModel(filePath, objKey));
                AliOSSManager.getInstance().uploadFiel(filePath, objKey, mListener);
            }
        } else {
            // Post mode fills the article like initDart but keeps the isLock set by the click and
            // sets no abstract or topicInfo; a selected chip is sent as one topic id with isTopic
            // 1.
            article.setAppId(InfomationUIApp.APP_ID);
            article.setArticleType(42);
            article.setMainTitle(titleText.getText().toString());
            article.setDetail(contentText.getText().toString());
            article.setIsLock(isLock);
            article.setAllTagInforBeans(InfomationUIApp.tagPoints.getAllTagInforBeans());
            if (InfomationUIApp.userModel != null) {
                article.setUserHead(InfomationUIApp.userModel.getAvatar());
                article.setSenderId(InfomationUIApp.userModel.getUserId());
                article.setSenderName(InfomationUIApp.userModel.getName());
            }
            if (topicId != null) {
                List<String> topicIds = new ArrayList<>();
                topicIds.add(topicId);
                article.setTopicIds(topicIds);
                article.setIsTopic(1);
            }
            // The cover and style image URLs come from the tag beans in bean order, not from the
            // grid; with 3 beans the cover is the first URL and the list has 3.
            if (article.getAllTagInforBeans() != null && !article.getAllTagInforBeans().isEmpty()) {
                article.setCoverImage(article.getAllTagInforBeans().get(0).getImageview());
            }
            if (article.getAllTagInforBeans() != null && !article.getAllTagInforBeans().isEmpty()) {
                List<String> urlst = new ArrayList<>();
                for (AddArticleDotParams.AllTagInforBeansBean tagInforBeansBean : article.getAllTagInforBeans()) {
                    urlst.add(tagInforBeansBean.getImageview());
                }
                article.setStyleImageUrls(urlst);
            }
            addArticleDot(article);
        }
    }

    //图片上传监听
    private AliOssUploadListener mListener = new AliOssUploadListener() {
        @Override
        public void onError(ClientException clientException, ServiceException serviceException) {
            Toast.makeText(PublishArticleActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            AliOSSManager.getInstance().cancleAll();
        }

        @Override
        public void onProgress(long currentSize, long totalSize) {

        }

        @Override
        public void onSuccess(String url) {
            if (!isUpLoadImage) {
                startToAddImageDot(url);
            }
        }
    };

    /**
     * Collects URLs in the order callbacks arrive and opens the edit screen with code 10088 only
     * when the count reaches the batch size; with 3 paths, the first two only log and the third
     * launches.
     */
    private void startToAddImageDot(String url) {
        SELECT_IMAGES.add(new ImageModel(ImageType.IMAGE, url));
        SelectedImagesModel selectedImagesModel = new SelectedImagesModel();
        selectedImagesModel.setImagesBean(SELECT_IMAGES);
        if (SELECT_IMAGES.size() < needUpLoadImages.size()) {
            Log.e("size", "图片没有上传完");
        } else {
            Intent intent = new Intent(PublishArticleActivity.this, EditPictureActivity.class);
            intent.putExtra("selectedImage", selectedImagesModel);
            startActivityForResult(intent, 10088);
        }
    }

    // 发布文章
    private void addArticleDot(AddArticleDotParams article) {
        ArticleService service = ArticleClient.getService(ArticleService.class);
        service.addArticleDot(article, new AddArticleDotCallBack<AddArticleDotParams>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                isUpLoadImage = false;
                showToast("发布失败");
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, AddArticleDotParams params) {
                showToast("发布成功~");
                loadingDialog.dismiss();
                if (PublishArticleActivity.this.article != null && PublishArticleActivity.this.article.getCacheKey() != null) {
                    cleanData(PublishArticleActivity.this.article.getCacheKey());
                }
                Intent localIntent = new Intent();
                localIntent.setAction("com.pelredor.android.informationlibrary.activity.article.success");
                LocalBroadcastManager.getInstance(PublishArticleActivity.this).sendBroadcast(localIntent);
                finish();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                isUpLoadImage = false;
                showToast("发布失败");
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Joins every template URL with a trailing comma, so two URLs give "u1,u2,".
     */
    private void uploadedFinish() {
        StringBuilder allUrl = new StringBuilder();
        for (int i = 0; i < templateModels.size(); i++) {
            allUrl.append(templateModels.get(i).getUrl() + ",");
        }
        imageUrls = allUrl.toString();
    }

    /**
     * Pairs a local file path with its object key; url is set separately.
     */
    class UploadTemplateModel {
        private String filePath;
        private String objKey;
        private String url;

        public UploadTemplateModel(String filePath, String objKey) {
            this.filePath = filePath;
            this.objKey = objKey;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getObjKey() {
            return objKey;
        }

        public void setObjKey(String objKey) {
            this.objKey = objKey;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Requests the first page of at most 5 topics that match the tag.
     */
    private void loadTopicByTag(String tag) {
        TagParams tagParams = new TagParams();
        tagParams.setAppId(InfomationUIApp.APP_ID);
        tagParams.setParam(tag);
        tagParams.setCurrent(1);
        tagParams.setSize(5);
        ArticleService service = ArticleClient.getService(ArticleService.class);
        service.searchTopicByKeyword(tagParams, new EventListCallBack<RootBase<ArticleEvent>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, RootBase<ArticleEvent> o) {
                // Inserts results only while the list has 1 or 2 entries, ahead of the join chip.
                // Results r1, r2, r3 give [r1, join], then [r1, r2, join], and r3 is dropped.
                for (ArticleEvent event : o.getRecords()) {
                    ArticleTag articleTag = new ArticleTag();
                    articleTag.setClassifyId(event.getId());
                    articleTag.setClassifyName("#" + event.getTitle());
                    articleTag.setSelectType(false);
                    if (topics.size() == 1) {
                        topics.add(0, articleTag);
                    } else if (topics.size() == 2) {
                        topics.add(1, articleTag);
                    }
                }
                adapter.replaceData(topics);
                selectTopic.setVisibility(View.GONE);
                linkTopicLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 保存本地数据
     */
    private void saveLocalData() {
        // The first save assigns a random UUID cacheKey. A draft with the same key is replaced in
        // place, otherwise the article is appended; saving b into [a, b] replaces index 1.
        if (article == null) {
            return;
        }

        if (StringUtil.isBlank(article.getCacheKey())) {
            UUID uuid = UUID.randomUUID();
            article.setCacheKey(uuid.toString());
        }

        ArrayList<AddArticleDotParams> drafts = (ArrayList<AddArticleDotParams>) aCache.getAsObject("image_list");
        if (drafts == null) {
            drafts = new ArrayList<>();
        }
        boolean isExist = false;
        int i = 0;
        for (AddArticleDotParams draft : drafts) {
            if (article.getCacheKey().equals(draft.getCacheKey())) {
                isExist = true;
                break;
            }
            i++;
        }
        if (!isExist) {
            drafts.add(article);
        } else {
            drafts.set(i, article);
        }
        aCache.put("image_list", drafts);
        showToast("保存草稿成功");
    }

    // 对话框
    private void showDialog() {
        View view = View.inflate(this, R.layout.dialog_house_default, null);
        TextView textView = view.findViewById(R.id.textView5);
        textView.setText("要保存到草稿箱吗?");
        builder.setView(view);
        builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                initDart();
                saveLocalData();
                onBackPressed();
            }
        });
        builder.setNegativeButton("不保存", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onBackPressed();
            }
        });
        builder.create();
        builder.show();
    }

    // 删除我的草稿  用于发送成功后执行 或者编辑后发送
    private void cleanData(String id) {
        ArrayList<AddArticleDotParams> drafts = (ArrayList<AddArticleDotParams>) aCache.getAsObject("image_list");
        boolean isExist = false;
        int i = 0;
        for (AddArticleDotParams draft : drafts) {
            if (draft.getCacheKey() != null && draft.getCacheKey().equals(id)) {
                isExist = true;
                break;
            }
            i++;
        }
        if (isExist) {
            drafts.remove(i);
            aCache.put("image_list", drafts);
        }
    }
}
