/*
 * Static helpers that change how an Activity's window draws the status bar. transparencyBar lets
 * content extend under a transparent or translucent bar, choosing the mechanism by API level.
 * StatusBarLightMode asks for dark icons by trying two vendor-specific window flags through
 * reflection before the standard API 23 flag, and reports which one took effect.
 * setOPPOStatusTextColor toggles a single visibility bit directly. Reflection failures are caught
 * and become a false result, so the next approach is tried.
 */
package com.pelredor.six.userside.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Status bar helpers: a transparent status bar drawn over by the content, and dark status bar
 * icons on light pages (Android 6+, MIUI, Flyme and OPPO ColorOS).
 */
public class SystemTheme {

    /**
     * OPPO ColorOS flag for dark status bar text before Android 6.
     */
    private static final int SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT = 0x00000010;

    /**
     * Makes the status bar transparent and lets the content draw behind it.
     */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        // From API 21 the window paints the status bar background itself, so the translucent flag
        // is removed and the colour set to transparent. The layout flags let content start at the
        // top of the screen while keeping insets stable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Switches the status bar icons to dark. Returns which way worked: 1 MIUI, 2 Flyme, 3 Android
     * 6+, 0 none.
     */
    public static int StatusBarLightMode(Activity activity) {
        int result = 0;
        // Below API 19 nothing is tried and 0 is returned. Otherwise the vendor methods are tried
        // first, and only the first one that succeeds is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (MIUISetStatusBarLightMode(activity.getWindow(), true)) {
                result = 1;
            } else if (FlymeSetStatusBarLightMode(activity.getWindow(), true)) {
                result = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = activity.getWindow().getDecorView();
                // The flag is ORed into the current visibility, so bits set earlier, such as those
                // from transparencyBar, are kept.
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                result = 3;
            }
        }
        return result;
    }

    /**
     * Dark (lightStatusBar true) or light status bar text on OPPO ColorOS; on Android 6+ the
     * standard flag is used.
     */
    public static void setOPPOStatusTextColor(boolean lightStatusBar, Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int vis = decor.getSystemUiVisibility();
        // Chooses one bit: the standard light-status-bar flag from API 23, otherwise the vendor
        // constant. The read, modify and write keeps the other visibility bits.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : SYSTEM_UI_FLAG_OP_STATUS_BAR_TINT;
        if (lightStatusBar) {
            vis |= flag;
        } else {
            vis &= ~flag;
        }
        decor.setSystemUiVisibility(vis);
    }

    private static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Both fields are looked up reflectively; on a system without them getDeclaredField
            // throws and the method returns false.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The bit is a static field, so it is read with a null instance; the flags are an
            // instance field of this window's parameters.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            value = dark ? (value | bit) : (value & ~bit);
            meizuFlags.setInt(lp, value);
            // The changed flags take effect when the parameters are handed back to the window.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            // Class.forName throws when this class is absent, which makes the method return false.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask: with dark the flag bit is set, otherwise 0
            // under the same mask clears it.
            extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
