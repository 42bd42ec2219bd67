/*
 * Builds a dialog entirely in code and pins it full width to the bottom of the screen. A bar holds
 * cancel, a title and confirm, and below it sit two NumberPicker wheels for width and height. Both
 * wheels run from MIN_CM to MAX_CM and start at 100. All dp sizes are turned into pixels with the
 * screen density read in createContent.
 */
package com.pelredor.android.shoppinglibrary.view.popwindow;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * Bottom dialog for a custom size: width and height in centimetres, each on its own wheel.
 * "确定" and "取消" both close it.
 */
public class PickerViewDialogFragment extends DialogFragment {
    /**
     * Bounds shared by both wheels, in centimetres; a wheel's start value has to lie between them.
     */
    private static final int MIN_CM = 10;
    private static final int MAX_CM = 500;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // Must come before setContentView, which would throw if a window feature were requested
        // after it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContent());
        Window window = dialog.getWindow();
        // getWindow may return null, so gravity and size are set only when a window exists. Bottom
        // gravity with full width and content height makes a sheet along the bottom edge.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private View createContent() {
        // Turns dp into pixels, with the fraction cut off: the 44dp bar at density 2 is 88 px
        // high.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getActivity());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int barHeight = (int) (44 * density);
        TextView cancel = barButton("取消", "#999999", density);
        TextView title = new TextView(getActivity());
        title.setText("自定义尺寸（厘米）");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        TextView confirm = barButton("确定", "#F65A41", density);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        // Width 0 with weight 1 gives the title all the space left between the two buttons, which
        // keep their text width.
        bar.addView(title, new LinearLayout.LayoutParams(0, barHeight, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.setGravity(Gravity.CENTER);
        NumberPicker widthPicker = picker(100);
        NumberPicker heightPicker = picker(100);
        wheels.addView(label("宽"), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Both wheels have width 0 and weight 1, so each takes half the space the two labels
        // leave.
        wheels.addView(widthPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(label("高"), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheels.addView(heightPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        int padding = (int) (16 * density);
        // No top padding, so the wheels sit right under the bar.
        wheels.setPadding(padding, 0, padding, padding);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        cancel.setOnClickListener(close);
        confirm.setOnClickListener(close);
        return root;
    }

    /**
     * Makes a bar button with centred 15sp text in the given hex colour and 16dp padding at each
     * side. Its height comes from the layout params the caller passes.
     */
    private TextView barButton(String text, String color, float density) {
        TextView button = new TextView(getActivity());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor(color));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = (int) (16 * density);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }

    /**
     * Label for a wheel. The caller gives it wrap-content size, so it takes no weight from the
     * wheels.
     */
    private TextView label(String text) {
        TextView label = new TextView(getActivity());
        label.setText(text);
        label.setTextColor(Color.parseColor("#333333"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return label;
    }

    /**
     * Wheel over MIN_CM..MAX_CM that starts at value. With wrapping off, scrolling stops at each
     * end instead of passing from 500 to 10.
     */
    private NumberPicker picker(int value) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(MIN_CM);
        picker.setMaxValue(MAX_CM);
        picker.setValue(value);
        picker.setWrapSelectorWheel(false);
        return picker;
    }
}
