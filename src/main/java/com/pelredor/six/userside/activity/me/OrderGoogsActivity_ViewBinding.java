/*
 * Binds OrderGoogsActivity's back button, tab layout and view pager through Butter Knife, and
 * routes back-button clicks to onViewClicked(View). unbind() clears the three fields and the click
 * listener, and may be called only once.
 */
package com.pelredor.six.userside.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class OrderGoogsActivity_ViewBinding implements Unbinder {
  private OrderGoogsActivity target;

  /**
   * The image_back view, kept so unbind() can remove its click listener.
   */
  private View view7f0903ed;

  @UiThread
  public OrderGoogsActivity_ViewBinding(OrderGoogsActivity target) {
    // The decor view is the search root, covering the activity's entire view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderGoogsActivity_ViewBinding(final OrderGoogsActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the imageBack field and the click method bound to the same id.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    view7f0903ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.timeTabLayout = Utils.findRequiredViewAsType(source, R.id.time_tab_layout, "field 'timeTabLayout'", TabLayout.class);
    target.timeViewPager = Utils.findRequiredViewAsType(source, R.id.time_view_pager, "field 'timeViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoogsActivity target = this.target;
    // Guards against a second unbind(); target is nulled right after so the guard trips next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.timeTabLayout = null;
    target.timeViewPager = null;

    // Clears the listener, whose inner class holds the activity, before dropping the view
    // reference.
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
  }
}
