/*
 * Base for fragments, mirroring BaseActivity. It keeps the host activity from onAttach and calls
 * initDatas and then initViews from onViewCreated. As a BaseView it shows one reused progress
 * dialog on the host activity and toasts non-empty errors. onDestroyView dismisses the dialog, so
 * it does not outlive the fragment's view.
 */
package com.pelredor.six.userside.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.pelredor.six.userside.utils.ToastUtils;

/**
 * Fragments inflate and bind their views in onCreateView; once the view exists initDatas
 * (presenters) and initViews are called.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    protected Activity mContext;
    private ProgressDialog mProgressDialog;

    protected abstract void initDatas();

    protected abstract void initViews();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        mContext = (Activity) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDatas();
        initViews();
    }

    @Override
    public void onDestroyView() {
        hideProgress();
        super.onDestroyView();
    }

    @Override
    public void showProgress() {
        // No dialog is shown while the fragment is detached or its host is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            // Built on the activity present at first use and reused after that.
            mProgressDialog = new ProgressDialog(getActivity());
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
        // The code is ignored; only a non-empty message is shown.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.error(msg);
        }
    }
}
