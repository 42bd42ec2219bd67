/*
 * A DialogFragment that builds its whole view in code: a header with a close mark and a title, the
 * text from the arguments, a PayPwdView, and a three-column number pad whose keys add digits to
 * the PayPwdView or remove the last one. The callback must be set before the dialog is created,
 * because createContent hands it to the PayPwdView only once, and a later set does not reach the
 * view.
 */
package com.pelredor.six.userside.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Bottom dialog asking for the six-digit payment password with its own number pad. The argument
 * "extra_content" is shown above the boxes (e.g. "支付：¥ 12.00"). The finished password goes to
 * the callback set with setPaySuccessCallBack.
 */
public class PayFragment extends DialogFragment {

    public static final String EXTRA_CONTENT = "extra_content";

    /**
     * Handed to the PayPwdView when the content is built.
     */
    private PayPwdView.InputCallBack inputCallBack;
    /**
     * Kept in a field so the key listeners can reach the view created in createContent.
     */
    private PayPwdView payPwdView;

    public void setPaySuccessCallBack(PayPwdView.InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContent(context));
        // A touch outside does not close the dialog; the close mark and the back key still do.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Bottom gravity with full width and wrapped height pins the dialog to the bottom
            // edge.
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        return dialog;
    }

    private View createContent(Context context) {
        // 16dp converted to pixels once and reused for padding and margins.
        int pad = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout header = new RelativeLayout(context);
        header.setPadding(pad, pad, pad, pad);
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        // Closing this way dismisses without calling the input callback.
        close.setOnClickListener(v -> dismiss());
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        header.addView(close, closeParams);
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        header.addView(title, titleParams);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView content = new TextView(context);
        Bundle args = getArguments();
        // Missing arguments or a missing key show an empty line instead of failing.
        content.setText(args == null ? "" : args.getString(EXTRA_CONTENT, ""));
        content.setTextColor(Color.BLACK);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        content.setGravity(Gravity.CENTER);
        content.setPadding(pad, 0, pad, pad);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        payPwdView = new PayPwdView(context);
        payPwdView.setInputCallBack(inputCallBack);
        LinearLayout.LayoutParams pwdParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pwdParams.setMargins(pad, 0, pad, pad);
        root.addView(payPwdView, pwdParams);

        GridLayout keyboard = new GridLayout(context);
        keyboard.setColumnCount(3);
        keyboard.setBackgroundColor(Color.parseColor("#eeeeee"));
        // Twelve cells fill a 3 by 4 grid in row order: the blank cell puts 0 under 8, and the
        // last cell deletes.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        // Each key takes a third of the screen width minus 2 pixels for its 1-pixel side margins,
        // e.g. 1080 gives 360, so keys are 358 wide and three of them fit in a row.
        int keyWidth = context.getResources().getDisplayMetrics().widthPixels / 3;
        for (final String key : keys) {
            TextView button = new TextView(context);
            button.setText(key);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(Color.BLACK);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // The blank cell takes the pad's grey, so it reads as a gap rather than a key.
            button.setBackgroundColor(key.isEmpty() ? Color.parseColor("#eeeeee") : Color.WHITE);
            if ("删除".equals(key)) {
                // The listener reads payPwdView from the field when tapped, so it reaches the view
                // created above.
                button.setOnClickListener(v -> payPwdView.deleteNumber());
            } else if (!key.isEmpty()) {
                // key is a fresh final per iteration, so each listener adds its own digit.
                button.setOnClickListener(v -> payPwdView.addNumber(key));
            }
            GridLayout.LayoutParams keyParams = new GridLayout.LayoutParams();
            keyParams.width = keyWidth - 2;
            keyParams.height = dp(context, 52);
            keyParams.setMargins(1, 1, 1, 1);
            keyboard.addView(button, keyParams);
        }
        root.addView(keyboard, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static int dp(Context context, int value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 52dp at density 2.625
        // is 136.5, which becomes 137.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
