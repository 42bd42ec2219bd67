/*
 * Builder gathers three settings and create() assembles the dialog in code, with no layout file: a
 * padded vertical panel on a rounded, mostly opaque black background, a 40 dp spinner, and the
 * message below it only when showing is on and the text is non-empty. The window background is
 * made transparent so only the rounded panel shows.
 */
package com.pelredor.android.informationlibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Spinner dialog shown while an upload or publish runs, with an optional message under the
 * spinner. Built with {@link Builder}; it can't be cancelled with the back key.
 */
public class LoadingDialog extends Dialog {

    /**
     * Private, so instances come only from Builder.create.
     */
    private LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void onBackPressed() {
        // The back key leaves the dialog open, even when outside touches may cancel it.
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean isShowMessage = true;
        /**
         * By default a set message shows and outside touches don't cancel.
         */
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            // Must come before setContentView; Android rejects window features requested after
            // content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            int padding = dp(20);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            // ARGB with alpha 0xCC, about 80% opaque, over black.
            background.setColor(0xCC000000);
            background.setCornerRadius(dp(8));
            layout.setBackground(background);

            ProgressBar progressBar = new ProgressBar(context);
            layout.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));

            if (isShowMessage && message != null && message.length() > 0) {
                TextView textView = new TextView(context);
                textView.setText(message);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = dp(10);
                layout.addView(textView, params);
            }

            dialog.setContentView(layout);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            dialog.setCancelable(false);
            // Passing true here also makes the dialog cancelable again, undoing the line above, so
            // the empty onBackPressed is what keeps the back key from closing it.
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            return dialog;
        }

        /**
         * Converts dp to pixels for the current density, truncating: 20 dp at density 2.0 gives 40
         * px, 8 dp at 1.5 gives 12 px.
         */
        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }
}
