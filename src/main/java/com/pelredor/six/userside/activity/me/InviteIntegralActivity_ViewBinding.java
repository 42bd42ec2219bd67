/*
 * Finds the SixRefreshLayout by id and stores it in the activity's refreshLayout field. unbind
 * clears that field and the stored target, and throws when called a second time.
 */
package com.pelredor.six.userside.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.view.SixRefreshLayout;

public class InviteIntegralActivity_ViewBinding implements Unbinder {
  private InviteIntegralActivity target;

  @UiThread
  public InviteIntegralActivity_ViewBinding(InviteIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteIntegralActivity_ViewBinding(InviteIntegralActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is of another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.SixRefreshLayout, "field 'refreshLayout'", SixRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteIntegralActivity target = this.target;
    // target is null after the first unbind, so a repeated call fails here instead of clearing the
    // field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
