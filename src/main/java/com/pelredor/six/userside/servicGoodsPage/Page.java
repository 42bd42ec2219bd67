package com.pelredor.six.userside.servicGoodsPage;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * One page of a PageContainer: a vertical scroll view. Several children given to it (e.g. from a
 * layout) are stacked in one vertical LinearLayout, so it may hold any number of them.
 */
public class Page extends NestedScrollView {

    private LinearLayout content;

    public Page(Context context) {
        super(context);
    }

    public Page(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Page(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // NestedScrollView refuses a second child in every addView variant, so all of them lead to
    // the one below.
    @Override
    public void addView(View child) {
        addView(child, -1, child.getLayoutParams() != null ? child.getLayoutParams() : generateDefaultLayoutParams());
    }

    @Override
    public void addView(View child, int index) {
        addView(child, index, child.getLayoutParams() != null ? child.getLayoutParams() : generateDefaultLayoutParams());
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (content != null && child != content) {
            content.addView(child, index < 0 ? -1 : Math.min(index, content.getChildCount()), toLinearParams(params));
            return;
        }
        if (getChildCount() == 0 || child == content) {
            super.addView(child, index, params);
            return;
        }
        // A second child: move the first into a vertical container together with this one.
        View first = getChildAt(0);
        ViewGroup.LayoutParams firstParams = first.getLayoutParams();
        super.removeView(first);
        content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(first, toLinearParams(firstParams));
        content.addView(child, toLinearParams(params));
        super.addView(content, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static LinearLayout.LayoutParams toLinearParams(ViewGroup.LayoutParams params) {
        if (params instanceof LinearLayout.LayoutParams) {
            return (LinearLayout.LayoutParams) params;
        }
        if (params instanceof MarginLayoutParams) {
            return new LinearLayout.LayoutParams((MarginLayoutParams) params);
        }
        if (params != null) {
            return new LinearLayout.LayoutParams(params);
        }
        return new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * True when the page cannot scroll further down, i.e. its end is shown.
     */
    public boolean isAtBottom() {
        return !canScrollVertically(1);
    }

    /**
     * True when the page shows its start.
     */
    public boolean isAtTop() {
        return !canScrollVertically(-1);
    }
}
