/*
 * Connects SetSecondaryPasswordActivity's view fields to views in its layout and routes clicks on
 * the clear and get-code buttons to onViewClicked. The constructor looks up each view by id. It
 * fails with a message naming the field when a view is missing or of the wrong type. It keeps the
 * two clickable views so unbind can detach their listeners. unbind clears the activity's view
 * fields and listeners, and a second call throws.
 */
package com.pelredor.six.userside.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class SetSecondaryPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; the null is how a repeated unbind is detected.
   */
  private SetSecondaryPasswordActivity target;

  /**
   * Holds the clear-button view so unbind can remove its click listener.
   */
  private View view7f090031;

  /**
   * Holds the get-code button view for the same reason.
   */
  private View view7f09010c;

  @UiThread
  public SetSecondaryPasswordActivity_ViewBinding(SetSecondaryPasswordActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSecondaryPasswordActivity_ViewBinding(final SetSecondaryPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    // Found once as a plain View so that the same instance is cast to the field type, stored for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.clear_button, "field 'clearButton' and method 'onViewClicked'");
    target.clearButton = Utils.castView(view, R.id.clear_button, "field 'clearButton'", ImageView.class);
    view7f090031 = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has just
    // passed on, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_code_button, "field 'getCodeButton' and method 'onViewClicked'");
    target.getCodeButton = Utils.castView(view, R.id.get_code_button, "field 'getCodeButton'", TextView.class);
    view7f09010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.oldPswd = Utils.findRequiredViewAsType(source, R.id.old_pswd, "field 'oldPswd'", EditText.class);
    target.newPswd = Utils.findRequiredViewAsType(source, R.id.new_pswd, "field 'newPswd'", EditText.class);
    target.sureButton = Utils.findRequiredViewAsType(source, R.id.sure_button, "field 'sureButton'", Button.class);
    target.oldPswdLayout = Utils.findRequiredViewAsType(source, R.id.old_pswd_layout, "field 'oldPswdLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSecondaryPasswordActivity target = this.target;
    // A second unbind finds target null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.clearButton = null;
    target.mobile = null;
    target.getCodeButton = null;
    target.code = null;
    target.oldPswd = null;
    target.newPswd = null;
    target.sureButton = null;
    target.oldPswdLayout = null;

    // Listeners are removed through the stored views because the activity's fields were just
    // nulled.
    view7f090031.setOnClickListener(null);
    view7f090031 = null;
    view7f09010c.setOnClickListener(null);
    view7f09010c = null;
  }
}
