/*
 * Binds UserMessageActivity's eleven @BindView fields to views found in a source view, casting
 * each one to the field's type. Five of them (the avatar, publish and three settings rows) get
 * debouncing click listeners that all call onViewClicked with the tapped view, and the activity
 * switches on its id. Those five views are also kept here, so unbind can detach their listeners
 * after clearing the activity's fields. unbind may run only once.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserMessageActivity_ViewBinding implements Unbinder {
  private UserMessageActivity target;

  /**
   * There is one field per clickable view; each one is read and then nulled in unbind.
   */
  private View view2131297192;

  private View view2131297941;

  private View view2131297805;

  private View view2131296504;

  private View view2131298238;

  @UiThread
  public UserMessageActivity_ViewBinding(UserMessageActivity target) {
    // Uses the window's decor view as the source, so setContentView must already have run before
    // this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMessageActivity_ViewBinding(final UserMessageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at lookup, and a view of the wrong class fails at the cast; the quoted
    // text names the field in either error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // The lookup and the cast are separate steps here because the uncast view is also needed to
    // store it and attach the listener.
    view = Utils.findRequiredView(source, R.id.headerImageView, "field 'headerImageView' and method 'onViewClicked'");
    target.headerImageView = Utils.castView(view, R.id.headerImageView, "field 'headerImageView'", CircleImageView.class);
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is passed through so the activity's switch on view.getId() can tell the five
        // clickable views apart.
        target.onViewClicked(p0);
      }
    });
    target.back2 = Utils.findRequiredViewAsType(source, R.id.back2, "field 'back2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'onViewClicked'");
    target.publish = Utils.castView(view, R.id.publish, "field 'publish'", TextView.class);
    view2131297941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_update, "field 'passwordUpdate' and method 'onViewClicked'");
    target.passwordUpdate = Utils.castView(view, R.id.password_update, "field 'passwordUpdate'", RelativeLayout.class);
    view2131297805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nameEdittext is bound without a listener, since only its text is read by the activity.
    target.nameEdittext = Utils.findRequiredViewAsType(source, R.id.name_edittext, "field 'nameEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bidding_invitaion_code, "field 'biddingInvitaionCode' and method 'onViewClicked'");
    target.biddingInvitaionCode = Utils.castView(view, R.id.bidding_invitaion_code, "field 'biddingInvitaionCode'", RelativeLayout.class);
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_transaction_password, "field 'settingTransactionPassword' and method 'onViewClicked'");
    target.settingTransactionPassword = Utils.castView(view, R.id.setting_transaction_password, "field 'settingTransactionPassword'", RelativeLayout.class);
    view2131298238 = view;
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
    UserMessageActivity target = this.target;
    // A null target means unbind has already run; clearing it first makes any repeat call throw
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means later view access from the activity will fail rather
    // than touch stale views.
    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.back = null;
    target.headerImageView = null;
    target.back2 = null;
    target.publish = null;
    target.passwordUpdate = null;
    target.nameEdittext = null;
    target.biddingInvitaionCode = null;
    target.settingTransactionPassword = null;

    // Each stored clickable view gets a null listener, so taps no longer call onViewClicked on the
    // unbound activity.
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131297941.setOnClickListener(null);
    view2131297941 = null;
    view2131297805.setOnClickListener(null);
    view2131297805 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131298238.setOnClickListener(null);
    view2131298238 = null;
  }
}
