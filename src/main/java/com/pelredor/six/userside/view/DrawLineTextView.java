/*
 * A TextView that always draws its text struck through and anti-aliased.
 */
package com.pelredor.six.userside.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class DrawLineTextView extends TextView {
    public DrawLineTextView(Context context) {
        this(context, null);
    }
    public DrawLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFlags replaces the paint's flags outright, so any flags set earlier are cleared.
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线+去除锯齿
    }
}
