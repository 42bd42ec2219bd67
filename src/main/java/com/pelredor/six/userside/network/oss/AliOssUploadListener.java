/*
 * Receives an upload's progress, the object URL on success, or the SDK's client and service
 * exceptions on failure.
 */
package com.pelredor.six.userside.network.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/**
 * Upload callbacks, delivered on the main thread.
 */
public interface AliOssUploadListener {

    void onSuccess(String url);

    void onProgress(long currentSize, long totalSize);

    void onError(ClientException clientException, ServiceException serviceException);
}
