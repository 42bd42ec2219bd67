/*
 * A CoordinatorLayout behavior that moves the sheet between resting tops derived from the parent
 * height. It moves by direct touch through a ViewDragHelper, by nested scrolls the sheet consumes
 * before its scrolling child, and by setState, which animates with the drag helper and finishes in
 * SettleRunnable. Moves pass through reportSlide, and state changes through setStateInternal,
 * which drop repeats before calling the callback. onLayoutChild fills in the tops, the drag helper
 * and the weak view reference, so a sheet is not animated before its first layout.
 */
package com.pelredor.six.userside.view;

import android.content.Context;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Bottom sheet with three resting heights: collapsed (a quarter of the parent visible), half
 * expanded (top at half of the parent) and expanded (the whole sheet visible). The sheet can be
 * dragged directly or through a nested scrolling child. onSlide reports the sheet's top in pixels
 * of the parent, onStateChanged the new state and that top.
 */
public class MyBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * Values 1 to 6 with no 0; STATE_DRAGGING and STATE_SETTLING are transient and are ignored by
     * setState.
     */
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;

    /**
     * Starts collapsed, so the first layout places the sheet at collapsedTop.
     */
    private int state = STATE_COLLAPSED;
    /**
     * Where the current settle is heading; SettleRunnable applies it when the animation ends, and
     * startSettling checks it after reporting STATE_SETTLING to see whether the callback called
     * setState again.
     */
    private int targetState = STATE_COLLAPSED;
    private int parentHeight;
    /**
     * Resting tops in parent pixels, recomputed on each layout; they always satisfy expandedTop <=
     * halfExpandedTop <= collapsedTop.
     */
    private int expandedTop;
    private int halfExpandedTop;
    private int collapsedTop;
    /**
     * Last top passed to onSlide; MIN_VALUE makes sure the first report goes through.
     */
    private int lastReportedTop = Integer.MIN_VALUE;
    /**
     * Set only when a nested pre-scroll moved the sheet, so onStopNestedScroll settles only after
     * such a scroll.
     */
    private boolean nestedScrolled;

    private ViewDragHelper dragHelper;
    /**
     * Weak, so the behavior does not keep the sheet alive; replaced on layout when a different
     * child is laid out.
     */
    private WeakReference<V> viewRef;
    private BottomSheetCallback callback;

    public MyBottomSheetBehavior() {
    }

    public MyBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The behavior of the given sheet. A view inside a CoordinatorLayout without one gets a new
     * behavior set on its layout params.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> MyBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            // A behavior of another type is replaced by a new one below.
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
            if (behavior instanceof MyBottomSheetBehavior) {
                return (MyBottomSheetBehavior<V>) behavior;
            }
            MyBottomSheetBehavior<V> created = new MyBottomSheetBehavior<>();
            ((CoordinatorLayout.LayoutParams) params).setBehavior(created);
            // Relayout lets the new behavior's onLayoutChild run and place the sheet.
            view.requestLayout();
            return created;
        }
        // Not in a CoordinatorLayout: the sheet is moved with its translation.
        MyBottomSheetBehavior<V> created = new MyBottomSheetBehavior<>();
        // Only this branch sets viewRef before any layout, so setState can act at once through the
        // translation branch of startSettling.
        created.viewRef = new WeakReference<>(view);
        return created;
    }

    public void setBottomSheetCallback(BottomSheetCallback callback) {
        this.callback = callback;
    }

    public int getState() {
        return state;
    }

    /**
     * Moves the sheet to STATE_COLLAPSED, STATE_HALF_EXPANDED, STATE_EXPANDED or STATE_HIDDEN.
     * May be called from any thread; the move itself runs on the main thread.
     */
    public void setState(final int newState) {
        // Transient or unknown states are dropped without any callback.
        if (newState != STATE_COLLAPSED && newState != STATE_HALF_EXPANDED
                && newState != STATE_EXPANDED && newState != STATE_HIDDEN) {
            return;
        }
        final V child = viewRef == null ? null : viewRef.get();
        if (child == null) {
            // Not laid out yet: the sheet starts in this state.
            state = newState;
            targetState = newState;
            return;
        }
        // Off the main thread the same call is posted to the view's queue and repeated there,
        // since the view and the drag helper are touched only on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            child.post(new Runnable() {
                @Override
                public void run() {
                    setState(newState);
                }
            });
            return;
        }
        startSettling(child, newState);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // Passes the parent's fit-system-windows flag down to the sheet when the sheet lacks it.
        if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
            child.setFitsSystemWindows(true);
        }
        // Top before the parent lays the sheet out again; needed to keep a dragging or settling
        // sheet where it is.
        int savedTop = child.getTop();
        // CoordinatorLayout lays the sheet out normally first; the offsets below move it from that
        // position.
        parent.onLayoutChild(child, layoutDirection);
        parentHeight = parent.getHeight();
        computeOffsets(child.getHeight());
        if (viewRef == null || viewRef.get() != child) {
            viewRef = new WeakReference<>(child);
        }
        if (dragHelper == null) {
            dragHelper = ViewDragHelper.create(parent, dragCallback);
        }
        // During a drag or settle the old top is restored so a relayout does not make the sheet
        // jump; otherwise it snaps to the top of the current state.
        if (state == STATE_DRAGGING || state == STATE_SETTLING) {
            ViewCompat.offsetTopAndBottom(child, savedTop - child.getTop());
        } else {
            ViewCompat.offsetTopAndBottom(child, topForState(state) - child.getTop());
        }
        // Reported only if the top differs from the last one reported.
        reportSlide(child, child.getTop());
        return true;
    }

    /**
     * Example with a parent 1600 high and a sheet 1000 high: expandedTop 600, halfExpandedTop
     * max(600, 800) = 800, collapsedTop max(800, 1200) = 1200. A sheet 500 high gives expandedTop
     * 1100, so half expanded also sits at 1100 and only collapsed stays at 1200.
     */
    private void computeOffsets(int childHeight) {
        expandedTop = Math.max(0, parentHeight - childHeight);
        halfExpandedTop = Math.max(expandedTop, parentHeight / 2);
        collapsedTop = Math.max(halfExpandedTop, parentHeight * 3 / 4);
    }

    /**
     * Hidden puts the top at the parent's bottom edge, fully below it; any other value falls back
     * to collapsed.
     */
    private int topForState(int s) {
        switch (s) {
            case STATE_EXPANDED:
                return expandedTop;
            case STATE_HALF_EXPANDED:
                return halfExpandedTop;
            case STATE_HIDDEN:
                return parentHeight;
            case STATE_COLLAPSED:
            default:
                return collapsedTop;
        }
    }

    /**
     * Inside a CoordinatorLayout the sheet is moved by offsetting its top; elsewhere its layout
     * top stays fixed and translationY carries the move, so the two are added.
     */
    private int currentTop(View child) {
        if (child.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            return child.getTop();
        }
        return child.getTop() + (int) child.getTranslationY();
    }

    /**
     * Picks one of three paths: jump by translation outside a CoordinatorLayout, wait for the next
     * layout before the first one, or animate with the drag helper.
     */
    private void startSettling(final V child, int newState) {
        // Stored first so a setState made from inside the callback can be detected below.
        targetState = newState;
        if (!(child.getLayoutParams() instanceof CoordinatorLayout.LayoutParams)) {
            // Without a parent behavior the sheet jumps to its place.
            View parent = (View) child.getParent();
            // Tops are computed here from the parent's current height, because no
            // CoordinatorLayout calls onLayoutChild for this sheet.
            parentHeight = parent == null ? 0 : parent.getHeight();
            computeOffsets(child.getHeight());
            // Translation is relative to the unchanged layout top, e.g. layout top 0 and
            // collapsedTop 1200 give translationY 1200.
            child.setTranslationY(topForState(newState) - child.getTop());
            reportSlide(child, currentTop(child));
            setStateInternal(newState, child);
            return;
        }
        // Not laid out yet: only the state is stored, and the next onLayoutChild places the sheet
        // at its top without animation.
        if (dragHelper == null || parentHeight == 0) {
            state = newState;
            child.requestLayout();
            return;
        }
        int top = topForState(newState);
        // Already at the target top: only the state changes.
        if (child.getTop() == top) {
            setStateInternal(newState, child);
            return;
        }
        // Reported before the animation starts; the callback may call setState again here.
        setStateInternal(STATE_SETTLING, child);
        if (targetState != newState) {
            // The callback has already sent the sheet somewhere else.
            return;
        }
        // smoothSlideViewTo returns true while more frames are needed, and SettleRunnable then
        // drives them one animation frame at a time; false means the sheet already sits at the
        // target.
        if (dragHelper.smoothSlideViewTo(child, child.getLeft(), top)) {
            ViewCompat.postOnAnimation(child, new SettleRunnable(child));
        } else {
            setStateInternal(targetState, child);
        }
    }

    /**
     * Repeats are dropped, so the callback sees each change once.
     */
    private void setStateInternal(int newState, View child) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (callback != null) {
            callback.onStateChanged(child, newState, currentTop(child));
        }
    }

    private void reportSlide(View child, int top) {
        if (top == lastReportedTop) {
            return;
        }
        lastReportedTop = top;
        if (callback != null) {
            callback.onSlide(child, top);
        }
    }

    /**
     * The resting state nearest to the given top.
     */
    private int nearestState(int top) {
        // Ties go to the more expanded state. Example with tops 600, 800 and 1200 and a top of
        // 1000: the distances are 400, 200 and 200, so the result is half expanded.
        int toExpanded = Math.abs(top - expandedTop);
        int toHalf = Math.abs(top - halfExpandedTop);
        int toCollapsed = Math.abs(top - collapsedTop);
        if (toExpanded <= toHalf && toExpanded <= toCollapsed) {
            return STATE_EXPANDED;
        }
        return toHalf <= toCollapsed ? STATE_HALF_EXPANDED : STATE_COLLAPSED;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        // Without a drag helper no layout has happened yet; a sheet that is not shown takes no
        // touches.
        if (dragHelper == null || !child.isShown()) {
            return false;
        }
        // A press outside the sheet is left to other views.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && !parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
            return false;
        }
        // The drag helper decides whether the gesture has moved far enough to become a drag of the
        // sheet.
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        if (dragHelper == null || !child.isShown()) {
            return false;
        }
        // Every event goes to the drag helper, but it counts as consumed only while a drag is in
        // progress.
        dragHelper.processTouchEvent(event);
        return state == STATE_DRAGGING;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Reset for each gesture; only vertical nested scrolls are accepted.
        nestedScrolled = false;
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        int top = child.getTop();
        int newTop = top - dy;
        if (dy > 0) {
            // Finger moves up: the sheet rises until it is fully expanded, then the list scrolls.
            if (top > expandedTop) {
                // Consumes only the part needed to reach expandedTop. Example: top 800,
                // expandedTop 600 and dy 300 consume 200, and the scrolling child gets the
                // remaining 100.
                int move = Math.min(dy, top - expandedTop);
                consumed[1] = move;
                ViewCompat.offsetTopAndBottom(child, -move);
                setStateInternal(STATE_DRAGGING, child);
                nestedScrolled = true;
            }
        } else if (dy < 0 && !target.canScrollVertically(-1)) {
            // Finger moves down with the list at its top: the sheet goes down to collapsed.
            if (top < collapsedTop) {
                // The sheet moves down at most to collapsedTop, so a nested scroll never hides it;
                // the rest of dy stays with the child.
                int move = Math.min(-dy, collapsedTop - top);
                consumed[1] = -move;
                ViewCompat.offsetTopAndBottom(child, move);
                setStateInternal(STATE_DRAGGING, child);
                nestedScrolled = true;
            }
        }
        // newTop differs whenever dy is nonzero, and reportSlide drops the report when the sheet
        // did not actually move.
        if (newTop != top) {
            reportSlide(child, child.getTop());
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                   @NonNull View target, int type) {
        // Only a scroll that moved the sheet makes it settle, to the resting state nearest its
        // top.
        if (nestedScrolled) {
            nestedScrolled = false;
            startSettling(child, nearestState(child.getTop()));
        }
    }

    /**
     * Adapts the drag helper to the sheet: it captures only the sheet, keeps it in one column,
     * limits its top to the range from expanded to collapsed, and picks where to settle on
     * release.
     */
    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return viewRef != null && viewRef.get() == child;
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            V child = viewRef == null ? null : viewRef.get();
            // Only the start of a drag is reported here; the end comes from startSettling when the
            // sheet is released.
            if (child != null && dragState == ViewDragHelper.STATE_DRAGGING) {
                setStateInternal(STATE_DRAGGING, child);
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            reportSlide(changedView, top);
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int target;
            // Flings faster than 1000 px/s (negative is upward) go one step past the half-expanded
            // line in the fling direction, and slower releases go to the nearest state. Example:
            // with halfExpandedTop 800, an upward fling at top 900 goes to half expanded, and at
            // top 700 it goes to expanded.
            if (yvel < -1000) {
                target = releasedChild.getTop() > halfExpandedTop ? STATE_HALF_EXPANDED : STATE_EXPANDED;
            } else if (yvel > 1000) {
                target = releasedChild.getTop() < halfExpandedTop ? STATE_HALF_EXPANDED : STATE_COLLAPSED;
            } else {
                target = nearestState(releasedChild.getTop());
            }
            @SuppressWarnings("unchecked")
            V child = (V) releasedChild;
            startSettling(child, target);
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Drags cannot hide the sheet: its top stays between expandedTop and collapsedTop.
            return Math.max(expandedTop, Math.min(top, collapsedTop));
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Horizontal moves are cancelled by keeping the current left.
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // Span of tops the sheet can be dragged across, e.g. 1200 - 600 = 600.
            return collapsedTop - expandedTop;
        }
    };

    /**
     * Advances the drag helper's settle once per frame. When the settle stops, it reports
     * targetState, but only if the state is still STATE_SETTLING and nothing such as a new drag
     * has replaced it.
     */
    private class SettleRunnable implements Runnable {
        private final V view;

        SettleRunnable(V view) {
            this.view = view;
        }

        @Override
        public void run() {
            if (dragHelper != null && dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this);
            } else if (state == STATE_SETTLING) {
                setStateInternal(targetState, view);
            }
        }
    }

    /**
     * Told about drags and moves of the sheet.
     */
    public abstract static class BottomSheetCallback {
        /**
         * newState is one of the STATE_ constants; refreshPosition is the sheet's top in pixels.
         */
        public abstract void onStateChanged(@NonNull View bottomSheet, int newState, int refreshPosition);

        /**
         * slideOffset is the sheet's top in pixels of the parent.
         */
        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);
    }
}
