/*
 * Draws its image clipped to a rounded rectangle that covers the whole view. onSizeChanged
 * rebuilds the clip path each time the size changes, and onDraw clips the canvas to that path
 * around the normal ImageView drawing. The background is drawn outside onDraw, so it is not
 * clipped.
 */
package com.pelredor.android.informationlibrary.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * ImageView that draws its picture inside rounded corners, as used for article and goods covers
 * (6dp unless a subclass gives another radius).
 */
public class RoundImageView extends AppCompatImageView {

    private static final float CORNER_RADIUS_DP = 6f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float cornerRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, CORNER_RADIUS_DP);
    }

    /**
     * The radius is converted from dp to pixels once: 6 dp at density 3 gives 18 px.
     */
    protected RoundImageView(Context context, AttributeSet attrs, int defStyleAttr, float cornerRadiusDp) {
        super(context, attrs, defStyleAttr);
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadiusDp,
                context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        clipPath.reset();
        // The path spans the full view bounds, padding included, so the corners sit at the view's
        // edges.
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until the first size change the bounds are empty, so the image is drawn unclipped.
        if (bounds.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // save and restoreToCount keep the clip from reaching whatever is drawn after the image.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
