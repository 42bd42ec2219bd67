/*
 * Measures every visible child to the container's inner size and lays the children out stacked,
 * child i starting i container heights down. Scrolling the container by whole heights therefore
 * shows one page at a time. All touch handling and page state live in the PageBehavior made in the
 * constructor. This class forwards touch events to it and reports size changes so the current page
 * stays aligned. scrollToBottom and backToTop go through the same behavior.
 */
package com.pelredor.six.userside.servicGoodsPage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds its children as pages one below the other, each as large as the container (e.g. a Page
 * with the goods and a second page with the details). See PageBehavior for the switching.
 */
public class PageContainer extends ViewGroup {

    private final PageBehavior behavior;

    public PageContainer(Context context) {
        this(context, null);
    }

    public PageContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        behavior = new PageBehavior(this);
    }

    public void setOnPageChanged(PageBehavior.OnPageChanged onPageChanged) {
        behavior.setOnPageChanged(onPageChanged);
    }

    /**
     * Shows the next page.
     */
    public void scrollToBottom() {
        // There is no upper bound here, because scrollToPage clamps the index to the last page. On
        // the last page this call stays there.
        behavior.scrollToPage(behavior.getCurrentPage() + 1, true);
    }

    /**
     * Shows the first page again.
     */
    public void backToTop() {
        behavior.scrollToPage(0, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || height == 0) {
            // A zero height or an unspecified mode gives no usable page size, so the screen height
            // is used instead.
            height = getResources().getDisplayMetrics().heightPixels;
        }
        // Children are always measured EXACTLY at the inner size, overriding their own layout
        // sizes. For example, 1080x1920 with 20 px padding on each side gives 1040x1880 pages.
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidth, childHeight);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Page spacing uses the full height b - t, the same height PageBehavior scrolls by. Child
        // i starts at i * pageHeight plus the top padding, e.g. 0 and 1920 for two pages 1920 high
        // with no padding.
        int pageHeight = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            // GONE children are not skipped here, so they still take a page slot, at their last
            // measured size.
            View child = getChildAt(i);
            int top = i * pageHeight + getPaddingTop();
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Running after super means getHeight already returns the new height when the behavior
        // re-aligns the scroll.
        super.onSizeChanged(w, h, oldw, oldh);
        behavior.onSizeChanged();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the gesture away from the page's own scrolling. PageBehavior does
        // that once the finger passes the touch slop toward a reachable page, or on a down event
        // while a page scroll is still animating.
        return behavior.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return behavior.onTouchEvent(ev);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
