package com.pelredor.android.informationlibrary.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ImageView whose picture is clipped to a rectangle with rounded corners (4dp).
 */
public class NiceImageView extends RoundImageView {

    private static final float CORNER_RADIUS_DP = 4f;

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, CORNER_RADIUS_DP);
    }
}
