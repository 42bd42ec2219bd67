/*
 * Application subclass that adds nothing to onCreate; its static initialize passes the application
 * and secret to FastApp.initialize.
 */
package com.pelredor.android.tasklibrary;

import android.app.Application;

import com.pelredor.android.okhttplibrary.FastApp;

    public class TaskOkhttpApp extends Application {
        @Override
        public void onCreate() {
            super.onCreate();
        }

    //调用这句话进行初始化
        public static void initialize(Application application, String secret) {
            FastApp.initialize(application, secret);
        }

    }
