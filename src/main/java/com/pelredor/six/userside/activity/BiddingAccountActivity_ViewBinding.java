/*
 * Binds the bind-account screen's seven views into fields of BiddingAccountActivity and sends
 * clicks on the get-code and bind buttons to its onViewClicked method. Both clickable views are
 * also saved privately, so unbind can remove their listeners after nulling the fields. unbind can
 * run only once.
 */
package com.pelredor.six.userside.activity;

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

public class BiddingAccountActivity_ViewBinding implements Unbinder {
  private BiddingAccountActivity target;

  /**
   * This field and the next hold the bind button and the get-code button, respectively, so unbind
   * can detach their listeners.
   */
  private View view2131296503;

  private View view2131297132;

  @UiThread
  public BiddingAccountActivity_ViewBinding(BiddingAccountActivity target) {
    // The search starts from the window's decor view, so all seven ids must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingAccountActivity_ViewBinding(final BiddingAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.writeMobile = Utils.findRequiredViewAsType(source, R.id.write_mobile, "field 'writeMobile'", EditText.class);
    target.writeCode = Utils.findRequiredViewAsType(source, R.id.write_code, "field 'writeCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_button, "field 'getCodeButton' and method 'onViewClicked'");
    target.getCodeButton = Utils.castView(view, R.id.get_code_button, "field 'getCodeButton'", TextView.class);
    view2131297132 = view;
    // The debouncing listener ignores another click that arrives before the pending one has been
    // handled, so a quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bidding_button, "field 'biddingButton' and method 'onViewClicked'");
    target.biddingButton = Utils.castView(view, R.id.bidding_button, "field 'biddingButton'", TextView.class);
    view2131296503 = view;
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
    BiddingAccountActivity target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.writeMobile = null;
    target.writeCode = null;
    target.getCodeButton = null;
    target.biddingButton = null;

    // Each listener captures target, so removing the listeners stops the views from keeping the
    // activity reachable.
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
  }
}
