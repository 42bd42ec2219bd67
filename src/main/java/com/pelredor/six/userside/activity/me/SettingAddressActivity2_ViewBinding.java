/*
 * Binds the views of SettingAddressActivity2 to its fields and wires the choose_address click to
 * onViewClicked. The constructor looks up every view under the given root, using the activity's
 * decor view when no root is passed. unbind clears those fields and the click listener exactly
 * once.
 */
package com.pelredor.six.userside.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class SettingAddressActivity2_ViewBinding implements Unbinder {
  private SettingAddressActivity2 target;

  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View chooseAddressView;

  @UiThread
  public SettingAddressActivity2_ViewBinding(SettingAddressActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAddressActivity2_ViewBinding(final SettingAddressActivity2 target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing or the
    // view has the wrong type, so layout and field types must stay in step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.receivePersonLabel = Utils.findRequiredViewAsType(source, R.id.receive_person_label, "field 'receivePersonLabel'", TextView.class);
    target.contactMobileLabel = Utils.findRequiredViewAsType(source, R.id.contact_mobile_label, "field 'contactMobileLabel'", TextView.class);
    target.locationAddressLabel = Utils.findRequiredViewAsType(source, R.id.location_address_label, "field 'locationAddressLabel'", TextView.class);
    // One lookup serves both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.choose_address, "field 'chooseAddress' and method 'onViewClicked'");
    target.chooseAddress = Utils.castView(view, R.id.choose_address, "field 'chooseAddress'", RelativeLayout.class);
    chooseAddressView = view;
    // The debouncing listener drops a repeat click that comes before the previous one is handled,
    // so the picker opens once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.addressDetailsLabel = Utils.findRequiredViewAsType(source, R.id.address_details_label, "field 'addressDetailsLabel'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAddressActivity2 target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.receivePersonLabel = null;
    target.contactMobileLabel = null;
    target.locationAddressLabel = null;
    target.chooseAddress = null;
    target.addressDetailsLabel = null;
    target.address = null;

    // Removes the listener so the view no longer refers back to the activity.
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
  }
}
