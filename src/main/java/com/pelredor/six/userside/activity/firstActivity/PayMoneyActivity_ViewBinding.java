/*
 * Binds the views of a PayMoneyActivity to its fields and wires four clickable views to its
 * onViewClicked method, under the Butter Knife Unbinder contract. The two-argument constructor
 * finds each view by resource id inside a source view, casts it to the declared type and stores it
 * on the target. The four clickable views are also kept in private fields so their listeners can
 * be removed later. unbind may run once after construction: it clears the target's view fields and
 * detaches the listeners, and a second call throws. All of this work is meant for the UI thread.
 */
package com.pelredor.six.userside.activity.firstActivity;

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

public class PayMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null so that a repeat call can be
   * detected.
   */
  private PayMoneyActivity target;

  /**
   * Holds the view found under config_button so unbind can clear its listener; the next three View
   * fields do the same for pay_wx, pay_qb and pay_zfb.
   */
  private View view7f090219;

  private View view7f09026e;

  private View view7f09044d;

  private View view7f09027e;

  @UiThread
  public PayMoneyActivity_ViewBinding(PayMoneyActivity target) {
    // Uses the activity's window decor view as the search root, so the activity's content view
    // must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMoneyActivity_ViewBinding(final PayMoneyActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error. Construction therefore stops
    // at the first missing view, leaving the later fields unset.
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
    // For clickable views the lookup and the cast are split so the same View can be stored for
    // unbind and also given a listener.
    view = Utils.findRequiredView(source, R.id.pay_wx, "field 'payWx' and method 'onViewClicked'");
    target.payWx = Utils.castView(view, R.id.pay_wx, "field 'payWx'", RelativeLayout.class);
    view7f09026e = view;
    // The debouncing listener suppresses rapid repeat clicks and then forwards the clicked view to
    // onViewClicked. All four clickable views share that one method, so the activity must tell
    // them apart by view id.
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
    view7f09027e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qbClick = Utils.findRequiredViewAsType(source, R.id.qb_click, "field 'qbClick'", ImageView.class);
    target.qbNoclick = Utils.findRequiredViewAsType(source, R.id.qb_noclick, "field 'qbNoclick'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_qb, "field 'payQb' and method 'onViewClicked'");
    target.payQb = Utils.castView(view, R.id.pay_qb, "field 'payQb'", RelativeLayout.class);
    view7f09044d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view is typed as a TextView but gets the same listener pattern as the payment
    // rows above.
    view = Utils.findRequiredView(source, R.id.config_button, "field 'configButton' and method 'onViewClicked'");
    target.configButton = Utils.castView(view, R.id.config_button, "field 'configButton'", TextView.class);
    view7f090219 = view;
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
    PayMoneyActivity target = this.target;
    // Makes unbind one-shot: the first call nulls target, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops referring to views of its torn-down layout.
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

    // Removes each click listener before dropping the stored view, because each listener captures
    // target and would otherwise keep the activity reachable from its views.
    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
    view7f09027e.setOnClickListener(null);
    view7f09027e = null;
    view7f09044d.setOnClickListener(null);
    view7f09044d = null;
    view7f090219.setOnClickListener(null);
    view7f090219 = null;
  }
}
