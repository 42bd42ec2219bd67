/*
 * Loading dialog that cannot be cancelled; its content is an AVLoadingIndicatorView inflated in
 * onCreate. show, hide and dismiss also start or stop the indicator, but skip that step while
 * indicatorView is still null.
 */
package com.pelredor.six.userside.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.pelredor.six.userside.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDialog extends AlertDialog {
    AVLoadingIndicatorView indicatorView;
    public LoadingDialog(@NonNull Context context) {
        // The public constructor always applies the LoadingDialog style; the protected ones let
        // subclasses pass a theme or a cancel listener.
        super(context, R.style.LoadingDialog);
    }

    protected LoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected LoadingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void show() {
        // indicatorView is set only in onCreate, which Dialog runs during its first show, so on
        // that first call this step is skipped.
        if (indicatorView != null) {
            indicatorView.show();
        }
        super.show();
    }

    @Override
    public void hide() {
        if (indicatorView != null) {
            indicatorView.hide();
        }
        super.hide();
    }

    @Override
    public void dismiss() {
        if (indicatorView != null) {
            indicatorView.hide();
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent because the dialog has no content view yet; the
        // setCancelable(false) below overrides any cancelable flag given to a constructor.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.loading_layout, null);
        indicatorView = view.findViewById(R.id.indicator_view);
        setCancelable(false);
        setContentView(view);
    }
}
