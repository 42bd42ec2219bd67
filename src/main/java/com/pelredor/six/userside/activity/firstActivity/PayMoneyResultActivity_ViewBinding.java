/*
 * Binds the title bar views and the two buttons of PayMoneyResultActivity to its fields, and
 * routes clicks on both buttons to its onViewClicked, under the Butter Knife Unbinder contract.
 * The constructor must run after the content view is set. unbind may be called once: it nulls the
 * fields and removes both listeners, and it throws if called again.
 */
package com.pelredor.six.userside.activity.firstActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class PayMoneyResultActivity_ViewBinding implements Unbinder {
  private PayMoneyResultActivity target;

  /**
   * Keeps the backButton view so unbind can detach its listener; the next field does the same for
   * orderButton.
   */
  private View view7f09013c;

  private View view7f090244;

  @UiThread
  public PayMoneyResultActivity_ViewBinding(PayMoneyResultActivity target) {
    // Searches the window's decor view, which contains the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMoneyResultActivity_ViewBinding(final PayMoneyResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or has the wrong class, so the layout must
    // contain all five views.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    // Lookup and cast are separate so the same view can be stored and given a debounced listener
    // that passes the clicked view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onViewClicked'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", TextView.class);
    view7f09013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderButton, "field 'orderButton' and method 'onViewClicked'");
    target.orderButton = Utils.castView(view, R.id.orderButton, "field 'orderButton'", TextView.class);
    view7f090244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMoneyResultActivity target = this.target;
    // Makes unbind one-shot: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.backButton = null;
    target.orderButton = null;

    // Each listener captures target, so it is removed before the stored view is dropped; this
    // leaves the views with no path back to the activity.
    view7f09013c.setOnClickListener(null);
    view7f09013c = null;
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
  }
}
