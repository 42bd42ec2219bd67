/*
 * Binds OrderTailAfterActivity's title, toolbar, app bar and recycler view through Butter Knife.
 * unbind() nulls these four fields and fails if called a second time; this screen has no click
 * handlers to detach.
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

public class OrderTailAfterActivity_ViewBinding implements Unbinder {
  private OrderTailAfterActivity target;

  @UiThread
  public OrderTailAfterActivity_ViewBinding(OrderTailAfterActivity target) {
    // The decor view is the search root, covering every id in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTailAfterActivity_ViewBinding(OrderTailAfterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of a different class,
    // naming the field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTailAfterActivity target = this.target;
    // target is cleared right after this check, so any later unbind() call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.recyclerView = null;
  }
}
