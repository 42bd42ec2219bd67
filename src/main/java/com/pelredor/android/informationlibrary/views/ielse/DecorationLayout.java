/*
 * Builds two white labels in code and places them in this FrameLayout: a close mark at the top
 * start and a page label at the top centre. A click on the close mark is passed to the
 * ImageWatcherHelper given through attachImageWatcher. Each selected page sets the label to its
 * one-based number, and until then the label is empty.
 */
package com.pelredor.android.informationlibrary.views.ielse;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.ielse.imagewatcher.ImageWatcherHelper;

/**
 * Layer drawn over the picture viewer: a close button at the top left and, once the user pages,
 * the number of the picture shown at the top centre.
 */
public class DecorationLayout extends FrameLayout implements ViewPager.OnPageChangeListener {

    private final TextView closeView;
    private final TextView indexView;
    /**
     * Null until attachImageWatcher runs, so before that the close mark ignores clicks.
     */
    private ImageWatcherHelper iwHelper;

    public DecorationLayout(Context context) {
        this(context, null);
    }

    public DecorationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 14 dp in pixels, used as padding on both labels so each view is larger than its text; at
        // density 2 this is 28.
        int padding = dp(14);

        closeView = new TextView(context);
        closeView.setText("✕");
        closeView.setTextColor(Color.WHITE);
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        closeView.setPadding(padding, padding, padding, padding);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iwHelper != null) {
                    iwHelper.handleBackPressed();
                }
            }
        });
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        indexView = new TextView(context);
        indexView.setTextColor(Color.WHITE);
        indexView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        indexView.setPadding(padding, padding, padding, padding);
        addView(indexView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * The viewer this layer belongs to; its close button hides that viewer.
     */
    public void attachImageWatcher(ImageWatcherHelper iwHelper) {
        this.iwHelper = iwHelper;
        // Clears any number left from an earlier use, so nothing shows before the first page is
        // selected.
        indexView.setText("");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages are counted from zero, so position 0 shows 1. This runs only when the layer is
        // registered as a page change listener.
        indexView.setText(String.valueOf(position + 1));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
