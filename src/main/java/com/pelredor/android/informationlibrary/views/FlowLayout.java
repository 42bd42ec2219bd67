/*
 * Measures and positions its children in rows. onMeasure and onLayout walk the visible children
 * with the same wrap test and the same row limit, so the size it reports matches where children
 * land. onLayout relies on the child sizes set during onMeasure. Both passes cast each child's
 * params to MarginLayoutParams, which the generateLayoutParams and checkLayoutParams overrides
 * guarantee.
 */
package com.pelredor.android.informationlibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children (labels) out left to right and wraps to a new row when a row is full. With
 * setFlow(false) every child stays on one row. setMaxRows limits the rows shown; children that
 * would need a later row are not drawn. Children are 8dp apart unless a subclass gives another spacing.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Gap in pixels between neighbours on a row; verticalSpacing is the gap between rows.
     */
    private final int horizontalSpacing;
    private final int verticalSpacing;
    /**
     * When false, no child wraps, and a row wider than the view runs past its right edge.
     */
    private boolean flow = true;
    private int maxRows = Integer.MAX_VALUE;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 8);
    }

    /**
     * Both gaps use the dp value passed in, rounded to the nearest pixel: 8 dp at density 3 gives
     * 24.5, so 24.
     */
    protected FlowLayout(Context context, AttributeSet attrs, int defStyleAttr, int spacingDp) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalSpacing = (int) (spacingDp * density + 0.5f);
        verticalSpacing = (int) (spacingDp * density + 0.5f);
    }

    public void setFlow(boolean flow) {
        this.flow = flow;
        requestLayout();
    }

    public void setMaxRows(int maxRows) {
        // Zero or a negative count means no limit.
        this.maxRows = maxRows <= 0 ? Integer.MAX_VALUE : maxRows;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width gives unlimited room, so rows never wrap in that mode.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int rows = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedHeight = 0;
        int maxLineWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, getPaddingLeft() + getPaddingRight(), heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first visible child always opens row 1, even if it alone is wider than the room.
            if (rows == 0) {
                rows = 1;
            } else if (flow && lineWidth + horizontalSpacing + childWidth > available) {
                // At the row limit the loop stops, so the children left over add neither width nor
                // height.
                if (rows >= maxRows) {
                    break;
                }
                // Closing a row adds its tallest child plus one vertical gap.
                usedHeight += lineHeight + verticalSpacing;
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                rows++;
                lineWidth = 0;
                lineHeight = 0;
            }
            // No gap comes before the first child of a row.
            lineWidth += (lineWidth == 0 ? 0 : horizontalSpacing) + childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row is added without a trailing gap; with no visible children, only padding
        // remains.
        usedHeight += lineHeight;
        maxLineWidth = Math.max(maxLineWidth, lineWidth);

        // EXACTLY takes the given width. Otherwise the width is the widest row plus padding,
        // capped by an AT_MOST limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(maxLineWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Room comes from the final bounds, which match the measured width unless the parent lays
        // it out differently.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rows = 0;
        int lineHeight = 0;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Once full is set, every later child skips the wrap test and is hidden.
            if (!full) {
                if (rows == 0) {
                    rows = 1;
                } else if (flow && x - getPaddingLeft() + childWidth > available) {
                    if (rows >= maxRows) {
                        full = true;
                    } else {
                        rows++;
                        x = getPaddingLeft();
                        y += lineHeight + verticalSpacing;
                        lineHeight = 0;
                    }
                }
            }
            if (full) {
                // Beyond the last allowed row: laid out empty so it takes no space on screen.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // x moves past the child and the following gap, so the next wrap test includes that
            // gap.
            x += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Incoming margin params keep their margins; other params are converted with zero margins.
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // When a child is added with other params, ViewGroup converts them through
        // generateLayoutParams(LayoutParams), so the MarginLayoutParams casts in onMeasure and
        // onLayout hold.
        return p instanceof MarginLayoutParams;
    }
}
