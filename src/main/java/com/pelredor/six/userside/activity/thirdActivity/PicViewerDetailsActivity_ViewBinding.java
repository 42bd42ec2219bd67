/*
 * Binds the viewpager, title, toolbar and app bar fields of PicViewerDetailsActivity to their
 * views by id and clears them again. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches the given root and throws if a view is missing or has
 * another type. unbind nulls all four fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.pelredor.six.userside.activity.thirdActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class PicViewerDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind; being null marks the bindings as cleared.
     */
    private PicViewerDetailsActivity target;

    @UiThread
    public PicViewerDetailsActivity_ViewBinding(PicViewerDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PicViewerDetailsActivity_ViewBinding(PicViewerDetailsActivity target, View source) {
        this.target = target;

        // Each lookup casts to the named class and names the field in the error if the id is
        // absent.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicViewerDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind stops at the check above.
        this.target = null;

        target.viewpager = null;
        target.mTitle = null;
        target.mToolBar = null;
        target.mAppBarLayout = null;
    }
}
