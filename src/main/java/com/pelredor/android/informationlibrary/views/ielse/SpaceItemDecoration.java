/*
 * Reserves a gap below each item whose adapter position is before the last. When the colour has
 * alpha, it also paints that gap across the list's inner width. setSpace converts dp to pixels
 * with the density read at construction.
 */
package com.pelredor.android.informationlibrary.views.ielse;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap of setSpace dp under every row of a vertical list except the last, filled with
 * setSpaceColor (transparent by default).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Gap in pixels; it stays zero until setSpace runs, which means no gap and no drawing.
     */
    private int space;

    public SpaceItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.TRANSPARENT);
    }

    public SpaceItemDecoration setSpace(int spaceDp) {
        // Truncated after adding 0.5: 10 dp at density 1.5 gives (int) 15.5 = 15.
        this.space = (int) (spaceDp * density + 0.5f);
        return this;
    }

    public SpaceItemDecoration setSpaceColor(int color) {
        paint.setColor(color);
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // With 5 items, positions 0 to 3 get the gap and position 4 doesn't; views without a
        // position get none.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.set(0, 0, 0, space);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (space <= 0 || paint.getAlpha() == 0) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Skips the same items that getItemOffsets gave no gap.
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the translation keeps the painted gap under a row while that row animates.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + space, paint);
        }
    }
}
