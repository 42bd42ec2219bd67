package com.pelredor.six.userside.utils;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class StatusBarUtil {

    /**
     * Dark status bar icons on a light status bar (Android 6 and later).
     */
    public static void setStatusBarLightMode(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
