/*
 * Collects up to six decimal digits into a buffer and draws them as a row of six outlined boxes,
 * with one filled dot per digit. A keypad outside the view feeds it through addNumber and
 * deleteNumber, clearPassword empties it, and each change triggers a redraw. When a call to
 * addNumber brings the count to six, the registered InputCallBack receives the full string.
 * Further digits are dropped until the buffer is cleared or shortened.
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
 * Six boxes for a payment password, with a dot for every digit entered. Digits come from
 * addNumber (the keyboard of PayFragment); when the sixth arrives InputCallBack.onInputFinish gets
 * the whole password.
 */
public class PayPwdView extends View {

    public static final int PASSWORD_LENGTH = 6;

    /**
     * Holds only the characters '0' to '9', never more than PASSWORD_LENGTH of them; onDraw reads
     * its length to know how many dots to draw.
     */
    private final StringBuilder password = new StringBuilder();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private InputCallBack inputCallBack;

    public PayPwdView(Context context) {
        this(context, null);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPwdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#cccccc"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.BLACK);
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    /**
     * Adds one digit. Input beyond six digits is ignored.
     */
    public void addNumber(String number) {
        // Once the buffer is full nothing is appended and the callback is not fired again, so
        // onInputFinish runs only on the call that supplies the sixth digit.
        if (number == null || password.length() >= PASSWORD_LENGTH) {
            return;
        }
        // A string with several characters is taken one digit at a time and other characters are
        // skipped; for example, with four digits stored, "7a89" adds 7 and 8, then stops at six
        // and leaves 9 unused.
        for (int i = 0; i < number.length() && password.length() < PASSWORD_LENGTH; i++) {
            char c = number.charAt(i);
            if (c >= '0' && c <= '9') {
                password.append(c);
            }
        }
        invalidate();
        if (password.length() == PASSWORD_LENGTH && inputCallBack != null) {
            inputCallBack.onInputFinish(password.toString());
        }
    }

    /**
     * Removes the last digit.
     */
    public void deleteNumber() {
        // An empty buffer is left as it is and no redraw is requested.
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            invalidate();
        }
    }

    public void clearPassword() {
        password.setLength(0);
        invalidate();
    }

    public String getPassword() {
        return password.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit from the parent, each box gets 48 dp, so the six boxes make 288 dp.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (PASSWORD_LENGTH * 48 * getResources().getDisplayMetrics().density);
        }
        // Height is one box width plus vertical padding, so the boxes come out square; for
        // example, 300 px wide with no padding gives a 50 px cell and a 50 px tall view. An exact
        // height from the parent overrides this.
        int cell = (width - getPaddingLeft() - getPaddingRight()) / PASSWORD_LENGTH;
        int height = cell + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = width / PASSWORD_LENGTH;
        float half = borderPaint.getStrokeWidth() / 2;
        // The border is inset by half the stroke width because the stroke is centred on the path
        // and would otherwise be clipped at the view's edges.
        rect.set(left + half, top + half, left + width - half, top + height - half);
        canvas.drawRect(rect, borderPaint);
        // Five divider lines, each at i times the cell width, split the frame into six boxes.
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            float x = left + cell * i;
            canvas.drawLine(x, top, x, top + height, borderPaint);
        }
        // The dot radius is one eighth of the smaller of box width and height, for example 6.25 px
        // for a 50 px box; dot i is centred in box i.
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < password.length(); i++) {
            canvas.drawCircle(left + cell * i + cell / 2, top + height / 2, radius, dotPaint);
        }
    }

    /**
     * Gets the six-digit password once it is complete.
     */
    public interface InputCallBack {
        void onInputFinish(String result);
    }
}
