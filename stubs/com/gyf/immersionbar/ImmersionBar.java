// Stand-in for ImmersionBar (not served): applies the status bar colour and light/dark icons to the activity's window.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity mActivity;
    private int mStatusBarColor = Color.TRANSPARENT;
    private float mStatusBarAlpha = -1f;
    private boolean mDarkFont;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        if (mActivity != null) {
            mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColor);
        }
        return this;
    }

    /** 0 is fully transparent, 1 fully opaque. */
    public ImmersionBar statusBarAlpha(float statusBarAlpha) {
        mStatusBarAlpha = Math.max(0f, Math.min(1f, statusBarAlpha));
        return this;
    }

    /** Dark icons and text on the status bar (for light backgrounds). */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    public void init() {
        // Before Lollipop this stub leaves the window as it is, whereas ImmersionBar also handles
        // KitKat by making the status bar translucent and drawing the chosen colour under it.
        if (mActivity == null || mActivity.getWindow() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = mStatusBarColor;
        if (mStatusBarAlpha >= 0f) {
            color = Color.argb(Math.round(mStatusBarAlpha * 255), Color.red(color), Color.green(color), Color.blue(color));
        }
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (mDarkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
