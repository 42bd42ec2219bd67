/*
 * Draws a vertical column of index labels, "定位" then A to Z, in equal slots over the padded
 * height, and maps each touch to the slot under the finger. While the finger is down the view
 * tints its background, highlights the chosen label, shows it in an optional overlay and reports
 * each new label once to the listener. Lifting or cancelling clears all of that. Measuring asks
 * for one text line per label, so the column fits without overlap when the parent allows it.
 */
package com.pelredor.android.shoppinglibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical index of the city list: "定位" for the located city, then A to Z. Touching or dragging
 * over a letter shows it in the overlay and reports it; lifting the finger hides the overlay.
 */
public class ShopSideLetterBar extends View {
    public static final String LOCATE = "定位";
    private static final String[] LETTERS = {LOCATE, "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Index of the highlighted label in LETTERS, or -1 when no finger is down.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showBg = false;
    private OnLetterChangedListener onLetterChangedListener;
    private TextView overlay;

    public ShopSideLetterBar(Context context) {
        this(context, null);
    }

    public ShopSideLetterBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopSideLetterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The overlay shows the letter under the finger while it is down.
     */
    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
        if (overlay != null) {
            overlay.setVisibility(GONE);
        }
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The widest label, "定位", sets the minimum width, plus the padding and 8dp of room.
        int minWidth = (int) (paint.measureText(LOCATE) + getPaddingLeft() + getPaddingRight() + 8 * getResources().getDisplayMetrics().density);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // One font line height per label, 27 in all, plus the vertical padding; resolveSize lets
        // an exact parent size, or a smaller limit, win.
        int minHeight = (int) ((fm.descent - fm.ascent) * LETTERS.length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(minWidth, widthMeasureSpec), resolveSize(minHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBg) {
            canvas.drawColor(Color.parseColor("#1A000000"));
        }
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float singleHeight = height / (float) LETTERS.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#F65A41") : Color.parseColor("#666666"));
            // Centres each label in its slot: subtracting half of ascent plus descent from the
            // slot centre puts the middle of the text there, because ascent is negative.
            float y = getPaddingTop() + singleHeight * i + singleHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return false;
        }
        // Maps the touch to a slot; with 540px of content height each of the 27 slots is 20px, so
        // a touch 45px below the top padding gives 45 / 540 * 27 = 2.25, which is index 2, "B".
        int index = (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        // A drag above or below the column is clamped to the first or last label, so the drag
        // keeps reporting an edge label.
        if (index < 0) {
            index = 0;
        } else if (index >= LETTERS.length) {
            index = LETTERS.length - 1;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                showBg = true;
                // Only a change of slot notifies the listener and updates the overlay, so a drag
                // within one slot does not repeat the callback.
                if (index != choose) {
                    choose = index;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(LETTERS[index]);
                    }
                    if (overlay != null) {
                        overlay.setText(LETTERS[index]);
                        overlay.setVisibility(VISIBLE);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showBg = false;
                choose = -1;
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                invalidate();
                return true;
        }
        return true;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
