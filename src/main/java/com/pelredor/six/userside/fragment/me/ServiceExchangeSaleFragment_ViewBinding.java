/*
 * ButterKnife binding for the fragment's refreshLayout: the constructor looks the view up by id
 * and casts it, and unbind sets the field to null.
 */
package com.pelredor.six.userside.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.view.SixRefreshLayout;

public class ServiceExchangeSaleFragment_ViewBinding implements Unbinder {
  private ServiceExchangeSaleFragment target;

  @UiThread
  public ServiceExchangeSaleFragment_ViewBinding(ServiceExchangeSaleFragment target, View source) {
    this.target = target;

    // The lookup fails with an error if the inflated layout has no view with this id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SixRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceExchangeSaleFragment target = this.target;
    // Because target is cleared on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
