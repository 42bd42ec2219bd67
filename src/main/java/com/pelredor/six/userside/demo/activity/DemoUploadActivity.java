/*
 * Uploads files to object storage through the AliOSSManager singleton, either one file with its
 * own listener or a batch sharing one listener. In a batch, each file gets a random UUID key
 * ending in .jpg. A model pairing path and key is recorded before that file's upload starts. The
 * shared listener counts successes and copies each returned URL onto the model whose key it
 * contains. When the count reaches the batch size, it hides progress and joins the URLs; any
 * failure hides progress and cancels all outstanding uploads.
 */
package com.pelredor.six.userside.demo.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.network.oss.AliOSSManager;
import com.pelredor.six.userside.network.oss.AliOssUploadListener;
import com.pelredor.six.userside.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 文件上传(多文件)
 * </pre>
 */
public class DemoUploadActivity extends BaseActivity {


    /**
     * Models of the current batch in submission order, which also sets the order of URLs in the
     * joined string.
     */
    List<UploadTemplateModel> templateModels;
    /**
     * Success callbacks received for the current batch; compared with templateModels.size() to
     * detect completion.
     */
    int uploadedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 单文件上传
     */
    private void singleUpload() {

        // A fresh UUID per upload keeps object keys from colliding.
        String objKey = StringUtils.randomUUID() + ".jpg";

        AliOSSManager.getInstance().uploadFiel("your file path", objKey, new AliOssUploadListener() {

            @Override
            public void onError(ClientException clientException, ServiceException serviceException) {
                hideProgress();
                Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String url) {
                hideProgress();
                Toast.makeText(mContext, "上传成功-----> " + url, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                // Progress is shown on each progress callback rather than once before the upload
                // starts.
                showProgress();
            }
        });

    }

    /**
     * 多文件上传
     */
    private void mutipleUpload() {

        List<String> filePaths = new ArrayList<>();

        // Returns before touching the shared batch state when there is nothing to send.
        if (filePaths.isEmpty()) {
            Toast.makeText(mContext, "文件不可为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both fields are reset before the first upload starts, so completion is measured against
        // this batch alone.
        templateModels = new ArrayList<>();
        uploadedCount = 0;
        showProgress();
        for (String filePath : filePaths) {
            String objKey = StringUtils.randomUUID() + ".jpg";
            UploadTemplateModel templateModel = new UploadTemplateModel(filePath, objKey);
            // The model is added before its upload starts, so even a fast success callback can
            // find it by key.
            templateModels.add(templateModel);
            AliOSSManager.getInstance().uploadFiel(filePath, objKey, mListener);
        }
    }

    private AliOssUploadListener mListener = new AliOssUploadListener() {

        @Override
        public void onError(ClientException clientException, ServiceException serviceException) {
            hideProgress();
            Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
            // Cancels every pending upload, so one failure ends the whole batch.
            AliOSSManager.getInstance().cancleAll();
        }

        @Override
        public void onSuccess(String url) {
            // Counted whether or not any model matches the URL.
            uploadedCount++;
            for (UploadTemplateModel model : templateModels) {
                // Matches by substring, so the URL is set on every model whose key it contains;
                // random keys normally make that exactly one.
                if (url.contains(model.objKey)) {
                    model.setUrl(url);
                }
            }
            // Example: three files give size 3, so the third success, whatever order they arrive
            // in, hides progress and finishes the batch.
            if (uploadedCount >= templateModels.size()) {
                hideProgress();
                uploadedFinish();
            }
        }

        @Override
        public void onProgress(long currentSize, long totalSize) {

        }

    };

    //多文件上传完毕
    private void uploadedFinish() {
        StringBuilder temp = new StringBuilder();
        // Joins with commas and no trailing separator: URLs a, b and c give "a,b,c". A model with
        // no URL appends the text null.
        for (int i = 0; i < templateModels.size(); i++) {
            if (i == templateModels.size() - 1) {
                temp.append(templateModels.get((i)).url);
            } else {
                temp.append(templateModels.get((i)).url + ",");
            }
        }
        String reqParams = temp.toString();
    }

    /**
     * 上传文件缓存对象
     */
    class UploadTemplateModel {
        String filePath;
        String objKey;
        String url;

        public UploadTemplateModel(String filePath, String objKey) {
            this.filePath = filePath;
            this.objKey = objKey;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demo_upload;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {

    }
}
