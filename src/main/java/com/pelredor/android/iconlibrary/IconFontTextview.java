package com.pelredor.android.iconlibrary;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView whose text is drawn with the icon font "iconfont.ttf" from the assets, so glyph codes
 * in its text show as icons. Without that font file it stays a plain TextView.
 */
public class IconFontTextview extends AppCompatTextView {

    private static Typeface iconFont;
    private static boolean fontLoaded;

    public IconFontTextview(Context context) {
        super(context);
        init(context);
    }

    public IconFontTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IconFontTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        Typeface typeface = getIconFont(context);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }

    private static synchronized Typeface getIconFont(Context context) {
        // The font is read from the assets once and shared by every view.
        if (!fontLoaded) {
            fontLoaded = true;
            try {
                iconFont = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "iconfont.ttf");
            } catch (RuntimeException e) {
                iconFont = null;
            }
        }
        return iconFont;
    }
}
