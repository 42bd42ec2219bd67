/*
 * Connects PasswordUpdateActivity's annotated fields and click handler to its inflated layout. The
 * constructor looks up each view by id and stores it in the matching activity field. For the
 * send-code, clear and confirm views it also installs a listener that forwards to onViewClicked,
 * and it keeps those three views so unbind can remove the listeners later and null every field.
 * unbind may run only once per binding.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class PasswordUpdateActivity_ViewBinding implements Unbinder {
  private PasswordUpdateActivity target;

  /**
   * These hold the three clickable views (send code, clear, confirm) only so that unbind can
   * detach their listeners.
   */
  private View view2131298209;

  private View view2131298418;

  private View view2131296689;

  @UiThread
  public PasswordUpdateActivity_ViewBinding(PasswordUpdateActivity target) {
    // Binds against the window's decor view, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordUpdateActivity_ViewBinding(final PasswordUpdateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type, so a layout change shows up here rather than as a later null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_editText, "field 'phoneEditText'", EditText.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.code_editText, "field 'codeEditText'", EditText.class);
    // Looked up as a plain View first so the same object can be cast into the field and also kept
    // for its listener.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    view2131298209 = view;
    // DebouncingOnClickListener drops a click that follows too closely on a previous one; each
    // accepted click reaches onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'passwordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_button, "field 'clearButton' and method 'onViewClicked'");
    target.clearButton = Utils.castView(view, R.id.clear_button, "field 'clearButton'", ImageView.class);
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_button, "field 'sureButton' and method 'onViewClicked'");
    target.sureButton = Utils.castView(view, R.id.sure_button, "field 'sureButton'", Button.class);
    view2131298418 = view;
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
    PasswordUpdateActivity target = this.target;
    // A second call throws here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.phoneEditText = null;
    target.codeEditText = null;
    target.sendCode = null;
    target.passwordEditText = null;
    target.clearButton = null;
    target.sureButton = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener classes.
    view2131298209.setOnClickListener(null);
    view2131298209 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131298418.setOnClickListener(null);
    view2131298418 = null;
  }
}
