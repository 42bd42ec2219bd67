// Stand-in for SmartRefreshLayout 1.x (not served): the text header shown while refreshing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * One TextView with fixed texts; the library's header adds an arrow, a spinner and a last-update
 * time.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setTextSize(14);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setText("下拉可以刷新");
    }

    /** Colour of the header's text. */
    public ClassicsHeader setAccentColor(int accentColor) {
        setTextColor(accentColor);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onRefreshing(boolean refreshing) {
        setText(refreshing ? "正在刷新..." : "刷新完成");
    }
}
