package com.pelredor.android.shoppinglibrary.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

/**
 * The app's non-cancelable loading dialog, built with the theme the caller passes.
 */
public class LoadingDialog extends com.pelredor.six.userside.dialog.LoadingDialog {

    public LoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
}
