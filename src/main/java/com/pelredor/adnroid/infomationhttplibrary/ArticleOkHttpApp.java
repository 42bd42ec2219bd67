/*
 * An Application subclass that adds nothing to startup; its static initialize passes the
 * application and base URL on to FastApp.
 */
package com.pelredor.adnroid.infomationhttplibrary;

import android.app.Application;

import com.pelredor.android.okhttplibrary.FastApp;

public class ArticleOkHttpApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    public static void initialize(Application application, String baseUrl) {
        FastApp.initialize(application, baseUrl);
    }
}
