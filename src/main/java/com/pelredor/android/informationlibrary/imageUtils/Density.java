package com.pelredor.android.informationlibrary.imageUtils;

import android.content.Context;

public class Density {

    /**
     * Screen width in pixels of the display the context belongs to.
     */
    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
