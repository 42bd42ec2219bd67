package com.pelredor.six.userside.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Shows the time left as "mm:ss" and counts it down once a second after start(). When it reaches
 * 00:00 the OnTimeCompleteListener is called once.
 */
public class CountDownView extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remainSeconds;
    private boolean running;
    private OnTimeCompleteListener onTimeCompleteListener;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            remainSeconds--;
            showTime();
            if (remainSeconds <= 0) {
                running = false;
                if (onTimeCompleteListener != null) {
                    onTimeCompleteListener.onTimeComplete();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the time to count down from and shows it. A running countdown is stopped.
     */
    public void initTime(int minute, int second) {
        stop();
        remainSeconds = Math.max(0, minute * 60L + second);
        showTime();
    }

    /**
     * Starts counting down from the time given to initTime. Does nothing while already running or
     * when no time is left.
     */
    public void start() {
        if (running || remainSeconds <= 0) {
            return;
        }
        running = true;
        handler.postDelayed(ticker, 1000);
    }

    private void stop() {
        running = false;
        handler.removeCallbacks(ticker);
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener onTimeCompleteListener) {
        this.onTimeCompleteListener = onTimeCompleteListener;
    }

    private void showTime() {
        setText(String.format(Locale.getDefault(), "%02d:%02d", remainSeconds / 60, remainSeconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        // A view that left the window does not call back any more.
        stop();
        super.onDetachedFromWindow();
    }

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }
}
