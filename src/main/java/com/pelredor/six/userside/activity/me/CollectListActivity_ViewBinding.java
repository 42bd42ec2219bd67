/*
 * Binds CollectListActivity's title, toolbar, app bar and refresh layout fields to views found by
 * id. The one-argument constructor uses the window's decor view as the root. unbind sets those
 * fields back to null and throws if called a second time.
 */
package com.pelredor.six.userside.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.view.SixRefreshLayout;

public class CollectListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. Null marks the bindings as released.
     */
    private CollectListActivity target;

    @UiThread
    public CollectListActivity_ViewBinding(CollectListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectListActivity_ViewBinding(CollectListActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        // The lookup throws if the layout lacks a SixRefreshLayout with this id, so the activity's
        // fields are never left half-bound silently.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.SixRefreshLayout, "field 'refreshLayout'", SixRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectListActivity target = this.target;
        // A repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mToolBar = null;
        target.mAppBarLayout = null;
        target.refreshLayout = null;
    }
}
