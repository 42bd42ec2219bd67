/*
 * Binds the four views that SelectFWSActivity declares with @BindView, looking each one up by id
 * under the given root view and storing it in the matching field. unbind clears those fields again
 * and may only be called once.
 */
package com.pelredor.six.userside.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class SelectFWSActivity_ViewBinding implements Unbinder {
    private SelectFWSActivity target;

    @UiThread
    public SelectFWSActivity_ViewBinding(SelectFWSActivity target) {
        // With no root given, the window's decor view is used, so the whole activity layout is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectFWSActivity_ViewBinding(SelectFWSActivity target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife throws if the id is missing or the view is of
        // another type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectFWSActivity target = this.target;
        // A second call to unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mToolBar = null;
        target.mAppBarLayout = null;
        target.recyclerView = null;
    }
}
