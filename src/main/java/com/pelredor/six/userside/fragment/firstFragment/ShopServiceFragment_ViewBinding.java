/*
 * Binds ShopServiceFragment's refreshLayout field to the view with that id in the inflated layout,
 * and clears it again on unbind. The lookup requires the view to exist with type SixRefreshLayout.
 * unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.pelredor.six.userside.fragment.firstFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.view.SixRefreshLayout;

public class ShopServiceFragment_ViewBinding implements Unbinder {
  private ShopServiceFragment target;

  @UiThread
  public ShopServiceFragment_ViewBinding(ShopServiceFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SixRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
