/*
 * Snap helper for RecyclerViews with a LinearLayoutManager that snaps the first visible item's
 * start to the list's padded start edge. findSnapView picks the first or second visible item, and
 * calculateDistanceToFinalSnap returns the scroll needed to bring that item's start to the edge.
 * Orientation helpers are cached and rebuilt only when the layout manager changes. Other layout
 * managers keep the centered snapping of LinearSnapHelper.
 */
package com.pelredor.android.shoppinglibrary.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps the item nearest the start edge of the list to that edge, instead of to the center.
 */
public class StartSnapHelper extends LinearSnapHelper {
    /**
     * Cached per layout manager; the getters recreate them when a different manager is passed.
     */
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHorizontalHelper(layoutManager);
            // Positive scrolls forward; e.g. a child starting at 30px with 10px start padding
            // needs 20px, and one starting at -50 needs -60.
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        if (layoutManager.canScrollVertically()) {
            OrientationHelper helper = getVerticalHelper(layoutManager);
            out[1] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            // Non-linear managers fall back to the parent's centered snapping.
            return super.findSnapView(layoutManager);
        }
        OrientationHelper helper = layoutManager.canScrollHorizontally()
                ? getHorizontalHelper(layoutManager) : getVerticalHelper(layoutManager);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int firstChild = linearLayoutManager.findFirstVisibleItemPosition();
        // An empty list has no first visible position and so no snap.
        if (firstChild == RecyclerView.NO_POSITION) {
            return null;
        }
        // At the end of the list the last item is already fully shown; snapping back would hide it.
        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            return null;
        }
        View child = layoutManager.findViewByPosition(firstChild);
        if (child == null) {
            return null;
        }
        // More than half of the first item visible: snap to it, otherwise to the next one.
        if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2
                && helper.getDecoratedEnd(child) > 0) {
            return child;
        }
        // May be null when the next item is not laid out, in which case no snap happens.
        return layoutManager.findViewByPosition(firstChild + 1);
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        // Rebuilt when missing or bound to another layout manager, so a swapped manager is never
        // measured with stale helpers.
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
