/*
 * Connects SettingActivity's view fields to views in its layout and routes clicks on the upgrade
 * row, the push switch and the about row to onViewClicked. Each view is found by id in the given
 * source, failing with a message naming the field when it is missing or mistyped. The three
 * clickable views are kept so unbind can remove their listeners. unbind clears all nine view
 * fields and throws if called a second time.
 */
package com.pelredor.six.userside.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * view7f09002e, view7f090134 and view7f090061 hold the upgrade row, the switch and the about row
   * so unbind can detach their listeners.
   */
  private View view7f09002e;

  private View view7f090134;

  private View view7f090061;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    // back and tyszRelat are bound but get no listener, so clicks on them never reach
    // onViewClicked.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bbgx_relat, "field 'bbgxRelat' and method 'onViewClicked'");
    target.bbgxRelat = Utils.castView(view, R.id.bbgx_relat, "field 'bbgxRelat'", RelativeLayout.class);
    view7f09002e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tyszRelat = Utils.findRequiredViewAsType(source, R.id.tysz_relat, "field 'tyszRelat'", RelativeLayout.class);
    // A Switch flips its own checked state before its click listener runs, so onViewClicked sees
    // the widget already toggled.
    view = Utils.findRequiredView(source, R.id.switch_id, "field 'switchId' and method 'onViewClicked'");
    target.switchId = Utils.castView(view, R.id.switch_id, "field 'switchId'", Switch.class);
    view7f090134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onViewClicked'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", RelativeLayout.class);
    view7f090061 = view;
    // Like the other two listeners, this one drops clicks that follow too quickly after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.versionsCode = Utils.findRequiredViewAsType(source, R.id.versions_code, "field 'versionsCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A repeated unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.back = null;
    target.bbgxRelat = null;
    target.tyszRelat = null;
    target.switchId = null;
    target.about = null;
    target.versionsCode = null;

    // Listeners are detached through the stored views because the activity's fields were just
    // nulled.
    view7f09002e.setOnClickListener(null);
    view7f09002e = null;
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
  }
}
