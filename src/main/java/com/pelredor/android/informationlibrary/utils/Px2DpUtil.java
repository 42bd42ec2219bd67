package com.pelredor.android.informationlibrary.utils;

import android.content.Context;

public class Px2DpUtil {

    /**
     * dp to pixels, rounded: 45 dp at density 3 gives 135.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
