// Stand-in for CustomPopWindow (com.example.zhouwei.library, not served): a PopupWindow built by PopupWindowBuilder.
package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopWindow implements PopupWindow.OnDismissListener {

    private final Context mContext;
    private View mContentView;
    private boolean mBackgroundDark;
    private float mBgDarkAlpha = 0.7f;
    private boolean mOutsideTouchableDissmiss = true;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private PopupWindow mPopupWindow;
    private Window mDarkWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    private CustomPopWindow build() {
        // This stub always sizes the popup to wrap its content; the library's builder can also set
        // a fixed width and height.
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setOutsideTouchable(mOutsideTouchableDissmiss);
        mPopupWindow.setFocusable(mOutsideTouchableDissmiss);
        mPopupWindow.setOnDismissListener(this);
        return this;
    }

    private void darken() {
        if (mBackgroundDark && mContext instanceof Activity) {
            mDarkWindow = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams params = mDarkWindow.getAttributes();
            params.alpha = mBgDarkAlpha;
            mDarkWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mDarkWindow.setAttributes(params);
        }
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        darken();
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        darken();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        if (mDarkWindow != null) {
            WindowManager.LayoutParams params = mDarkWindow.getAttributes();
            params.alpha = 1.0f;
            mDarkWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mDarkWindow.setAttributes(params);
            mDarkWindow = null;
        }
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow mWindow;

        public PopupWindowBuilder(Context context) {
            mWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mWindow.mBackgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            mWindow.mBgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dissmiss) {
            mWindow.mOutsideTouchableDissmiss = dissmiss;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            mWindow.mOnDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            return mWindow.build();
        }
    }
}
