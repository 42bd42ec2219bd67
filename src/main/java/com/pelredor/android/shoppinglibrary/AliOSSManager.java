package com.pelredor.android.shoppinglibrary;

/**
 * Uploads go through the app's OSS uploader, so both share one client, one bucket and one list of
 * running tasks.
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

    public void cancleAll() {
        com.pelredor.six.userside.network.oss.AliOSSManager.getInstance().cancleAll();
    }
}
