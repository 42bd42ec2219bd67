/*
 * Connects a PayCancelActivity to its layout by looking up each view by resource id, casting it
 * and storing it into the activity's fields. The one-argument constructor uses the activity
 * window's decor view as the search root and hands off to the two-argument one. The pay_wx,
 * pay_zfb, pay_qb and config_button views also get a debouncing click listener that forwards to
 * target.onViewClicked. Each of those four views is kept in a field so that unbind can detach its
 * listener. unbind clears every field and listener, and only one call per binding is allowed.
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

/**
 * A non-null target marks the binding as live; unbind sets it to null before it clears anything.
 */
public class PayCancelActivity_ViewBinding implements Unbinder {
  private PayCancelActivity target;

  /**
   * Kept only so that unbind can remove the pay_wx click listener; the next three View fields do
   * the same for pay_zfb, pay_qb and config_button.
   */
  private View view2131297823;

  private View view2131297824;

  private View view2131297820;

  private View view2131296747;

  /**
   * The decor view covers the whole window, so the activity's content view must already be set, or
   * the first required lookup throws.
   */
  @UiThread
  public PayCancelActivity_ViewBinding(PayCancelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are bound strictly in this order, and each Utils lookup throws IllegalStateException
   * naming the quoted field when the id is missing or the view has another type; fields bound
   * before the failing one stay set.
   */
  @UiThread
  public PayCancelActivity_ViewBinding(final PayCancelActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view, because the listener needs the raw View as
    // well as the cast field.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.payTitle = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'payTitle'", TextView.class);
    target.payAll = Utils.findRequiredViewAsType(source, R.id.pay_all, "field 'payAll'", TextView.class);
    target.integralEditText = Utils.findRequiredViewAsType(source, R.id.integralEditText, "field 'integralEditText'", EditText.class);
    target.integralView = Utils.findRequiredViewAsType(source, R.id.integralView, "field 'integralView'", RelativeLayout.class);
    target.jifenTextView = Utils.findRequiredViewAsType(source, R.id.jifen_textView, "field 'jifenTextView'", TextView.class);
    target.textPay = Utils.findRequiredViewAsType(source, R.id.text_pay, "field 'textPay'", TextView.class);
    target.linPayss = Utils.findRequiredViewAsType(source, R.id.lin_payss, "field 'linPayss'", LinearLayout.class);
    target.visitPriceText = Utils.findRequiredViewAsType(source, R.id.visitPrice_text, "field 'visitPriceText'", TextView.class);
    target.visitPriceRelativeLayout = Utils.findRequiredViewAsType(source, R.id.visitPrice_RelativeLayout, "field 'visitPriceRelativeLayout'", RelativeLayout.class);
    target.postagePriceText = Utils.findRequiredViewAsType(source, R.id.postagePrice_text, "field 'postagePriceText'", TextView.class);
    target.postagePriceRelativeLayout = Utils.findRequiredViewAsType(source, R.id.postagePrice_RelativeLayout, "field 'postagePriceRelativeLayout'", RelativeLayout.class);
    target.servicePriceText = Utils.findRequiredViewAsType(source, R.id.servicePrice_text, "field 'servicePriceText'", TextView.class);
    target.servicePriceRelativeLayout = Utils.findRequiredViewAsType(source, R.id.servicePrice_RelativeLayout, "field 'servicePriceRelativeLayout'", RelativeLayout.class);
    target.nightPriceText = Utils.findRequiredViewAsType(source, R.id.nightPrice_text, "field 'nightPriceText'", TextView.class);
    target.nightPriceRelativeLayout = Utils.findRequiredViewAsType(source, R.id.nightPrice_RelativeLayout, "field 'nightPriceRelativeLayout'", RelativeLayout.class);
    target.linPay = Utils.findRequiredViewAsType(source, R.id.lin_pay, "field 'linPay'", LinearLayout.class);
    target.wxClick = Utils.findRequiredViewAsType(source, R.id.wx_click, "field 'wxClick'", ImageView.class);
    target.wxNoclick = Utils.findRequiredViewAsType(source, R.id.wx_noclick, "field 'wxNoclick'", ImageView.class);
    // The description names both the field and the handler, so a missing pay_wx view is reported
    // for both uses.
    view = Utils.findRequiredView(source, R.id.pay_wx, "field 'payWx' and method 'onViewClicked'");
    target.payWx = Utils.castView(view, R.id.pay_wx, "field 'payWx'", RelativeLayout.class);
    view2131297823 = view;
    // The anonymous listener captures target, which is why unbind has to detach it. Butter Knife's
    // debouncing listener ignores further clicks until a reset posted to the main thread has run,
    // so a quick double tap reaches onViewClicked once.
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
    target.qbClick = Utils.findRequiredViewAsType(source, R.id.qb_click, "field 'qbClick'", ImageView.class);
    target.qbNoclick = Utils.findRequiredViewAsType(source, R.id.qb_noclick, "field 'qbNoclick'", ImageView.class);
    // pay_qb is both stored and wired to onViewClicked, so its clicks reach the activity with view
    // id pay_qb.
    view = Utils.findRequiredView(source, R.id.pay_qb, "field 'payQb' and method 'onViewClicked'");
    target.payQb = Utils.castView(view, R.id.pay_qb, "field 'payQb'", RelativeLayout.class);
    view2131297820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // config_button is cast to TextView and feeds the same onViewClicked handler; the handler
    // tells the four sources apart by view id.
    view = Utils.findRequiredView(source, R.id.config_button, "field 'configButton' and method 'onViewClicked'");
    target.configButton = Utils.castView(view, R.id.config_button, "field 'configButton'", TextView.class);
    view2131296747 = view;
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
    PayCancelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound view tree.
    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.payTitle = null;
    target.payAll = null;
    target.integralEditText = null;
    target.integralView = null;
    target.jifenTextView = null;
    target.textPay = null;
    target.linPayss = null;
    target.visitPriceText = null;
    target.visitPriceRelativeLayout = null;
    target.postagePriceText = null;
    target.postagePriceRelativeLayout = null;
    target.servicePriceText = null;
    target.servicePriceRelativeLayout = null;
    target.nightPriceText = null;
    target.nightPriceRelativeLayout = null;
    target.linPay = null;
    target.wxClick = null;
    target.wxNoclick = null;
    target.payWx = null;
    target.zfbNoclick = null;
    target.zfbClick = null;
    target.payZfb = null;
    target.qbClick = null;
    target.qbNoclick = null;
    target.payQb = null;
    target.configButton = null;

    // Removing the listeners breaks the path from these views back to the activity through the
    // captured target. All four fields are non-null here, because a finished constructor has set
    // every one of them.
    view2131297823.setOnClickListener(null);
    view2131297823 = null;
    view2131297824.setOnClickListener(null);
    view2131297824 = null;
    view2131297820.setOnClickListener(null);
    view2131297820 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
  }
}
