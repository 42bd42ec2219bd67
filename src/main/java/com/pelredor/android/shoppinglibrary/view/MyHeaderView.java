/*
 * A centered LinearLayout with one grey 13sp label that serves as a SmartRefreshLayout header. The
 * label text is kept in strHeaderRefresh, so the text the caller set is shown again whenever the
 * refresh layout reports a refresh.
 */
package com.pelredor.android.shoppinglibrary.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Pull-down header of the category page. Instead of "refreshing" it names the category that the
 * pull will step back to.
 */
public class MyHeaderView extends LinearLayout implements RefreshHeader {
    private final TextView textView;
    /**
     * Kept in a field, not only in the TextView, so onRefreshing can put the caller's text back.
     */
    private String strHeaderRefresh = "下拉继续浏览";

    public MyHeaderView(Context context) {
        this(context, null);
    }

    public MyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setText(strHeaderRefresh);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setStrHeaderRefresh(String strHeaderRefresh) {
        this.strHeaderRefresh = strHeaderRefresh;
        textView.setText(strHeaderRefresh);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onRefreshing(boolean refreshing) {
        textView.setText(strHeaderRefresh);
    }
}
