/*
 * Connects LoginPasswordActivity's annotated fields to views found under a root view and sends
 * clicks on seven of them to onViewClicked. The one-argument constructor uses the activity's decor
 * view as that root. Each lookup is required, so a missing or wrongly typed view makes
 * construction throw. unbind reverses all of this once and throws on a second call.
 */
package com.pelredor.six.userside.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class LoginPasswordActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks that bindings were already released; unbind checks it first.
   */
  private LoginPasswordActivity target;

  /**
   * Each of these seven fields keeps a view that was given a click listener, so unbind can remove
   * it later; phoneTitle and passwordEditText get no listener and so have no such field.
   */
  private View view2131296473;

  private View view2131296691;

  private View view2131297700;

  private View view2131297530;

  private View view2131298860;

  private View view2131296379;

  private View view2131297925;

  @UiThread
  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPasswordActivity_ViewBinding(final LoginPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_imageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.back_imageView, "field 'backImageView'", ImageView.class);
    view2131296473 = view;
    // The debouncing listener filters rapid repeat clicks and then calls onViewClicked, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in one step with findRequiredViewAsType.
    target.phoneTitle = Utils.findRequiredViewAsType(source, R.id.phone_title, "field 'phoneTitle'", TextView.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_editText, "field 'phoneEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_phone_iamgeview, "field 'clearPhoneIamgeview' and method 'onViewClicked'");
    target.clearPhoneIamgeview = Utils.castView(view, R.id.clear_phone_iamgeview, "field 'clearPhoneIamgeview'", ImageView.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.new_name_register, "field 'newNameRegister' and method 'onViewClicked'");
    target.newNameRegister = Utils.castView(view, R.id.new_name_register, "field 'newNameRegister'", TextView.class);
    view2131297700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", TextView.class);
    view2131297530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLogin' and method 'onViewClicked'");
    target.wxLogin = Utils.castView(view, R.id.wx_login, "field 'wxLogin'", TextView.class);
    view2131298860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onViewClicked'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onViewClicked'");
    target.privacy = Utils.castView(view, R.id.privacy, "field 'privacy'", TextView.class);
    view2131297925 = view;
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
    LoginPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.backImageView = null;
    target.phoneTitle = null;
    target.phoneEditText = null;
    target.clearPhoneIamgeview = null;
    target.passwordEditText = null;
    target.newNameRegister = null;
    target.loginButton = null;
    target.wxLogin = null;
    target.agreement = null;
    target.privacy = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // click listeners.
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131297700.setOnClickListener(null);
    view2131297700 = null;
    view2131297530.setOnClickListener(null);
    view2131297530 = null;
    view2131298860.setOnClickListener(null);
    view2131298860 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131297925.setOnClickListener(null);
    view2131297925 = null;
  }
}
