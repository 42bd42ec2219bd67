// Stand-in for CircleDialog (not served): a DialogFragment whose content the subclass builds in createView, placed
// with the gravity and screen-width fraction set on it.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseCircleDialog extends DialogFragment {
    private int mGravity = Gravity.CENTER;
    private boolean mCanceledOnTouchOutside = true;
    private float mWidth = 0.9f;

    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(getContext(), inflater, container);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            dialog.setCancelable(isCancelable());
        }
        super.onStart();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (getResources().getDisplayMetrics().widthPixels * mWidth);
            lp.gravity = mGravity;
            window.setAttributes(lp);
        }
    }

    /** Whether the back key closes the dialog. */
    public void setCanceledBack(boolean cancel) {
        setCancelable(cancel);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    /** Fraction of the screen width. */
    public void setWidth(float width) {
        mWidth = width;
    }
}
