/*
 * Binds the toolbar, title, app bar and SixRefreshLayout fields of EvaluateListActivity to their
 * layout ids and clears them on unbind. Lookups start from the decor view unless a source view is
 * given, and each view must exist with the expected type. A second unbind throws, because the
 * target reference is already null by then.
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

public class EvaluateListActivity_ViewBinding implements Unbinder {
  private EvaluateListActivity target;

  @UiThread
  public EvaluateListActivity_ViewBinding(EvaluateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateListActivity_ViewBinding(EvaluateListActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    // The SixRefreshLayout must be present, because the activity uses it right away in initViews
    // for the adapter and listeners.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.SixRefreshLayout, "field 'refreshLayout'", SixRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateListActivity target = this.target;
    // Guards against a repeated unbind; the reference is cleared below before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.refreshLayout = null;
  }
}
