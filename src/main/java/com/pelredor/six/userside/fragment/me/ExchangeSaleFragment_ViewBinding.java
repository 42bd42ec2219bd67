/*
 * Connects the fragment's refreshLayout field to its view: the constructor looks the view up by id
 * and fails if it is missing or of another type, and unbind clears the field.
 */
package com.pelredor.six.userside.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.view.SixRefreshLayout;

public class ExchangeSaleFragment_ViewBinding implements Unbinder {
  private ExchangeSaleFragment target;

  @UiThread
  public ExchangeSaleFragment_ViewBinding(ExchangeSaleFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SixRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeSaleFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
