package com.pelredor.android.shoppinglibrary;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ContextUtils {

    /**
     * Glide throws when asked to load for an activity that is finishing or destroyed. A callback
     * that arrives after the screen is gone checks here first and skips the load.
     */
    public static boolean isValidContextForGlide(Context context) {
        if (context == null) {
            return false;
        }
        Context base = context;
        while (!(base instanceof Activity) && base instanceof ContextWrapper
                && ((ContextWrapper) base).getBaseContext() != null
                && ((ContextWrapper) base).getBaseContext() != base) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (base instanceof Activity) {
            Activity activity = (Activity) base;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }
}
