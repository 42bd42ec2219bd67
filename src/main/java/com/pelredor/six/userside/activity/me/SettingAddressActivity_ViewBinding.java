/*
 * Connects the views of a SettingAddressActivity to its fields and sends clicks on three of them
 * to the activity's onViewClicked, then undoes all of it in unbind. The constructor finds each
 * view by id under the given root and stores it on the target. The three clickable views are also
 * kept in this object's own fields, because unbind needs them to detach their listeners after the
 * target's fields are nulled. The target is held until unbind, which may run only once.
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

public class SettingAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already cleared.
   */
  private SettingAddressActivity target;

  /**
   * These three are kept apart from the target's fields so unbind can still reach the views to
   * remove their listeners after nulling those fields.
   */
  private View selectCityClickView;
  private View publishClickView;
  private View settingClickView;

  @UiThread
  public SettingAddressActivity_ViewBinding(SettingAddressActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be found somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAddressActivity_ViewBinding(final SettingAddressActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, naming the
    // quoted field in the message, so a layout change that drops or retypes a view fails here at
    // bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.shrTitle = Utils.findRequiredViewAsType(source, R.id.shr_title, "field 'shrTitle'", TextView.class);
    target.shrEditText = Utils.findRequiredViewAsType(source, R.id.shr_editText, "field 'shrEditText'", EditText.class);
    target.phoneTitle = Utils.findRequiredViewAsType(source, R.id.phone_title, "field 'phoneTitle'", TextView.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_editText, "field 'phoneEditText'", EditText.class);
    target.cityTextView = Utils.findRequiredViewAsType(source, R.id.cityTextView, "field 'cityTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.select_city, "field 'selectCity' and method 'onViewClicked'");
    target.selectCity = Utils.castView(view, R.id.select_city, "field 'selectCity'", RelativeLayout.class);
    selectCityClickView = view;
    // The debouncing listener filters rapid repeated clicks. The clicked view is passed on so the
    // single onViewClicked can tell which of the three views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xxdzTitle = Utils.findRequiredViewAsType(source, R.id.xxdz_title, "field 'xxdzTitle'", TextView.class);
    target.xxdzEditText = Utils.findRequiredViewAsType(source, R.id.xxdz_editText, "field 'xxdzEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'onViewClicked'");
    target.publish = Utils.castView(view, R.id.publish, "field 'publish'", TextView.class);
    publishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.choiceTextView = Utils.findRequiredViewAsType(source, R.id.choiceTextView, "field 'choiceTextView'", TextView.class);
    target.choiceImageView = Utils.findRequiredViewAsType(source, R.id.choice_ImageView, "field 'choiceImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", RelativeLayout.class);
    settingClickView = view;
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
    SettingAddressActivity target = this.target;
    // A second unbind throws instead of running, since the click-view fields would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.shrTitle = null;
    target.shrEditText = null;
    target.phoneTitle = null;
    target.phoneEditText = null;
    target.cityTextView = null;
    target.selectCity = null;
    target.xxdzTitle = null;
    target.xxdzEditText = null;
    target.publish = null;
    target.choiceTextView = null;
    target.choiceImageView = null;
    target.setting = null;

    // Removing the listeners from the views drops their references to the anonymous listeners,
    // each of which holds the target activity.
    selectCityClickView.setOnClickListener(null);
    selectCityClickView = null;
    publishClickView.setOnClickListener(null);
    publishClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
  }
}
