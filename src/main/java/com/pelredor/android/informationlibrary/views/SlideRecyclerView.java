/*
 * Lets the user drag a row sideways to expose the last child of its item view. On ACTION_DOWN,
 * onInterceptTouchEvent picks the touched row as flingView and reads its menu width. A horizontal
 * move then sets isSlide and takes over the gesture. After that, onTouchEvent scrolls the row and,
 * on release, starts a Scroller animation to fully open or closed, which computeScroll steps frame
 * by frame. One VelocityTracker, created on demand, collects the events for both methods.
 */
package com.pelredor.android.informationlibrary.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * RecyclerView whose rows slide left to uncover a menu. A row's menu is the last child of its
 * item view (e.g. a delete button placed after the content); a row without one doesn't slide.
 * Only one row is open at a time, and closeMenu() slides it back.
 */
public class SlideRecyclerView extends RecyclerView {

    /**
     * Pixels per second. A faster horizontal fling decides open or closed whatever the row's
     * position.
     */
    private static final int SNAP_VELOCITY = 600;

    private final int touchSlop;
    private final Scroller scroller;
    /**
     * A single hit rectangle reused on every touch instead of allocating a new one.
     */
    private final Rect touchFrame = new Rect();
    private VelocityTracker velocityTracker;

    /**
     * The row being dragged or left open. Its scrollX is how far it has slid: 0 when closed,
     * menuWidth when fully open.
     */
    private ViewGroup flingView;
    private int menuWidth;
    /**
     * X of the previous event, used for per-move deltas; firstX and firstY hold where the gesture
     * began.
     */
    private int lastX;
    private int firstX;
    private int firstY;
    /**
     * Set once a drag becomes a slide; cleared on release.
     */
    private boolean isSlide;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        // Every intercepted event is fed to the velocity tracker.
        obtainVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A finger going down during the settle animation stops it where it is, so the row
                // can be caught mid-slide.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    if (flingView != null) {
                        flingView.scrollTo(scroller.getCurrX(), 0);
                    }
                }
                firstX = lastX = x;
                firstY = y;
                // Adapter position of the visible child under the finger, or NO_POSITION over
                // empty space.
                int position = pointToPosition(x, y);
                if (position != NO_POSITION) {
                    ViewGroup touched = menuRowAt(position);
                    if (flingView != null && flingView != touched && flingView.getScrollX() != 0) {
                        // Touching another row closes the open one.
                        closeMenu();
                    }
                    flingView = touched;
                    // The menu width is the last child's laid-out width. Rows with one child get 0
                    // and never slide.
                    menuWidth = touched == null ? 0 : touched.getChildAt(touched.getChildCount() - 1).getWidth();
                } else {
                    // A touch outside any row closes the open one and forgets it.
                    closeMenu();
                    flingView = null;
                    menuWidth = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Computed in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = Math.abs(velocityTracker.getXVelocity());
                float yVelocity = Math.abs(velocityTracker.getYVelocity());
                // The move counts as horizontal when the x travel reaches the touch slop and beats
                // the y travel: dx 20 and dy 5 with a slop of 16 qualify.
                boolean horizontal = Math.abs(x - firstX) >= touchSlop && Math.abs(x - firstX) > Math.abs(y - firstY);
                // A fast, mostly horizontal fling also qualifies before the slop is reached.
                // Returning true sends the rest of the gesture to onTouchEvent.
                if (flingView != null && menuWidth > 0 && (horizontal || xVelocity >= SNAP_VELOCITY && xVelocity > yVelocity)) {
                    isSlide = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                break;
        }
        // Otherwise RecyclerView decides, which keeps vertical scrolling working.
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (isSlide && flingView != null && menuWidth > 0) {
            int x = (int) e.getX();
            obtainVelocity(e);
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // A finger moving left gives a positive dx, which slides the row further open.
                    int dx = lastX - x;
                    // Clamped to 0..menuWidth: at scrollX 100 with a 150 px menu, a 70 px drag
                    // left gives 170, clamped to 150.
                    int target = Math.max(0, Math.min(menuWidth, flingView.getScrollX() + dx));
                    flingView.scrollTo(target, 0);
                    lastX = x;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    int scrollX = flingView.getScrollX();
                    velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = velocityTracker.getXVelocity();
                    boolean open;
                    // Negative velocity means a leftward fling, which opens the row; a rightward
                    // fling closes it.
                    if (xVelocity < -SNAP_VELOCITY) {
                        open = true;
                    } else if (xVelocity > SNAP_VELOCITY) {
                        open = false;
                    } else {
                        // A slow release snaps to the nearer end. With a 150 px menu the threshold
                        // is 75, so 80 px opens and 70 closes.
                        open = scrollX >= menuWidth / 2;
                    }
                    int end = open ? menuWidth : 0;
                    // The duration in ms equals the distance in pixels, so a 70 px return takes 70
                    // ms.
                    scroller.startScroll(scrollX, 0, end - scrollX, 0, Math.abs(end - scrollX));
                    // The redraw calls computeScroll, which moves the row one step.
                    invalidate();
                    isSlide = false;
                    releaseVelocity();
                    break;
            }
            // During a slide every event is consumed, so the list does not scroll at the same
            // time.
            return true;
        }
        // A plain tap on an open row closes it rather than acting on it.
        if (e.getAction() == MotionEvent.ACTION_UP && flingView != null && flingView.getScrollX() != 0
                && Math.abs((int) e.getX() - firstX) < touchSlop) {
            closeMenu();
        }
        releaseVelocity();
        return super.onTouchEvent(e);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation ends, which stops the invalidate
        // loop.
        if (scroller.computeScrollOffset() && flingView != null) {
            flingView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Slides the open row back so its menu is hidden again.
     */
    public void closeMenu() {
        // Shuts the row at once, without animation, after stopping any running settle.
        if (flingView != null && flingView.getScrollX() != 0) {
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            flingView.scrollTo(0, 0);
        }
    }

    private ViewGroup menuRowAt(int position) {
        LayoutManager manager = getLayoutManager();
        if (manager == null) {
            return null;
        }
        View view = manager.findViewByPosition(position);
        // Only item views with at least two children qualify; the last child is the menu.
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 1) {
            return (ViewGroup) view;
        }
        return null;
    }

    private int pointToPosition(int x, int y) {
        LayoutManager manager = getLayoutManager();
        if (manager == null) {
            return NO_POSITION;
        }
        // Searched from the top-most child down, so where children overlap, the one drawn last
        // wins.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                child.getHitRect(touchFrame);
                if (touchFrame.contains(x, y)) {
                    // Can be NO_POSITION for a child that has no adapter position, such as one
                    // being removed.
                    return getChildAdapterPosition(child);
                }
            }
        }
        return NO_POSITION;
    }

    private void obtainVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void releaseVelocity() {
        if (velocityTracker != null) {
            // recycle hands the tracker back to the system, and the field is nulled so the next
            // event obtains a fresh one.
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
