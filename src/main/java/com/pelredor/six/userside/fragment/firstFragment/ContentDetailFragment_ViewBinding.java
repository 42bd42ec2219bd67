/*
 * Assigns the WebView from the inflated layout to ContentDetailFragment's wvHelp field, and unbind
 * sets it back to null.
 */
package com.pelredor.six.userside.fragment.firstFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class ContentDetailFragment_ViewBinding implements Unbinder {
    private ContentDetailFragment target;

    @UiThread
    public ContentDetailFragment_ViewBinding(ContentDetailFragment target, View source) {
        this.target = target;

        // Throws, naming the field, if the layout lacks wv_help or that view is not a WebView.
        target.wvHelp = Utils.findRequiredViewAsType(source, R.id.wv_help, "field 'wvHelp'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentDetailFragment target = this.target;
        // target is cleared before the field, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvHelp = null;
    }
}
