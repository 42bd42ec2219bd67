/*
 * Binds RechargeActivity's layout views to its fields and routes clicks on the recharge button to
 * onViewClicked, and unbind undoes both. The one-argument constructor looks up views in the
 * activity window's decor view. unbind nulls the fields and the listener, and it may run only
 * once.
 */
package com.pelredor.six.userside.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View rechargeButtonView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.rechargeEdittext = Utils.findRequiredViewAsType(source, R.id.recharge_edittext, "field 'rechargeEdittext'", EditText.class);
    // The button is looked up once as a plain View, so the same reference serves both the cast
    // into the field and the listener. The description string names both the field and the method
    // for error messages.
    view = Utils.findRequiredView(source, R.id.recharge_button, "field 'rechargeButton' and method 'onViewClicked'");
    target.rechargeButton = Utils.castView(view, R.id.recharge_button, "field 'rechargeButton'", TextView.class);
    rechargeButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another one,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.rechargeEdittext = null;
    target.rechargeButton = null;

    rechargeButtonView.setOnClickListener(null);
    rechargeButtonView = null;
  }
}
