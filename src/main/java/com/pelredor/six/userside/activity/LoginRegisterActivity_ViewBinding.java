/*
 * Connects LoginRegisterActivity's views and click handling to its layout, and later undoes that
 * wiring. The constructor finds each view by id under a root view and assigns it, cast, to the
 * activity's field. For seven clickable views it keeps a private reference and installs a
 * debouncing listener that forwards to the activity's onViewClicked(View). unbind() may run only
 * once: it clears the activity's fields, then detaches each listener through the saved references.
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

public class LoginRegisterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() nulls it, which is how a repeated unbind() call is detected.
   */
  private LoginRegisterActivity target;

  /**
   * Views that received a click listener, kept here so unbind() can remove those listeners
   * independently of the activity's fields.
   */
  private View viewBackImageView;
  private View viewClearPhoneIamgeview;
  private View viewSendCode;
  private View viewRegisterButton;
  private View viewStartPhoneLogin;
  private View viewAgreement;
  private View viewPrivacy;

  @UiThread
  public LoginRegisterActivity_ViewBinding(LoginRegisterActivity target) {
    // Searches from the decor view, which requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginRegisterActivity_ViewBinding(final LoginRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the quoted description is
    // only used in that error message.
    view = Utils.findRequiredView(source, R.id.back_imageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.back_imageView, "field 'backImageView'", ImageView.class);
    viewBackImageView = view;
    // The debouncing listener drops extra clicks until the current one has been handled. Every
    // clickable view routes to the same handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are found and cast in one step, with no listener.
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
    // The password input is bound but has no listener; the activity reads its text only when
    // register is tapped.
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_button, "field 'registerButton' and method 'onViewClicked'");
    target.registerButton = Utils.castView(view, R.id.register_button, "field 'registerButton'", TextView.class);
    viewRegisterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_phone_login, "field 'startPhoneLogin' and method 'onViewClicked'");
    target.startPhoneLogin = Utils.castView(view, R.id.start_phone_login, "field 'startPhoneLogin'", TextView.class);
    viewStartPhoneLogin = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRegisterActivity target = this.target;
    // Calling unbind twice throws here instead of failing later on the nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared first; listener removal below uses only the references saved in
    // this object.
    target.backImageView = null;
    target.phoneTitle = null;
    target.phoneEditText = null;
    target.clearPhoneIamgeview = null;
    target.codeEditText = null;
    target.sendCode = null;
    target.passwordEditText = null;
    target.registerButton = null;
    target.startPhoneLogin = null;
    target.agreement = null;
    target.privacy = null;

    // Removing each listener drops the view's reference to the anonymous listener that captured
    // the activity.
    viewBackImageView.setOnClickListener(null);
    viewBackImageView = null;
    viewClearPhoneIamgeview.setOnClickListener(null);
    viewClearPhoneIamgeview = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewRegisterButton.setOnClickListener(null);
    viewRegisterButton = null;
    viewStartPhoneLogin.setOnClickListener(null);
    viewStartPhoneLogin = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
