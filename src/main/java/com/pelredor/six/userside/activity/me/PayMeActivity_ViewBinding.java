/*
 * Connects a PayMeActivity to its layout by finding each view by resource id, casting it and
 * assigning it to the matching activity field. The pay_wx, pay_zfb and config_button views also
 * get a debouncing click listener that calls target.onViewClicked. Those three views are
 * remembered so that unbind can remove their listeners. pay_qb is only stored and gets no
 * listener. unbind nulls every field and listener and throws on a second call.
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
 * target stays set from construction until unbind, and a null target means the binding has already
 * been cleared.
 */
public class PayMeActivity_ViewBinding implements Unbinder {
  private PayMeActivity target;

  /**
   * Stored only so that unbind can clear the pay_wx listener; the next two View fields serve
   * pay_zfb and config_button in the same way.
   */
  private View view2131297823;

  private View view2131297824;

  private View view2131296747;

  /**
   * Searches from the window's decor view, so the layout must be in place before this runs or the
   * first required lookup throws.
   */
  @UiThread
  public PayMeActivity_ViewBinding(PayMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
   * view has another type, which stops binding partway and leaves the fields bound before it set.
   */
  @UiThread
  public PayMeActivity_ViewBinding(final PayMeActivity target, View source) {
    this.target = target;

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
    // The view is fetched untyped first so that the same reference can be cast for the field and
    // used to attach the listener.
    view = Utils.findRequiredView(source, R.id.pay_wx, "field 'payWx' and method 'onViewClicked'");
    target.payWx = Utils.castView(view, R.id.pay_wx, "field 'payWx'", RelativeLayout.class);
    view2131297823 = view;
    // The listener captures target, so the view tree holds the activity until unbind detaches it.
    // Butter Knife's debouncing listener drops extra clicks until a reset posted to the main
    // thread has run.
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
    // pay_qb is bound with a plain typed lookup and no listener, which matches its absence from
    // the activity's @OnClick list.
    target.payQb = Utils.findRequiredViewAsType(source, R.id.pay_qb, "field 'payQb'", RelativeLayout.class);
    // config_button is cast to TextView and shares the onViewClicked handler; the handler tells
    // the sources apart by view id.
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
    PayMeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned by the constructor is nulled, including pay_qb, which had no listener.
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

    // Detaching the three listeners releases the captured activity. These fields cannot be null
    // here, because a completed constructor has assigned all of them.
    view2131297823.setOnClickListener(null);
    view2131297823 = null;
    view2131297824.setOnClickListener(null);
    view2131297824 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
  }
}
