/*
 * Draws a row of five five-pointed stars. Each star is grey underneath and orange over the left
 * part given by the mark, so star i is filled by the part of starMark between i and i + 1. The
 * preferred size is an 18dp star with 4dp gaps. When the view gets less room, currentStarSize
 * shrinks the stars, and drawing and touch both use that same size so taps match what is drawn.
 * Every change of mark goes through setStarMark.
 */
package com.pelredor.android.shoppinglibrary.view.starrating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a mark from 0 to 5. A fractional mark fills part of a star unless integer
 * marks are on. While clickable, touching the bar sets the mark from the touch position.
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Starts at the full five stars.
     */
    private float starMark = STAR_COUNT;
    /**
     * Read by setStarMark for rounding and by onTouchEvent for the lowest mark a touch may set.
     */
    private boolean integerMark = true;
    private boolean clickAble = true;
    /**
     * Preferred star size and gap in pixels, set from 18dp and 4dp.
     */
    private float starSize;
    private float starSpacing;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        starSize = 18 * density;
        starSpacing = 4 * density;
        emptyPaint.setColor(Color.parseColor("#E5E5E5"));
        fillPaint.setColor(Color.parseColor("#F3B157"));
    }

    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
        // Applies the current mark again, so turning integer marks on rounds it at once: 3.2
        // becomes 4. Turning them off keeps the already rounded value.
        setStarMark(starMark);
    }

    /**
     * Clamped to 0..5; with integer marks on, a fraction is rounded up to the next whole star.
     */
    public void setStarMark(float mark) {
        // For example, 7 becomes 5, -1 becomes 0, and 2.1 becomes 3 when integer marks are on.
        float value = Math.max(0, Math.min(STAR_COUNT, mark));
        if (integerMark) {
            value = (float) Math.ceil(value);
        }
        starMark = value;
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars, four gaps and the padding: at density 2 that is 5 * 36 + 4 * 8 = 212 px wide
        // and 36 px high. resolveSize lets the parent's limits win.
        int width = (int) (starSize * STAR_COUNT + starSpacing * (STAR_COUNT - 1)) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float currentStarSize() {
        // Largest star that fits: the width left after padding and four gaps split five ways,
        // capped by the inner height and by the preferred size, and never below 0.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - starSpacing * (STAR_COUNT - 1)) / STAR_COUNT;
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0, Math.min(starSize, Math.min(byWidth, byHeight)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = currentStarSize();
        // No room for a star, so nothing is drawn.
        if (size <= 0) {
            return;
        }
        // Centres the row of stars vertically within the padding.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + starSpacing);
            buildStar(left, top, size);
            canvas.drawPath(starPath, emptyPaint);
            // Fill of star i: with mark 3.5, stars 0 to 2 get 1, star 3 gets 0.5 and star 4 gets
            // 0.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                // The clip keeps only the left part of the star for the fill paint; restore
                // removes the clip before the next star is drawn.
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Rebuilds the shared path as ten points 36 degrees apart, alternating between the outer
     * radius and an inner radius of 40% of it. The first angle is -90 degrees, so the star starts
     * at its top point.
     */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickAble) {
            // Not clickable: the base View handles the touch and the mark stays as it is.
            return super.onTouchEvent(event);
        }
        float size = currentStarSize();
        if (size <= 0) {
            // With no room, the touch is used up but the mark is left alone.
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // Each star counts together with the gap after it. With size 36, gap 8 and x =
                // 100, this gives star 2 and mark 2 + min(1, 12 / 36) = 2.33, which integer marks
                // round up to 3. A touch in a gap counts as a full star.
                int star = (int) (x / (size + starSpacing));
                float mark = star + Math.min(1, (x - star * (size + starSpacing)) / size);
                // A touch on the first star never clears the bar: at least one star stays.
                setStarMark(Math.max(integerMark ? 1 : 0.5f, mark));
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Calling performClick on lift lets click listeners and accessibility see the
                    // gesture as a click.
                    performClick();
                }
                return true;
            default:
                // Other actions, such as cancel, are used up without changing the mark.
                return true;
        }
    }
}
