/*
 * Draws a grey ring, a red arc over it for the current progress, and the percentage as centred
 * text. The progress value stays between 0 and 100 and is read and written under the object's
 * lock. setProgress uses postInvalidate, so it can schedule a redraw from a thread other than the
 * UI thread.
 */
package com.pelredor.six.userside.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the progress (0 to 100) and shows the percentage
 * in its middle. setProgress may be called from any thread.
 */
public class RoundProgressBar extends View {

    private static final int MAX = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(5 * density);
        ringPaint.setColor(Color.parseColor("#e5e5e5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(5 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#f23030"));
        textPaint.setColor(Color.parseColor("#f23030"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Values below 0 count as 0 and above 100 as 100.
     */
    public synchronized void setProgress(int progress) {
        // The value is clamped first, so 150 becomes 100 and -3 becomes 0, and onDraw never sweeps
        // past a full circle or backwards.
        this.progress = Math.max(0, Math.min(MAX, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius leaves one full stroke width from the nearer edge; in a 100 by 80 px view
        // with a 10 px stroke it is 30 px. A view too small for that draws nothing at all.
        float radius = Math.min(cx, cy) - stroke;
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // Progress is read once through the synchronized getter, so the arc and the text show the
        // same value even if setProgress runs on another thread meanwhile.
        int current = getProgress();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The arc starts at -90 degrees, which is the top, and sweeps 3.6 degrees per percent, so
        // 25 gives a quarter circle.
        canvas.drawArc(oval, -90, 360f * current / MAX, false, progressPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative and descent is positive, so subtracting half their sum moves the
        // baseline down until the glyphs sit vertically centred on cy.
        canvas.drawText(current + "%", cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
