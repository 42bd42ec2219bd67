/*
 * Builds, entirely in code, the dialog asking whether to leave the pay screen, with a title, a
 * timeout message, a hairline and a two-button row. getInstance puts the time text into the
 * fragment arguments and keeps the host activity in a field. onCreateDialog reads the time back
 * and has createContent build the view tree and wire both buttons. "确认离开" dismisses the dialog and
 * then finishes the host activity; "继续支付" only dismisses.
 */
package com.pelredor.android.shoppinglibrary.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asked when the user backs out of the pay screen: "继续支付" closes the dialog, "确认离开" closes
 * the pay screen. The message shows how long the order stays payable.
 */
public class CancelPayDialog extends DialogFragment {
    /**
     * Bundle key under which getInstance stores the time text and onCreateDialog reads it back.
     */
    private static final String ARG_TIME = "time";

    /**
     * Activity finished by the leave button; it lives only in this instance, not in the arguments,
     * and when it is null the button falls back to getActivity().
     */
    private Activity activity;

    /**
     * time may be null, which selects the generic timeout message in createContent.
     */
    public static CancelPayDialog getInstance(String time, Activity activity) {
        CancelPayDialog dialog = new CancelPayDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TIME, time);
        dialog.setArguments(args);
        dialog.activity = activity;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments give a null time, so the dialog still opens with the generic message.
        String time = getArguments() != null ? getArguments().getString(ARG_TIME) : null;
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(createContent(time));
        // Only outside touches are blocked here; back-key cancel is left at the fragment's
        // setting.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // Transparent window so the rounded white background of the content shows its corners
            // instead of the default window frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    private View createContent(String time) {
        // Pixels per dp; e.g. at density 3 the 280dp minimum width becomes 840px and the 8dp
        // corner radius 24px.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth((int) (280 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        TextView title = new TextView(getActivity());
        title.setText("确认要离开收银台？");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setPadding((int) (16 * density), (int) (20 * density), (int) (16 * density), 0);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView message = new TextView(getActivity());
        // The time text is inserted as given, with no formatting.
        message.setText(time == null ? "订单超时未支付将被取消，请尽快完成支付" : "您的订单在" + time + "内未支付将被取消，请尽快完成支付");
        message.setGravity(Gravity.CENTER);
        message.setTextColor(Color.parseColor("#666666"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setPadding((int) (20 * density), (int) (12 * density), (int) (20 * density), (int) (20 * density));
        root.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(getActivity());
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The cast can give 0 on low densities (0.75 becomes 0), so max keeps the hairline at
        // least 1px tall.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        // Default horizontal orientation, so the buttons sit side by side.
        LinearLayout buttons = new LinearLayout(getActivity());
        int buttonHeight = (int) (46 * density);
        TextView leave = new TextView(getActivity());
        leave.setText("确认离开");
        leave.setGravity(Gravity.CENTER);
        leave.setTextColor(Color.parseColor("#999999"));
        leave.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Width 0 with weight 1 on both buttons splits the row width left after the divider
        // equally between them.
        buttons.addView(leave, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        View divider = new View(getActivity());
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        buttons.addView(divider, new LinearLayout.LayoutParams(Math.max(1, (int) density), buttonHeight));
        TextView stay = new TextView(getActivity());
        stay.setText("继续支付");
        stay.setGravity(Gravity.CENTER);
        stay.setTextColor(Color.parseColor("#F65A41"));
        stay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        buttons.addView(stay, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        stay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is taken before dismiss so the leave button still has an activity to
                // finish once the fragment is gone.
                Activity host = activity != null ? activity : getActivity();
                // Dismiss first so the dialog is closed before its host activity finishes.
                dismiss();
                if (host != null) {
                    host.finish();
                }
            }
        });
        return root;
    }
}
