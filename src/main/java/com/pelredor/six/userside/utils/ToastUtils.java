/*
 * Every public method ends in show, which drops the call when App.getContext returns null or the
 * message is null. Otherwise it shows a short toast on the main thread.
 */
package com.pelredor.six.userside.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pelredor.six.userside.App;

/**
 * Short toasts for errors, hints and successes. Safe to call from any thread.
 */
public class ToastUtils {

    /**
     * Bound to the main looper, so posted toasts run on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        show(msg);
    }

    public static void error(String msg) {
        show(msg);
    }

    public static void info(String msg) {
        show(msg);
    }

    public static void success(String msg) {
        show(msg);
    }

    private static void show(String msg) {
        if (App.getContext() == null || msg == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            // Away from the main thread the toast is posted to run later on it, because a toast
            // needs a looper thread.
            MAIN.post(() -> Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show());
        }
    }
}
