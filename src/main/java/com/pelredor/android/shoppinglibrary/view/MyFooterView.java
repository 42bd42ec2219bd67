/*
 * A plain centered LinearLayout holding one grey 13sp label with 16dp padding above and below; it
 * starts with a default prompt, and setStrFooterRefresh replaces that text with whatever the
 * caller passes.
 */
package com.pelredor.android.shoppinglibrary.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull-up footer of the category page. It names the category that the pull will step on to.
 */
public class MyFooterView extends LinearLayout {
    private final TextView textView;

    public MyFooterView(Context context) {
        this(context, null);
    }

    public MyFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 16dp converted to pixels; e.g. density 2 gives 32px above and below the label.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setText("上拉继续浏览");
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Replaces the label text directly; nothing else is kept or recalculated.
     */
    public void setStrFooterRefresh(String strFooterRefresh) {
        textView.setText(strFooterRefresh);
    }
}
