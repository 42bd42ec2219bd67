package com.pelredor.six.userside.servicGoodsPage;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * The paging logic of a PageContainer: the pages lie one below the other, each as high as the
 * container. Pulling up at the end of the first page shows the second one, pulling down at the
 * start of the second page goes back. OnPageChanged is told about each switch.
 */
public class PageBehavior {

    private final ViewGroup container;
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private OnPageChanged onPageChanged;

    private int currentPage;
    private float downY;
    private float lastY;
    private boolean dragging;

    public PageBehavior(ViewGroup container) {
        this.container = container;
        Context context = container.getContext();
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    public void setOnPageChanged(OnPageChanged onPageChanged) {
        this.onPageChanged = onPageChanged;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    private int pageCount() {
        return container.getChildCount();
    }

    private int pageHeight() {
        return container.getHeight();
    }

    /**
     * Shows the page with the given index, scrolling smoothly when smooth is true.
     */
    public void scrollToPage(int page, boolean smooth) {
        if (pageCount() == 0) {
            return;
        }
        page = Math.max(0, Math.min(page, pageCount() - 1));
        int targetY = page * pageHeight();
        int dy = targetY - container.getScrollY();
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        if (smooth && dy != 0) {
            scroller.startScroll(0, container.getScrollY(), 0, dy, 400);
            container.removeCallbacks(settleRunnable);
            ViewCompat.postOnAnimation(container, settleRunnable);
        } else {
            container.scrollTo(0, targetY);
        }
        int oldPage = currentPage;
        currentPage = page;
        if (oldPage != page && onPageChanged != null) {
            if (page > oldPage) {
                onPageChanged.toBottom();
            } else {
                onPageChanged.toTop();
            }
        }
    }

    /**
     * Moves the container along the running scroll, one animation frame at a time.
     */
    private final Runnable settleRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                container.scrollTo(scroller.getCurrX(), scroller.getCurrY());
                ViewCompat.postOnAnimation(container, this);
            }
        }
    };

    /**
     * Keeps the current page shown after the container changed its height.
     */
    public void onSizeChanged() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        container.scrollTo(0, currentPage * pageHeight());
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && canPage(dy)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle(0);
                }
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop && canPage(ev.getY() - downY)) {
                    dragging = true;
                }
                if (dragging) {
                    int delta = (int) (lastY - ev.getY());
                    int maxY = (pageCount() - 1) * pageHeight();
                    int newY = Math.max(0, Math.min(container.getScrollY() + delta, maxY));
                    container.scrollTo(0, newY);
                }
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (dragging) {
                    settle(velocity);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * A finger moving up (dy < 0) at the end of a page leads to the next one, moving down at the
     * start of a page to the one before.
     */
    private boolean canPage(float dy) {
        if (pageCount() < 2) {
            return false;
        }
        View page = container.getChildAt(currentPage);
        if (dy < 0) {
            return currentPage < pageCount() - 1 && !canScroll(page, 1);
        }
        return currentPage > 0 && !canScroll(page, -1);
    }

    /**
     * Whether the view or one of its shown descendants can still scroll in the direction.
     */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void settle(float velocityY) {
        int height = pageHeight();
        if (height == 0) {
            return;
        }
        int offset = container.getScrollY() - currentPage * height;
        int target = currentPage;
        if (velocityY < -minFlingVelocity || offset > height / 5) {
            target = currentPage + 1;
        } else if (velocityY > minFlingVelocity || offset < -height / 5) {
            target = currentPage - 1;
        }
        scrollToPage(target, true);
    }

    /**
     * Told when the container switched to the page below (toBottom) or back up (toTop).
     */
    public interface OnPageChanged {
        void toTop();

        void toBottom();
    }
}
