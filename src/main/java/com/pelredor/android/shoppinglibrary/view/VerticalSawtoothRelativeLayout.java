/*
 * Draws a sawtooth strip down the left edge. onSizeChanged rebuilds the shared path for the new
 * height, and onDraw clips the canvas to that path and fills it with a fixed color.
 */
package com.pelredor.android.shoppinglibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class VerticalSawtoothRelativeLayout extends RelativeLayout {

    private Context mContext;
    private Paint mPaint;
    private Path mPath;
    /**
     * This is the tooth depth in pixels and also half a tooth's height. It must be nonzero,
     * because onSizeChanged divides by it.
     */
    private int count = 12;

    public VerticalSawtoothRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        // The path is rebuilt only in onSizeChanged, so a new count shows up after the next size
        // change.
        this.count = count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.clipPath(mPath, Region.Op.INTERSECT);
        super.onDraw(canvas);
        mPaint.setColor(Color.parseColor("#F65A41"));
        canvas.drawPath(mPath, mPaint);
        canvas.drawColor(Color.parseColor("#F65A41"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPath.reset();
        mPath.moveTo(0, 0);
        int y = 0;
        // Each pass adds one tooth 2*count tall, and the +1 lets the teeth run past the height.
        // With h=100 and count=12, 100/24+1=5 teeth reach y=120 before lineTo(0,h) brings the path
        // back.
        for (int i = 0; i < (h/(count*2)+1); i++) {
            mPath.lineTo(count, y += count);
            mPath.lineTo(0, y += count);
        }
        mPath.lineTo(0,h);
        mPath.close();
    }
}
