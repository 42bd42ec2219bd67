/*
 * Measures and places the non-GONE children, up to nine, in rows of three equal squares separated
 * by 3 dp, and the height follows from the row count. Children past the ninth are not measured and
 * are laid out with zero size, and GONE children take no cell. The ImageLoader interface is
 * declared alongside.
 */
package com.pelredor.android.informationlibrary.views.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Square cells, three per row, for at most nine child views (normally pictures). An
 * {@link ImageLoader} says how a picture url is put into a cell.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    private final int gridSpacing;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridSpacing = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Full width including padding; cellSize takes the padding off.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = shownCount();
        if (count == 0) {
            setMeasuredDimension(width, getPaddingTop() + getPaddingBottom());
            return;
        }
        int cell = cellSize(width);
        int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        // Counts visible children, so the nine-item limit applies to what is shown rather than to
        // child indices.
        int shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (shown < MAX_COUNT) {
                child.measure(childSpec, childSpec);
            }
            shown++;
        }
        int rows = (count + COLUMNS - 1) / COLUMNS;
        // Example: 320 px, no padding and a spacing of 8 give cells of 101 px, and five children
        // make 2 rows, so 2 * 101 + 8 = 210 px.
        setMeasuredDimension(width, rows * cell + (rows - 1) * gridSpacing + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        int shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (shown >= MAX_COUNT) {
                // A zero rectangle keeps extra children out of the grid.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // The position comes from the shown count, so a GONE child leaves no hole.
            int left = getPaddingLeft() + (shown % COLUMNS) * (cell + gridSpacing);
            int top = getPaddingTop() + (shown / COLUMNS) * (cell + gridSpacing);
            child.layout(left, top, left + cell, top + cell);
            shown++;
        }
    }

    private int shownCount() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                count++;
            }
        }
        return Math.min(count, MAX_COUNT);
    }

    private int cellSize(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // Clamped to zero so that padding or spacing wider than the view can't give a negative
        // size.
        return Math.max(0, (available - (COLUMNS - 1) * gridSpacing) / COLUMNS);
    }

    public interface ImageLoader {
        /**
         * Shows the picture at url in imageView.
         */
        void onDisplayImage(Context context, ImageView imageView, String url);

        /**
         * The cached picture of url, or null when there is none.
         */
        Bitmap getCacheImage(String url);
    }
}
