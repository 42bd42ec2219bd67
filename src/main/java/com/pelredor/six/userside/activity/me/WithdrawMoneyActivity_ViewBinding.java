/*
 * Connects WithdrawMoneyActivity's annotated fields to the views with matching ids under a root
 * view. Four of those views, pay_wx, pay_zfb, withdraw_button and clear_phone_iamgeview, get a
 * debounced click listener that forwards to onViewClicked. The binding keeps those four views so
 * unbind can remove their listeners and clear every bound field.
 */
package com.pelredor.six.userside.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class WithdrawMoneyActivity_ViewBinding implements Unbinder {
  private WithdrawMoneyActivity target;

  /**
   * Each holds one of the four clickable views, so unbind can detach its listener later.
   */
  private View view2131297823;

  private View view2131297824;

  private View view2131298843;

  private View view2131296691;

  @UiThread
  public WithdrawMoneyActivity_ViewBinding(WithdrawMoneyActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawMoneyActivity_ViewBinding(final WithdrawMoneyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws an exception that names the field, instead
    // of leaving it null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.wxClick = Utils.findRequiredViewAsType(source, R.id.wx_click, "field 'wxClick'", ImageView.class);
    target.wxNoclick = Utils.findRequiredViewAsType(source, R.id.wx_noclick, "field 'wxNoclick'", ImageView.class);
    // findRequiredView then castView gives the field; the same view is kept for unbind and gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.pay_wx, "field 'payWx' and method 'onViewClicked'");
    target.payWx = Utils.castView(view, R.id.pay_wx, "field 'payWx'", RelativeLayout.class);
    view2131297823 = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, then calls
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zfbNoclick = Utils.findRequiredViewAsType(source, R.id.zfb_noclick, "field 'zfbNoclick'", ImageView.class);
    target.zfbClick = Utils.findRequiredViewAsType(source, R.id.zfb_click, "field 'zfbClick'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_zfb, "field 'payZfb' and method 'onViewClicked'");
    target.payZfb = Utils.castView(view, R.id.pay_zfb, "field 'payZfb'", RelativeLayout.class);
    view2131297824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.usernameEdittext = Utils.findRequiredViewAsType(source, R.id.username_edittext, "field 'usernameEdittext'", EditText.class);
    target.zfbName = Utils.findRequiredViewAsType(source, R.id.zfb_name, "field 'zfbName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.withdraw_button, "field 'withdrawButton' and method 'onViewClicked'");
    target.withdrawButton = Utils.castView(view, R.id.withdraw_button, "field 'withdrawButton'", TextView.class);
    view2131298843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyEditText = Utils.findRequiredViewAsType(source, R.id.money_editText, "field 'moneyEditText'", EditText.class);
    target.nameEdittext = Utils.findRequiredViewAsType(source, R.id.name_edittext, "field 'nameEdittext'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clear_phone_iamgeview, "field 'clearPhoneIamgeview' and method 'onViewClicked'");
    target.clearPhoneIamgeview = Utils.castView(view, R.id.clear_phone_iamgeview, "field 'clearPhoneIamgeview'", ImageView.class);
    view2131296691 = view;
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
    WithdrawMoneyActivity target = this.target;
    // Clearing target first makes a second unbind call throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer refers to its views.
    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.wxClick = null;
    target.wxNoclick = null;
    target.payWx = null;
    target.zfbNoclick = null;
    target.zfbClick = null;
    target.payZfb = null;
    target.usernameEdittext = null;
    target.zfbName = null;
    target.withdrawButton = null;
    target.moneyEditText = null;
    target.nameEdittext = null;
    target.name = null;
    target.clearPhoneIamgeview = null;

    // Removes each click listener so the views no longer call back into the activity.
    view2131297823.setOnClickListener(null);
    view2131297823 = null;
    view2131297824.setOnClickListener(null);
    view2131297824 = null;
    view2131298843.setOnClickListener(null);
    view2131298843 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
  }
}
