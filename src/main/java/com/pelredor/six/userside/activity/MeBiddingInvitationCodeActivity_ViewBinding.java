// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the invitation-code screen's button, input field and toolbar views into
 * MeBiddingInvitationCodeActivity, routes clicks on the affirm button to onViewClicked, and undoes
 * both in unbind, which throws if it is called twice.
 */
public class MeBiddingInvitationCodeActivity_ViewBinding implements Unbinder {
  private MeBiddingInvitationCodeActivity target;

  /**
   * Holds the affirm view so unbind can remove its click listener after the field on the target is
   * cleared.
   */
  private View view7f090057;

  @UiThread
  public MeBiddingInvitationCodeActivity_ViewBinding(MeBiddingInvitationCodeActivity target) {
    // Looks every id up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeBiddingInvitationCodeActivity_ViewBinding(final MeBiddingInvitationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up once and used as both field and click source; the lookup throws if affirm is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.affirm, "field 'affirm' and method 'onViewClicked'");
    target.affirm = Utils.castView(view, R.id.affirm, "field 'affirm'", TextView.class);
    view7f090057 = view;
    // The debouncing listener drops a repeated tap that comes before it re-enables itself, so a
    // double tap confirms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each of these lookups throws when the id is missing or the view has a different type.
    target.invitation = Utils.findRequiredViewAsType(source, R.id.invitation, "field 'invitation'", EditText.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeBiddingInvitationCodeActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.affirm = null;
    target.invitation = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.mTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f090057.setOnClickListener(null);
    view7f090057 = null;
  }
}
