/*
 * Stores the Application instance at onCreate, so getContext and startLoginActivity work without a
 * Context; both need onCreate to have run.
 */
package com.pelredor.six.userside.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.pelredor.android.shoppinglibrary.ShoppingUIApp;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Opens the login screen named in ShoppingUIApp.login.
     */
    public static void startLoginActivity() {
        Intent intent = new Intent();
        intent.setClassName(instance, ShoppingUIApp.login);
        // Starting an activity from an Application context needs NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        instance.startActivity(intent);
    }
}
