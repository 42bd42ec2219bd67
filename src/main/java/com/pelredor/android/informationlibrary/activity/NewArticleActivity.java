/*
 * The form works on one Article held in article: initData either takes it from the intent and
 * copies its fields into the views or starts a blank one, and fillArticle copies the views back
 * before each save and each publish. The cover travels apart: callImage opens the picker,
 * onActivityResult passes the first file to uploadCover, and showCover records the returned url in
 * coverImageUrl for fillArticle. Drafts are one ArrayList in ACache that saveDraft and removeDraft
 * read, change and write back whole.
 */
package com.pelredor.android.informationlibrary.activity;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.bumptech.glide.Glide;
import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.CreateArticleCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.Article;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.house.HouseMainActivity;
import com.pelredor.android.informationlibrary.dialog.LoadingDialog;
import com.pelredor.android.informationlibrary.oss.AliOSSManager;
import com.pelredor.android.informationlibrary.oss.AliOssUploadListener;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.utils.MyGlideEngine;
import com.pelredor.android.informationlibrary.utils.SDCardUtil;
import com.pelredor.android.informationlibrary.utils.StringUtils;
import com.pelredor.android.informationlibrary.utils.cache.ACache;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Writes a text article: cover picture, title, short abstract and body. It is saved as a draft in
 * the local article draft list (the one the draft screen lists), or published. A draft opened
 * from the draft screen comes in the "article" extra with flag 1 and keeps its cache key, so
 * saving it again replaces it and publishing it removes it.
 */
public class NewArticleActivity extends BaseActivity {

    private static final int REQUEST_CODE_CHOOSE_COVER = 0x31;

    private ImageView coverImage;
    private TextView coverHint;
    private EditText titleText;
    private EditText abstractText;
    private EditText contentText;
    private LoadingDialog loadingDialog;
    private ACache aCache;

