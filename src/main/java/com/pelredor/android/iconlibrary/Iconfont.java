/*
 * Shows an icon glyph by giving a TextView the bundled iconfont.ttf typeface, built anew on each
 * call, and a string resource as its text.
 */
package com.pelredor.android.iconlibrary;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class Iconfont {
    public static void icon(Context context,TextView textView,int icon){
        Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
        textView.setTypeface(iconFont);
        textView.setText(icon);
    }
}
