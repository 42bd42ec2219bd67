/*
 * Application class that holds the shop API base URL and forwards setup to FastApp.
 */
package com.pelredor.android.shoppingokhttplibrary;

import android.app.Application;

import com.pelredor.android.okhttplibrary.FastApp;

public class ShoppingOkhttpApp extends Application {
    /**
     * Read once at class load from the app.base.url system property, with a fixed fallback;
     * initialize overwrites it.
     */
    public static String networkUrl = System.getProperty("app.base.url", "http://api.shop.example/");
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 初始化参数
     * @param application
     * @param version 商城版本标示
     * @param networkUrl 网络url地址
     */
    public static void initialize(Application application,String version,String networkUrl){
        FastApp.initialize(application, version);
        ShoppingOkhttpApp.networkUrl = networkUrl;
    }
}
