/*
 * Clips the drawn image to the largest circle centered in the view by clipping the canvas before
 * the image is drawn; the background is drawn outside onDraw and stays unclipped.
 */
package com.pelredor.android.shoppinglibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView clipped to a circle (the largest one centered in the view), for avatars.
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * Reused across draws and reset each time rather than allocated in onDraw.
     */
    private final Path path = new Path();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before layout the size is 0 and no clip is set; e.g. a 200x100 view gets a circle at
        // (100, 50) with radius 50.
        if (width > 0 && height > 0) {
            path.reset();
            path.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
