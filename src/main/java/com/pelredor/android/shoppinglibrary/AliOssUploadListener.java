package com.pelredor.android.shoppinglibrary;

/**
 * Upload callbacks of the app's OSS uploader, delivered on the main thread.
 */
public interface AliOssUploadListener extends com.pelredor.six.userside.network.oss.AliOssUploadListener {
}
