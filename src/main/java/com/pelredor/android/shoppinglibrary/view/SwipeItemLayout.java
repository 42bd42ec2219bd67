/*
 * List row laid out as content plus a right-hand menu that slides in through the row's horizontal
 * scroll offset. onMeasure sizes the first child and measures the others to its height, and
 * onLayout places the menus just past the row's right edge, so a scrollX of the menu width shows
 * them all. OnSwipeItemTouchListener, attached to the RecyclerView, drives the rows: dragBy
 * follows the finger, and open or close animate through the Scroller, which computeScroll applies
 * frame by frame. The listener also keeps at most one row open at a time.
 */
package com.pelredor.android.shoppinglibrary.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * List row whose first child is the content and whose other children are menu buttons laid out to
 * the right of it, off screen. Swiping the row left (through OnSwipeItemTouchListener) reveals the
 * menu.
 */
public class SwipeItemLayout extends ViewGroup {
    /**
     * Drives the 200ms open/close animations; any running animation is aborted before a drag or a
     * new animation starts.
     */
    private final Scroller scroller;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
    }

    /**
     * Sum of measured widths of the visible children after the first, so it is only valid after a
     * measure pass; also the largest scrollX the row allows.
     */
    int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    boolean isOpen() {
        // Any partial reveal counts as open.
        return getScrollX() > 0;
    }

    void open() {
        smoothScrollTo(getMenuWidth());
    }

    void close() {
        smoothScrollTo(0);
    }

    void dragBy(int dx) {
        // Clamped to [0, menu width]; e.g. menu 160, scrollX 100, dx 80 gives 160 rather than 180.
        int target = Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx));
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        scrollTo(target, 0);
    }

    private void smoothScrollTo(int x) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        // Starts from the current offset, so reversing mid-animation continues smoothly instead of
        // jumping.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Keeps requesting frames until the Scroller finishes, applying its current x each time.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // The content takes the row's own width and height specs; the row's size follows from it
        // plus margins and padding.
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        int width = resolveSize(content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Menus are forced to the row's inner height so they line up with the content.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams menuLp = (MarginLayoutParams) menu.getLayoutParams();
            // A fixed width is used exactly; WRAP_CONTENT and MATCH_PARENT both measure
            // unconstrained, so menus take their natural width.
            int menuWidthSpec = menuLp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(menuLp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(menuWidthSpec, menuHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        int left = getPaddingLeft() + lp.leftMargin;
        int top = getPaddingTop() + lp.topMargin;
        content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        // r - l is the row's own width, so the first menu starts just past the right edge and the
        // others follow side by side.
        int x = r - l;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            menu.layout(x, getPaddingTop(), x + menu.getMeasuredWidth(), getPaddingTop() + menu.getMeasuredHeight());
            x += menu.getMeasuredWidth();
        }
        // If menus shrank or were hidden, the scroll is pulled back so no blank space is revealed
        // past the last menu.
        if (getScrollX() > getMenuWidth()) {
            scrollTo(getMenuWidth(), 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A recycled row comes back closed.
        scroller.abortAnimation();
        scrollTo(0, 0);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // The measure and layout code casts every child's params to MarginLayoutParams; these
        // overrides make sure children always get that type.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        // Plain params are wrapped with zero margins so the casts still succeed.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * Added to a RecyclerView whose rows are SwipeItemLayouts: a horizontal drag on a row moves its
     * menu in or out, and a touch anywhere else closes the row left open.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        /**
         * State of one touch gesture: captured is the row under the finger, opened the row left
         * open by an earlier gesture, and lastX the x of the previous move used for drag deltas.
         */
        private final int touchSlop;
        private SwipeItemLayout captured;
        private SwipeItemLayout opened;
        private float downX;
        private float downY;
        private float lastX;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    // The touched view may be the row or a container whose direct child is the
                    // row; anything else gives null and no swipe.
                    captured = findSwipeItem(rv.findChildViewUnder(e.getX(), e.getY()));
                    // Touching anywhere except the open row closes it, so at most one row stays
                    // open.
                    if (opened != null && opened != captured) {
                        opened.close();
                        opened = null;
                    }
                    if (captured != null && captured.isOpen()) {
                        // A tap on the content of an open row closes it instead of clicking it.
                        float left = captured.getLeft();
                        // When the row sits inside a container, its left is relative to that
                        // container, so the container's left is added; only one level is handled.
                        if (captured.getParent() != rv && captured.getParent() instanceof View) {
                            left += ((View) captured.getParent()).getLeft();
                        }
                        float xInRow = e.getX() - left;
                        // The content is visible from 0 to width - scrollX; e.g. width 360,
                        // scrollX 160: a tap at x 150 closes the row, a tap at 250 lands on a menu
                        // button and is passed through.
                        if (xInRow < captured.getWidth() - captured.getScrollX()) {
                            captured.close();
                            opened = null;
                            captured = null;
                            // Returning true with captured cleared makes the RecyclerView send the
                            // rest of this gesture to onTouchEvent, which ignores it, so the tap
                            // is swallowed.
                            return true;
                        }
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    // No row, or a row with no visible menu, is never dragged.
                    if (captured == null || captured.getMenuWidth() == 0) {
                        return false;
                    }
                    float dx = e.getX() - downX;
                    float dy = e.getY() - downY;
                    // Only a mostly horizontal move beyond the touch slop starts a drag; vertical
                    // moves are left to list scrolling.
                    if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true;
                        // Resetting lastX makes the drag start here, so the row does not jump by
                        // the slop distance.
                        lastX = e.getX();
                        // Stops the RecyclerView's parents from taking the gesture while the row
                        // is dragged.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    // Once true, the RecyclerView routes the following events to onTouchEvent.
                    return dragging;
                default:
                    return dragging;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (captured == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Finger moving left increases scrollX; e.g. lastX 300 and x 280 reveal 20px
                    // more menu.
                    captured.dragBy((int) (lastX - e.getX()));
                    lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Strictly more than half revealed opens; e.g. menu 160: scrollX 90 opens, 80
                    // closes.
                    if (captured.getScrollX() > captured.getMenuWidth() / 2) {
                        captured.open();
                        opened = captured;
                    } else {
                        captured.close();
                        if (opened == captured) {
                            opened = null;
                        }
                    }
                    dragging = false;
                    // Clearing captured ends the gesture; the next ACTION_DOWN starts fresh.
                    captured = null;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        /**
         * Checks the view itself and then only its direct children, returning the first match;
         * null input gives null.
         */
        private static SwipeItemLayout findSwipeItem(View view) {
            if (view instanceof SwipeItemLayout) {
                return (SwipeItemLayout) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i) instanceof SwipeItemLayout) {
                        return (SwipeItemLayout) group.getChildAt(i);
                    }
                }
            }
            return null;
        }
    }
}
