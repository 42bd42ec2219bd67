package com.pelredor.android.informationlibrary.oss;

/**
 * Upload callbacks of the article library: the app's OSS listener (onSuccess with the object's
 * url, onProgress, onError), delivered on the main thread.
 */
public interface AliOssUploadListener extends com.pelredor.six.userside.network.oss.AliOssUploadListener {
}
