// Stand-in for Android-PickerView 4 (com.bigkoo.pickerview, not served): a bottom dialog with cancel, title and submit over a row of wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {

    public static class Options {
        public String cancelText = "取消";
        public String submitText = "确定";
        public String titleText = "";
        public int cancelColor = 0xFF057DFF;
        public int submitColor = 0xFF057DFF;
        public int titleColor = Color.BLACK;
        public int titleSize = 18;
        public int contentTextSize = 18;
        public int textColorCenter = 0;
        public boolean outSideCancelable = true;
        public boolean cyclic = false;
    }

    protected final Context context;
    protected final Options options;
    protected final LinearLayout wheelsLayout;
    private final Dialog dialog;
    private final TextView submitView;

    protected BasePickerView(Context context, Options options) {
        this.context = context;
        this.options = options;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        TextView cancelView = new TextView(context);
        cancelView.setText(options.cancelText);
        cancelView.setTextColor(options.cancelColor);
        cancelView.setPadding(padding, padding, padding, padding);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView titleView = new TextView(context);
        titleView.setText(options.titleText);
        titleView.setTextColor(options.titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.titleSize);
        titleView.setGravity(Gravity.CENTER);
        submitView = new TextView(context);
        submitView.setText(options.submitText);
        submitView.setTextColor(options.submitColor);
        submitView.setPadding(padding, padding, padding, padding);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dismiss();
            }
        });
        topBar.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(submitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(Gravity.CENTER);
        root.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected abstract void onSubmit(View submitView);

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        // Blocking descendant focus keeps NumberPicker's inner text field from taking focus and
        // raising the keyboard; the library's wheels have no text field.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(options.cyclic);
        // NumberPicker.setTextSize and setTextColor exist only from API 29, so on older devices
        // the wheels keep the platform's text size and colour, whereas the library applies
        // contentTextSize and textColorCenter on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                    context.getResources().getDisplayMetrics()));
            if (options.textColorCenter != 0) {
                wheel.setTextColor(options.textColorCenter);
            }
        }
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
