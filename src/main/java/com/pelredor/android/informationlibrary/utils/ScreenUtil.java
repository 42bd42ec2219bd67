package com.pelredor.android.informationlibrary.utils;

import android.content.res.Resources;

public class ScreenUtil {

    /**
     * Width of the display in pixels, read from the system resources so no context is needed.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
