/*
 * The Builder keeps row names and their listeners in two parallel lists. In create it builds a
 * vertical list of white rows on a grey background, followed by a fixed cancel row. Each row's
 * click calls its listener with the dialog and the row's position in addSheet order, or dismisses
 * the dialog when the listener is null. The window is then made transparent, full-width and
 * bottom-aligned.
 */
package com.pelredor.android.informationlibrary.views.ielse;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Action sheet at the bottom of the screen: one row per sheet added to the Builder and a cancel
 * row. Tapping a row calls its listener with the dialog and the row's index.
 */
public class SheetDialog extends Dialog {

    /**
     * Private, so dialogs come only from Builder.create.
     */
    private SheetDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> names = new ArrayList<>();
        private final List<DialogInterface.OnClickListener> listeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addSheet(String name, DialogInterface.OnClickListener listener) {
            names.add(name);
            listeners.add(listener);
            return this;
        }

        public SheetDialog create() {
            final SheetDialog dialog = new SheetDialog(context);
            // The title feature has to be requested before setContentView, which runs later in
            // this method.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // This grey shows through the 1 px gaps between rows as dividers, and in the gap above
            // the cancel row.
            layout.setBackgroundColor(0xFFF2F2F2);

            for (int i = 0; i < names.size(); i++) {
                // Copied into a final local so that each click handler keeps its own index.
                final int which = i;
                final DialogInterface.OnClickListener listener = listeners.get(i);
                TextView row = createRow(names.get(i));
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When a listener is set the dialog stays open, and the listener has to
                        // dismiss it.
                        if (listener != null) {
                            listener.onClick(dialog, which);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Raw pixels, not dp, so the divider stays one pixel on every screen.
                params.bottomMargin = 1;
                layout.addView(row, params);
            }

            // The cancel row has no index and no listener; it only dismisses.
            TextView cancel = createRow("取消");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cancelParams.topMargin = dp(6);
            layout.addView(cancel, cancelParams);

            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                // Drops the default dialog frame so the rows' colours reach the window edges;
                // getWindow is null-checked before use.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        private TextView createRow(String text) {
            TextView row = new TextView(context);
            row.setText(text);
            row.setGravity(Gravity.CENTER);
            row.setTextColor(Color.parseColor("#333333"));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setBackgroundColor(Color.WHITE);
            row.setPadding(0, dp(14), 0, dp(14));
            return row;
        }

        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }
}
