package com.pelredor.android.shoppinglibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import com.pelredor.android.informationlibrary.views.RoundImageView;

/**
 * ImageView whose content is clipped to rounded corners (6dp), as the article library's covers.
 */
public class CustomRoundAngleImageView extends RoundImageView {

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
