/*
 * Binds HomeClassifyFragment's views for ButterKnife. The constructor looks up the three sort
 * labels and the refresh layout in the source view, stores them in the target's fields, and routes
 * each label's debounced clicks to onViewClicked. unbind nulls those fields, removes the
 * listeners, and throws IllegalStateException on a second call.
 */
package com.pelredor.six.userside.fragment.firstFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.view.SixRefreshLayout;

public class HomeClassifyFragment_ViewBinding implements Unbinder {
  private HomeClassifyFragment target;

  /**
   * The clicked views are kept here so unbind can remove their listeners.
   */
  private View view7f090390;

  private View view7f090411;

  private View view7f0903e2;

  @UiThread
  public HomeClassifyFragment_ViewBinding(final HomeClassifyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method in that failure.
    view = Utils.findRequiredView(source, R.id.address_text, "field 'addressText' and method 'onViewClicked'");
    target.addressText = Utils.castView(view, R.id.address_text, "field 'addressText'", TextView.class);
    view7f090390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_text, "field 'priceText' and method 'onViewClicked'");
    target.priceText = Utils.castView(view, R.id.price_text, "field 'priceText'", TextView.class);
    view7f090411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.default_text, "field 'defaultText' and method 'onViewClicked'");
    target.defaultText = Utils.castView(view, R.id.default_text, "field 'defaultText'", TextView.class);
    view7f0903e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SixRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeClassifyFragment target = this.target;
    // Nulling target marks the binding as released, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressText = null;
    target.priceText = null;
    target.defaultText = null;
    target.refreshLayout = null;

    view7f090390.setOnClickListener(null);
    view7f090390 = null;
    view7f090411.setOnClickListener(null);
    view7f090411 = null;
    view7f0903e2.setOnClickListener(null);
    view7f0903e2 = null;
  }
}
