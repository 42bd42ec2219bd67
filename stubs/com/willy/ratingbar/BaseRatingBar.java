// Stand-in for SimpleRatingBar (not served): a row of stars holding a rating. Touching a star sets the rating (unless
// the bar is an indicator); every change, by touch or setRating, is reported to the OnRatingChangeListener.
// From layouts it reads android:numStars, android:rating, android:stepSize and android:isIndicator.
package com.willy.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

public class BaseRatingBar extends View {
    private static final int[] ATTRS = sortedAttrs();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private int mNumStars = 5;
    private float mRating;
    private float mStepSize = 1f;
    private boolean mIsIndicator;
    private OnRatingChangeListener mListener;

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        if (attrs != null) {
            // Values are read from the platform android:numStars, android:rating, android:stepSize
            // and android:isIndicator attributes. The library reads its own srb_-prefixed
            // attributes (such as srb_numStars and srb_rating), so a layout that sets only those
            // keeps the defaults here.
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            mNumStars = Math.max(1, a.getInt(index(android.R.attr.numStars), mNumStars));
            mStepSize = a.getFloat(index(android.R.attr.stepSize), mStepSize);
            mIsIndicator = a.getBoolean(index(android.R.attr.isIndicator), false);
            mRating = clamp(a.getFloat(index(android.R.attr.rating), 0f));
            a.recycle();
        }
    }

    private static int[] sortedAttrs() {
        int[] attrs = {android.R.attr.numStars, android.R.attr.rating, android.R.attr.stepSize, android.R.attr.isIndicator};
        Arrays.sort(attrs);
        return attrs;
    }

    private static int index(int attr) {
        return Arrays.binarySearch(ATTRS, attr);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    public void setRating(float rating) {
        rating = clamp(rating);
        if (rating == mRating) {
            return;
        }
        mRating = rating;
        invalidate();
        if (mListener != null) {
            mListener.onRatingChange(this, mRating);
        }
    }

    public float getRating() {
        return mRating;
    }

    private float clamp(float rating) {
        return Math.max(0f, Math.min(mNumStars, rating));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIsIndicator || !isEnabled() || !isClickable()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float starWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) mNumStars;
                if (starWidth > 0) {
                    float raw = (event.getX() - getPaddingLeft()) / starWidth;
                    float step = mStepSize > 0 ? mStepSize : 1f;
                    setRating(Math.max(step, (float) Math.ceil(raw / step) * step));
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (24 * getResources().getDisplayMetrics().density);
        int width = star * mNumStars + getPaddingLeft() + getPaddingRight();
        int height = star + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Stars are drawn as paths in fixed grey and amber, and no star drawables are used. The
     * library takes its star images from its srb_drawableFilled and srb_drawableEmpty attributes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float starWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) mNumStars;
        float size = Math.min(starWidth, getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        for (int i = 0; i < mNumStars; i++) {
            float cx = getPaddingLeft() + starWidth * (i + 0.5f);
            float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
            buildStar(cx, cy, size * 0.45f);
            mPaint.setColor(0xFFDDDDDD);
            canvas.drawPath(mStar, mPaint);
            float fill = Math.max(0f, Math.min(1f, mRating - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(cx - size / 2f, 0, cx - size / 2f + size * fill, getHeight());
                mPaint.setColor(0xFFFFB400);
                canvas.drawPath(mStar, mPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        mStar.reset();
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }
}
