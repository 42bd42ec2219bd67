/*
 * Connects LoginPhoneActivity's views and click handling to its layout, and later undoes that
 * wiring. The constructor looks up each view by id under a root view and casts it into the
 * activity's field. For each clickable view it also keeps a private reference and installs a
 * debouncing listener that forwards to the activity's single onViewClicked(View) handler. unbind()
 * must run once after binding: it nulls the activity's fields, then removes every installed
 * listener through the saved references.
 */
package com.pelredor.six.userside.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets this to null, which is how a second unbind() call is
   * detected.
   */
  private LoginPhoneActivity target;

  /**
   * Each of these holds a view that was given a click listener, so unbind() can detach it after
   * the activity's own fields are already cleared.
   */
  private View viewBackImageView;
  private View viewClearPhoneIamgeview;
  private View viewSendCode;
  private View viewStartPassword;
  private View viewLoginButton;
  private View viewWxLogin;
  private View viewAgreement;
  private View viewPrivacy;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string only
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.back_imageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.back_imageView, "field 'backImageView'", ImageView.class);
    viewBackImageView = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled, so
    // a fast double tap runs onViewClicked once. All eight clickable views share this handler,
    // which tells them apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display and input views are found and cast in one step and get no listener.
    target.phoneTitle = Utils.findRequiredViewAsType(source, R.id.phone_title, "field 'phoneTitle'", TextView.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_editText, "field 'phoneEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_phone_iamgeview, "field 'clearPhoneIamgeview' and method 'onViewClicked'");
    target.clearPhoneIamgeview = Utils.castView(view, R.id.clear_phone_iamgeview, "field 'clearPhoneIamgeview'", ImageView.class);
    viewClearPhoneIamgeview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.code_editText, "field 'codeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_password, "field 'startPassword' and method 'onViewClicked'");
    target.startPassword = Utils.castView(view, R.id.start_password, "field 'startPassword'", TextView.class);
    viewStartPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", TextView.class);
    viewLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLogin' and method 'onViewClicked'");
    target.wxLogin = Utils.castView(view, R.id.wx_login, "field 'wxLogin'", TextView.class);
    viewWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onViewClicked'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onViewClicked'");
    target.privacy = Utils.castView(view, R.id.privacy, "field 'privacy'", TextView.class);
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch is bound as a field only; no click listener is attached to it here.
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // A second call fails at once instead of dereferencing the view references that were already
    // cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are dropped first; the listener removal below uses only this object's saved
    // views.
    target.backImageView = null;
    target.phoneTitle = null;
    target.phoneEditText = null;
    target.clearPhoneIamgeview = null;
    target.codeEditText = null;
    target.sendCode = null;
    target.startPassword = null;
    target.loginButton = null;
    target.wxLogin = null;
    target.agreement = null;
    target.privacy = null;
    target.switchView = null;

    // Clearing each listener breaks the link from the view to the anonymous listener that captured
    // the activity.
    viewBackImageView.setOnClickListener(null);
    viewBackImageView = null;
    viewClearPhoneIamgeview.setOnClickListener(null);
    viewClearPhoneIamgeview = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewStartPassword.setOnClickListener(null);
    viewStartPassword = null;
    viewLoginButton.setOnClickListener(null);
    viewLoginButton = null;
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
