/*
 * Writes error-level log lines under one fixed tag; a null message is logged as the text null.
 */
package com.pelredor.six.userside.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "userside";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
