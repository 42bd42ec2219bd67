/*
 * One shared OSSClient is built once from system properties with defaults. uploadFiel starts an
 * asynchronous put of a local file under a bucket key and relays progress, success or failure to
 * the listener through a main-thread Handler. Each task is kept in tasks so that cancleAll can
 * cancel every upload still unfinished.
 */
package com.pelredor.six.userside.network.oss;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pelredor.six.userside.App;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Uploads files to Aliyun OSS. The endpoint and bucket come from the settings "oss.endpoint" and
 * "oss.bucket"; the success callback gets the URL of the uploaded object.
 */
public class AliOSSManager {

    /**
     * The key pair given to the plain-text credential provider in the constructor.
     */
    private static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    private static AliOSSManager instance;

    private final String endpoint;
    private final String bucket;
    private final OSS oss;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds tasks that may still be running; uploadFiel and cancleAll touch it only while holding
     * its lock.
     */
    private final List<OSSAsyncTask> tasks = new ArrayList<>();

    private AliOSSManager() {
        String setting = System.getProperty("oss.endpoint", "https://oss.app.example");
        // One trailing slash is removed so that endpoint + "/" + key in objectUrl yields a single
        // slash: x/ becomes x, but x// becomes x/.
        endpoint = setting.endsWith("/") ? setting.substring(0, setting.length() - 1) : setting;
        bucket = System.getProperty("oss.bucket", "userside");
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
        ClientConfiguration configuration = new ClientConfiguration();
        // Sent as the Host header when the endpoint is an IP address.
        configuration.setIpWithHeader(Uri.parse(endpoint).getEncodedAuthority());
        // Built with the application context from App, not a caller's context.
        oss = new OSSClient(App.getContext(), endpoint, credentialProvider, configuration);
    }

    public static synchronized AliOSSManager getInstance() {
        if (instance == null) {
            instance = new AliOSSManager();
        }
        return instance;
    }

    public void uploadFiel(String filePath, String objectKey, AliOssUploadListener listener) {
        PutObjectRequest request = new PutObjectRequest(bucket, objectKey, filePath);
        // Each SDK callback is posted to mainHandler, so the listener always runs on the main
        // thread.
        request.setProgressCallback((putObjectRequest, currentSize, totalSize) ->
                mainHandler.post(() -> listener.onProgress(currentSize, totalSize)));
        OSSAsyncTask task = oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                // The URL is built from the key alone; nothing from the SDK's result is used.
                String url = objectUrl(objectKey);
                mainHandler.post(() -> listener.onSuccess(url));
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                mainHandler.post(() -> listener.onError(clientException, serviceException));
            }
        });
        // Finished tasks are pruned before the new one is added, so the list holds only tasks
        // unfinished at the last upload.
        synchronized (tasks) {
            for (Iterator<OSSAsyncTask> it = tasks.iterator(); it.hasNext(); ) {
                if (it.next().isCompleted()) {
                    it.remove();
                }
            }
            tasks.add(task);
        }
    }

    /**
     * Where the SDK put the object: bucket.host/key on an Aliyun endpoint, endpoint/key on any other
     * (own domain or address) endpoint.
     */
    private String objectUrl(String objectKey) {
        Uri uri = Uri.parse(endpoint);
        // For an OSS origin host, the parts join as scheme, "://", bucket, a dot, the encoded
        // authority, "/" and the key. A port in the authority is kept.
        if (OSSUtils.isOssOriginHost(uri.getHost())) {
            return uri.getScheme() + "://" + bucket + "." + uri.getEncodedAuthority() + "/" + objectKey;
        }
        return endpoint + "/" + objectKey;
    }

    public void cancleAll() {
        synchronized (tasks) {
            for (OSSAsyncTask task : tasks) {
                // Only unfinished tasks are cancelled; the list is cleared either way.
                if (!task.isCompleted()) {
                    task.cancel();
                }
            }
            tasks.clear();
        }
    }
}
