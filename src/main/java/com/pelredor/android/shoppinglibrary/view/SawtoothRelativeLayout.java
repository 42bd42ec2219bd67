/*
 * Fills the view with one color down to a sawtooth bottom edge. onSizeChanged rebuilds the outline
 * path whenever the size changes, and onDraw fills it with the current color before the children
 * are drawn over it. setColor only stores the color and requests a redraw.
 */
package com.pelredor.android.shoppinglibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout filled with one color whose bottom edge is cut into sawteeth. The children are
 * drawn over the fill.
 */
public class SawtoothRelativeLayout extends RelativeLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int color = Color.WHITE;
    /**
     * Tooth height, and half a tooth's width, in pixels: 4dp.
     */
    private float tooth;

    public SawtoothRelativeLayout(Context context) {
        this(context, null);
    }

    public SawtoothRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SawtoothRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
        tooth = 4 * context.getResources().getDisplayMetrics().density;
        // A ViewGroup skips onDraw unless told otherwise.
        setWillNotDraw(false);
    }

    public void setColor(int color) {
        this.color = color;
        // The path is unchanged; only the fill color used in onDraw changes.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPath.reset();
        // A view no taller than one tooth keeps an empty path and draws nothing.
        if (w <= 0 || h <= tooth) {
            return;
        }
        mPath.moveTo(0, 0);
        mPath.lineTo(w, 0);
        mPath.lineTo(w, h - tooth);
        // Walks right to left, each tooth reaching down to h and back up to h - tooth over 2*tooth
        // of width. E.g. w = 10, tooth = 4: tip at (6, h), back at (2, h-4), then both steps clamp
        // to x = 0, ending at (0, h) and (0, h-4).
        float x = w;
        while (x > 0) {
            mPath.lineTo(Math.max(x - tooth, 0), h);
            x -= tooth * 2;
            mPath.lineTo(Math.max(x, 0), h - tooth);
        }
        mPath.lineTo(0, h - tooth);
        mPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Runs before the children draw, so the fill sits behind them.
        super.onDraw(canvas);
        mPaint.setColor(color);
        canvas.drawPath(mPath, mPaint);
    }
}
