/*
 * Builds, entirely in code, a confirm dialog with a title, a message and a two-button row. The
 * setters only store values and call refreshView, which copies them into the views once onCreate
 * has created them; show refreshes again for later showings. Taps on either button go to the
 * OnClickBottomListener. The dialog itself never dismisses on a button tap, so the listener must
 * do it. Single mode hides the negative button and the divider.
 */
package com.pelredor.android.shoppinglibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Centered dialog with a title, a message and "取消"/"确定" buttons. In single mode only "确定"
 * shows. Button taps go to the OnClickBottomListener; the dialog stays open until it dismisses.
 */
public class CommonDialog extends Dialog {
    /**
     * Shown when no other message is set: the rule that the callers' "称重规则" title refers to.
     */
    private static final String WEIGH_RULE = "称重商品按下单重量预付，商家称重后按实际重量结算，多付的金额将原路退回。";

    /**
     * A null or empty title hides the title view entirely.
     */
    private String title;
    private String message = WEIGH_RULE;
    private String positive = "确定";
    /**
     * Caption of the left button, hidden when isSingle is true.
     */
    private String negtive = "取消";
    private boolean isSingle = false;
    /**
     * Read at tap time, so a listener set after onCreate still receives clicks.
     */
    private OnClickBottomListener onClickBottomListener;

    /**
     * These views stay null until onCreate runs createContent; refreshView returns early until
     * then.
     */
    private TextView titleTv;
    private TextView messageTv;
    private TextView positiveBn;
    private TextView negtiveBn;
    private View columnLineView;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContent());
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A tap only forwards to the listener, and with no listener set it does nothing and the
        // dialog stays open.
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
        // Applies values set before onCreate, whose refreshView calls returned early because the
        // views did not exist yet.
        refreshView();
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show, which runs onCreate on first showing, so the views exist and
        // reflect the latest fields on every show.
        refreshView();
    }

    private View createContent() {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // 8dp corners; visible only because onCreate makes the window background transparent.
        background.setCornerRadius(8 * density);
        root.setBackground(background);
        root.setMinimumWidth((int) (280 * density));

        titleTv = new TextView(context);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextColor(Color.parseColor("#333333"));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTv.setPadding((int) (16 * density), (int) (20 * density), (int) (16 * density), 0);
        root.addView(titleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        messageTv = new TextView(context);
        messageTv.setTextColor(Color.parseColor("#666666"));
        messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Adds 4dp between message lines on top of the normal line height.
        messageTv.setLineSpacing(4 * density, 1f);
        messageTv.setPadding((int) (20 * density), (int) (12 * density), (int) (20 * density), (int) (20 * density));
        root.addView(messageTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // The cast can give 0 on low densities, so max keeps the hairline at least 1px tall.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = (int) (46 * density);

        negtiveBn = new TextView(context);
        negtiveBn.setGravity(Gravity.CENTER);
        negtiveBn.setTextColor(Color.parseColor("#999999"));
        negtiveBn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Width 0 with weight 1 on both buttons shares the row width; when the negative button and
        // divider are gone, the positive one fills the whole row.
        buttons.addView(negtiveBn, new LinearLayout.LayoutParams(0, buttonHeight, 1));

        columnLineView = new View(context);
        columnLineView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        buttons.addView(columnLineView, new LinearLayout.LayoutParams(Math.max(1, (int) density), buttonHeight));

        positiveBn = new TextView(context);
        positiveBn.setGravity(Gravity.CENTER);
        positiveBn.setTextColor(Color.parseColor("#F65A41"));
        positiveBn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        buttons.addView(positiveBn, new LinearLayout.LayoutParams(0, buttonHeight, 1));

        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private void refreshView() {
        // Setters may run before onCreate; their values are applied later by onCreate and show.
        if (titleTv == null) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        }
        messageTv.setText(message);
        positiveBn.setText(positive);
        negtiveBn.setText(negtive);
        // Single mode hides both the negative button and its divider so no stray line is left
        // beside the positive button.
        if (isSingle) {
            columnLineView.setVisibility(View.GONE);
            negtiveBn.setVisibility(View.GONE);
        } else {
            columnLineView.setVisibility(View.VISIBLE);
            negtiveBn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        refreshView();
        return this;
    }

    public CommonDialog setSingle(boolean single) {
        isSingle = single;
        refreshView();
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
