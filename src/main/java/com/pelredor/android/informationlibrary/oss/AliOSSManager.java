package com.pelredor.android.informationlibrary.oss;

/**
 * The article library's uploads go through the app's OSS client, so both use the same endpoint
 * and bucket settings ("oss.endpoint", "oss.bucket").
 */
public class AliOSSManager {

    private static AliOSSManager instance;

    private AliOSSManager() {
    }

    public static synchronized AliOSSManager getInstance() {
        if (instance == null) {
            instance = new AliOSSManager();
        }
        return instance;
    }

    public void uploadFiel(String filePath, String objectKey, AliOssUploadListener listener) {
        com.pelredor.six.userside.network.oss.AliOSSManager.getInstance().uploadFiel(filePath, objectKey, listener);
    }

    /**
     * Cancels the uploads still running, the app's own included, since they share one client.
     */
    public void cancleAll() {
        com.pelredor.six.userside.network.oss.AliOSSManager.getInstance().cancleAll();
    }
}
