/*
 * Fills the four @BindView fields of DiscountCouponListActivity with views looked up by id under a
 * root view, and unbind sets those same fields back to null. The binding holds the activity until
 * unbind, which may run only once.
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

public class DiscountCouponListActivity_ViewBinding implements Unbinder {
  private DiscountCouponListActivity target;

  @UiThread
  public DiscountCouponListActivity_ViewBinding(DiscountCouponListActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountCouponListActivity_ViewBinding(DiscountCouponListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or if it is not of the given class, and
    // the quoted field name appears in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.SixRefreshLayout, "field 'refreshLayout'", SixRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCouponListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the views be released, and refreshLayout is null from here
    // on.
    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.refreshLayout = null;
  }
}