    /**
     * Model edited by this screen; once it has a cache key the key stays on it, so every later
     * save in the same session hits the same draft entry.
     */
    private Article article;
    /**
     * Url of the cover on screen, set only by showCover; null or empty means no cover.
     */
    private String coverImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_activity_new_article);
        aCache = ACache.get(this);
        initViews();
        // initViews must run first, since initData writes the draft's text into the views it
        // finds.
        initData();
    }

    private void initViews() {
        coverImage = (ImageView) findViewById(R.id.new_article_cover);
        coverHint = (TextView) findViewById(R.id.new_article_cover_hint);
        titleText = (EditText) findViewById(R.id.new_article_title);
        abstractText = (EditText) findViewById(R.id.new_article_abstract);
        contentText = (EditText) findViewById(R.id.new_article_content);
        loadingDialog = new LoadingDialog.Builder(this)
                .setCancelOutside(false)
                .setMessage("正在发布~")
                .setShowMessage(true)
                .create();

        findViewById(R.id.new_article_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.new_article_cover_layout).setOnClickListener(v -> callImage());
        findViewById(R.id.new_article_save).setOnClickListener(v -> {
            // The form is copied into the model before saving so the draft holds what is on screen
            // now.
            fillArticle();
            saveDraft();
            showToast("已保存到草稿箱");
        });
        findViewById(R.id.new_article_publish).setOnClickListener(v -> publish());
    }

    private void initData() {
        Intent intent = getIntent();
        // A draft is taken only when flag is 1 and the extra really is an Article; a missing extra
        // fails instanceof and the screen starts blank.
        if (intent.getIntExtra("flag", 0) == 1 && intent.getSerializableExtra("article") instanceof Article) {
            article = (Article) intent.getSerializableExtra("article");
        }
        if (article == null) {
            article = new Article();
            return;
        }
        titleText.setText(article.getMainTitle());
        abstractText.setText(article.getAbstracts());
        contentText.setText(article.getDetail());
        // Going through showCover also fills coverImageUrl, so a reopened draft keeps its cover
        // when saved or published without a new pick.
        showCover(article.getCoverImage());
    }

    private void showCover(String url) {
        coverImageUrl = url;
        if (TextUtils.isEmpty(url)) {
            coverImage.setImageDrawable(null);
            coverHint.setVisibility(View.VISIBLE);
            return;
        }
        coverHint.setVisibility(View.GONE);
        // If ContextUtils rejects this activity for Glide, the hint is still hidden and the url
        // still recorded, but no image is loaded.
        if (ContextUtils.isValidContextForGlide(this)) {
            Glide.with(this).load(url)
                    .error(R.drawable.ic_ico_pic)
                    .into(coverImage);
        }
    }

    private void callImage() {
        // One JPEG or PNG may be picked, or a photo taken; a taken photo is stored through the
        // file provider authority given to CaptureStrategy.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.sendtion.matisse.fileprovider"))
                .forResult(REQUEST_CODE_CHOOSE_COVER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, empty results and other request codes are ignored; only the first uri
        // is used, since at most one is selectable.
        if (requestCode == REQUEST_CODE_CHOOSE_COVER && resultCode == RESULT_OK && data != null) {
            List<Uri> uris = Matisse.obtainResult(data);
            if (uris != null && !uris.isEmpty()) {
                // The uri may not map to a file path; uploadCover then shows a toast instead of
                // uploading.
                uploadCover(SDCardUtil.getFilePathFromUri(this, uris.get(0)));
            }
        }
    }

    /**
     * The picked picture is uploaded to OSS under a new random name; the cover shows once the
     * upload has given its url.
     */
    private void uploadCover(String path) {
        if (TextUtils.isEmpty(path)) {
            showToast("无法读取图片");
            return;
        }
        // A fresh random name per upload, such as img/ then a UUID then .jpg, so two uploads never
        // share a name; the suffix is .jpg whatever the picked type.
        String objectName = "img/" + StringUtils.randomUUID() + ".jpg";
        coverHint.setText("上传中...");
        coverHint.setVisibility(View.VISIBLE);
        AliOSSManager.getInstance().uploadFiel(path, objectName, new AliOssUploadListener() {
            @Override
            public void onSuccess(String url) {
                coverHint.setText("+ 添加封面");
                showCover(url);
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
            }

            @Override
            public void onError(ClientException clientException, ServiceException serviceException) {
                coverHint.setText("+ 添加封面");
                // Re-showing the previous url restores the screen from before the upload: the old
                // cover with the hint hidden, or the add-cover hint if there was none.
                showCover(coverImageUrl);
                showToast("上传失败");
            }
        });
    }

    private void fillArticle() {
        // Title and abstract are trimmed but the body is kept as typed, so its leading spaces and
        // blank lines survive.
        article.setMainTitle(titleText.getText().toString().trim());
        article.setAbstracts(abstractText.getText().toString().trim());
        article.setDetail(contentText.getText().toString());
        // The cover comes from coverImageUrl, not the view, so an upload still running leaves the
        // old url in place.
        article.setCoverImage(coverImageUrl);
    }

    /**
     * The draft list is one list under InfomationUIApp.KEY_LOCAL_ARTICLE; a draft replaces the
     * entry with its cache key, or is appended with a new key.
     */
    @SuppressWarnings("unchecked")
    private void saveDraft() {
        // Set on the model itself, so later saves and the removal after publishing use the same
        // key.
        if (article.getCacheKey() == null) {
            article.setCacheKey(StringUtils.randomUUID());
        }
        Object cached = aCache.getAsObject(InfomationUIApp.KEY_LOCAL_ARTICLE);
        // A missing entry, or anything that is not an ArrayList, starts a new empty list.
        ArrayList<Article> drafts = cached instanceof ArrayList ? (ArrayList<Article>) cached : new ArrayList<Article>();
        boolean replaced = false;
        for (int i = 0; i < drafts.size(); i++) {
            // Only the first entry with the same key is replaced; without a match the draft is
            // appended at the end.
            if (article.getCacheKey().equals(drafts.get(i).getCacheKey())) {
                drafts.set(i, article);
                replaced = true;
                break;
            }
        }
        if (!replaced) {
            drafts.add(article);
        }
        aCache.put(InfomationUIApp.KEY_LOCAL_ARTICLE, drafts);
    }

    @SuppressWarnings("unchecked")
    private void removeDraft(String cacheKey) {
        Object cached = aCache.getAsObject(InfomationUIApp.KEY_LOCAL_ARTICLE);
        // Nothing to do when the article was never saved, so has no key, or when no draft list is
        // stored.
        if (cacheKey == null || !(cached instanceof ArrayList)) {
            return;
        }
        ArrayList<Article> drafts = (ArrayList<Article>) cached;
        for (int i = 0; i < drafts.size(); i++) {
            if (cacheKey.equals(drafts.get(i).getCacheKey())) {
                drafts.remove(i);
                aCache.put(InfomationUIApp.KEY_LOCAL_ARTICLE, drafts);
                return;
            }
        }
    }

    private void publish() {
        fillArticle();
        // Checks run in the order title, body, login, each stopping at its toast; abstract and
        // cover may be empty.
        if (TextUtils.isEmpty(article.getMainTitle())) {
            showToast("请输入标题");
            return;
        }
        // getDetail can't be null here because fillArticle just set it from the body text;
        // whitespace alone counts as empty.
        if (TextUtils.isEmpty(article.getDetail().trim())) {
            showToast("请输入正文");
            return;
        }
        if (InfomationUIApp.userModel == null) {
            showToast("请先登录");
            return;
        }
        article.setAppId(InfomationUIApp.APP_ID);
        // A user's own article (0 user, 1 operations, 2 collected, 3 AI).
        article.setArticleType(0);
        article.setSenderId(InfomationUIApp.userModel.getUserId());
        article.setSenderName(InfomationUIApp.userModel.getName());
        article.setSenderHead(InfomationUIApp.userModel.getAvatar());
        loadingDialog.show();
        ArticleClient.getService(ArticleService.class).createArticle(article, new CreateArticleCallBack<Article>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                loadingDialog.dismiss();
                showToast("发布失败");
            }

            @Override
            public void onSuccess(Response response, Article result) {
                loadingDialog.dismiss();
                showToast("发布成功");
                // The draft goes only after success, so a failed publish leaves any saved draft in
                // the list.
                removeDraft(article.getCacheKey());
                // A local broadcast with HouseMainActivity.ARTICLE_SEND_SUCCESS tells receivers in
                // this app that an article went out.
                LocalBroadcastManager.getInstance(NewArticleActivity.this)
                        .sendBroadcast(new Intent(HouseMainActivity.ARTICLE_SEND_SUCCESS));
                finish();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                loadingDialog.dismiss();
                showToast("发布失败");
            }
        });
    }
}
