/*
 * Connects ScCityOrderDetailsActivity's fields to views in its layout and routes three views'
 * clicks to its onViewClicked, then undoes all of it in unbind. The constructor looks up each id
 * under a source view and assigns the result to the matching activity field. For the three
 * clickable views it also keeps the view in a private field so unbind can detach the listener
 * later. unbind clears the activity fields and those listeners, and it may be called only once per
 * binding.
 */
package com.pelredor.six.userside.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.pelredor.six.userside.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ScCityOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it; a null target is how a second unbind is detected.
   */
  private ScCityOrderDetailsActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131298266;

  private View view2131297775;

  private View view2131297652;

  @UiThread
  public ScCityOrderDetailsActivity_ViewBinding(ScCityOrderDetailsActivity target) {
    // With only the activity given, lookups run from its window's decor view, so the whole
    // activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScCityOrderDetailsActivity_ViewBinding(final ScCityOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class. The
    // quoted field text names the field in that error.
    target.phoneTextview = Utils.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.relatBar = Utils.findRequiredViewAsType(source, R.id.relat_bar, "field 'relatBar'", RelativeLayout.class);
    target.serviceText = Utils.findRequiredViewAsType(source, R.id.service_text, "field 'serviceText'", TextView.class);
    target.phoneRelatService = Utils.findRequiredViewAsType(source, R.id.phone_relat_service, "field 'phoneRelatService'", RelativeLayout.class);
    target.sendMessage = Utils.findRequiredViewAsType(source, R.id.send_message, "field 'sendMessage'", TextView.class);
    target.auditText = Utils.findRequiredViewAsType(source, R.id.audit_text, "field 'auditText'", TextView.class);
    target.phoneRelatAudit = Utils.findRequiredViewAsType(source, R.id.phone_relat_audit, "field 'phoneRelatAudit'", TextView.class);
    target.audit = Utils.findRequiredViewAsType(source, R.id.audit, "field 'audit'", RelativeLayout.class);
    target.predictTime = Utils.findRequiredViewAsType(source, R.id.predict_time, "field 'predictTime'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.serviceUserhead = Utils.findRequiredViewAsType(source, R.id.service_userhead, "field 'serviceUserhead'", CircleImageView.class);
    target.serviceUsername = Utils.findRequiredViewAsType(source, R.id.service_username, "field 'serviceUsername'", TextView.class);
    target.serviceView = Utils.findRequiredView(source, R.id.service_view, "field 'serviceView'");
    target.auditUserhead = Utils.findRequiredViewAsType(source, R.id.audit_userhead, "field 'auditUserhead'", CircleImageView.class);
    target.auditUsername = Utils.findRequiredViewAsType(source, R.id.audit_username, "field 'auditUsername'", TextView.class);
    target.auditView = Utils.findRequiredView(source, R.id.audit_view, "field 'auditView'");
    // For clickable views the view is looked up first, then cast into the field and stored, so the
    // same instance gets the listener and is later cleared.
    view = Utils.findRequiredView(source, R.id.shenchayuan, "field 'shenchayuan' and method 'onViewClicked'");
    target.shenchayuan = Utils.castView(view, R.id.shenchayuan, "field 'shenchayuan'", TextView.class);
    view2131298266 = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled, so onViewClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onViewClicked, which must tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details, "field 'orderDetails' and method 'onViewClicked'");
    target.orderDetails = Utils.castView(view, R.id.order_details, "field 'orderDetails'", TextView.class);
    view2131297775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rela = Utils.findRequiredViewAsType(source, R.id.rela, "field 'rela'", RelativeLayout.class);
    target.viewButton = Utils.findRequiredView(source, R.id.view_button, "field 'viewButton'");
    target.huafeiTitle = Utils.findRequiredViewAsType(source, R.id.huafei_title, "field 'huafeiTitle'", TextView.class);
    target.shangmenfei = Utils.findRequiredViewAsType(source, R.id.shangmenfei, "field 'shangmenfei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.money_details, "field 'moneyDetails' and method 'onViewClicked'");
    target.moneyDetails = Utils.castView(view, R.id.money_details, "field 'moneyDetails'", RelativeLayout.class);
    view2131297652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeButton = Utils.findRequiredViewAsType(source, R.id.type_button, "field 'typeButton'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    target.ksServiceUserhead = Utils.findRequiredViewAsType(source, R.id.ks_service_userhead, "field 'ksServiceUserhead'", CircleImageView.class);
    target.ksServiceUsername = Utils.findRequiredViewAsType(source, R.id.ks_service_username, "field 'ksServiceUsername'", TextView.class);
    target.ksMessage = Utils.findRequiredViewAsType(source, R.id.ks_message, "field 'ksMessage'", TextView.class);
    target.relatLayout = Utils.findRequiredViewAsType(source, R.id.relat_layout, "field 'relatLayout'", RelativeLayout.class);
    target.serviceImage = Utils.findRequiredViewAsType(source, R.id.service_image, "field 'serviceImage'", ImageView.class);
    target.night = Utils.findRequiredViewAsType(source, R.id.night, "field 'night'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScCityOrderDetailsActivity target = this.target;
    // Rejects a second unbind instead of quietly repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer refers to the activity
    // even though the cleanup below uses a local copy.
    this.target = null;

    // Nulling every field stops the activity from holding views after unbind.
    target.phoneTextview = null;
    target.back = null;
    target.cancel = null;
    target.relatBar = null;
    target.serviceText = null;
    target.phoneRelatService = null;
    target.sendMessage = null;
    target.auditText = null;
    target.phoneRelatAudit = null;
    target.audit = null;
    target.predictTime = null;
    target.mMapView = null;
    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.serviceUserhead = null;
    target.serviceUsername = null;
    target.serviceView = null;
    target.auditUserhead = null;
    target.auditUsername = null;
    target.auditView = null;
    target.shenchayuan = null;
    target.orderDetails = null;
    target.rela = null;
    target.viewButton = null;
    target.huafeiTitle = null;
    target.shangmenfei = null;
    target.moneyDetails = null;
    target.typeButton = null;
    target.money = null;
    target.linearLayout = null;
    target.ksServiceUserhead = null;
    target.ksServiceUsername = null;
    target.ksMessage = null;
    target.relatLayout = null;
    target.serviceImage = null;
    target.night = null;
    target.shopName = null;

    // Removing each listener drops the view's reference to the activity through the click
    // callback.
    view2131298266.setOnClickListener(null);
    view2131298266 = null;
    view2131297775.setOnClickListener(null);
    view2131297775 = null;
    view2131297652.setOnClickListener(null);
    view2131297652 = null;
  }
}
