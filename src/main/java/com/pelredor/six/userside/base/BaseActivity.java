/*
 * Base for screens. onCreate registers the activity with ActivityController and restarts the app
 * from its launcher when App.flag is -1. It then sets the layout, binds views with ButterKnife,
 * and calls initDatas before initViews, so presenters exist when the views are set up. onResume
 * marks the screen as current, and onDestroy dismisses the progress dialog and unregisters it. As
 * a BaseView it shows one reused progress dialog and toasts non-empty error messages.
 */
package com.pelredor.six.userside.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelredor.six.userside.ActivityController;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.utils.ToastUtils;

import butterknife.ButterKnife;

/**
 * Screens give their layout in getLayoutId; onCreate sets it, binds the @BindView fields, then
 * calls initDatas (presenters) and initViews.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    protected AppCompatActivity mContext;
    private ProgressDialog mProgressDialog;

    protected abstract int getLayoutId();

    protected abstract void initDatas();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityController.addActivity(this);
        // -1 means the process was restarted without passing the splash screen.
        if (App.flag == -1) {
            protectApp();
        }
        setContentView(getLayoutId());
        // Binding must follow setContentView so the @BindView fields find their views, and must
        // precede the init calls that use them.
        ButterKnife.bind(this);
        initDatas();
        initViews();
    }

    /**
     * Restarts the app from its launcher screen, so the session is set up again.
     */
    protected void protectApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            // NEW_TASK with CLEAR_TASK removes the task's activities, so the launcher screen
            // starts in a fresh task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // finish runs even when no launch intent is found, so this screen closes in either case.
        finish();
    }

    /**
     * Uses the layout's mToolBar as the action bar, with the title in mTitle and a back arrow
     * that closes the screen.
     */
    protected void initToolBar(String title, boolean showBack) {
        Toolbar toolbar = findViewById(R.id.mToolBar);
        // A layout without mToolBar gets no action bar, title or back arrow.
        if (toolbar == null) {
            return;
        }
        // The toolbar's own title is blanked and the action bar title hidden, so only the mTitle
        // text view shows the title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(showBack);
        }
        TextView titleView = findViewById(R.id.mTitle);
        if (titleView != null) {
            titleView.setText(title);
        }
        if (showBack) {
            // The back arrow behaves like the system back button.
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume, so ActivityController's current activity follows the screen in
        // front.
        ActivityController.setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before teardown, so a showing dialog is not left on a destroyed window.
        hideProgress();
        ActivityController.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        // A finishing activity gets no dialog, because showing one on a closing window can fail.
        if (isFinishing()) {
            return;
        }
        // One dialog per screen, built on first use and reused after that; touches outside it do
        // not cancel it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.error(msg);
        }
    }

    @Override
    public void onErrorInfo(String msg, int code) {
        // The code is ignored here; only a non-empty message is toasted, the same as in onError.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.error(msg);
        }
    }
}
