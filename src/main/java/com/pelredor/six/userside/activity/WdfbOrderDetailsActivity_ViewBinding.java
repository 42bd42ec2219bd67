/*
 * Binds the order-details screen's views to fields on the activity and routes clicks on five of
 * them to the activity's single onViewClicked handler. Construction looks up each id under a root
 * view, casts it to the field's type and stores it on the activity. unbind reverses this by
 * nulling those fields and detaching the listeners. The activity's view fields are only usable
 * between construction and unbind, and unbind may run only once.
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

public class WdfbOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity. Setting it to null is also how a second unbind
   * call is detected.
   */
  private WdfbOrderDetailsActivity target;

  /**
   * The five clickable views are kept here as well as on the activity, because unbind nulls the
   * activity fields before it detaches these listeners.
   */
  private View backView;
  private View cancelView;
  private View shenchayuanView;
  private View orderDetailsView;
  private View moneyDetailsView;

  @UiThread
  public WdfbOrderDetailsActivity_ViewBinding(WdfbOrderDetailsActivity target) {
    // The decor view is the root, so ids are searched across the whole window content. The layout
    // must already be set on the activity, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WdfbOrderDetailsActivity_ViewBinding(final WdfbOrderDetailsActivity target, View source) {
    // In ButterKnife, each required lookup throws IllegalStateException if the id is absent under
    // source or the view is not of the requested class. A layout change that drops or retypes one
    // of these ids therefore fails at bind time, not later.
    this.target = target;

    View view;
    // The quoted text only names the field in that exception message; it plays no part in the
    // lookup.
    target.serviceImage = Utils.findRequiredViewAsType(source, R.id.service_image, "field 'serviceImage'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.night = Utils.findRequiredViewAsType(source, R.id.night, "field 'night'", TextView.class);
    target.serviceText = Utils.findRequiredViewAsType(source, R.id.service_text, "field 'serviceText'", TextView.class);
    target.phoneTextview = Utils.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    target.phoneRelatService = Utils.findRequiredViewAsType(source, R.id.phone_relat_service, "field 'phoneRelatService'", RelativeLayout.class);
    target.auditText = Utils.findRequiredViewAsType(source, R.id.audit_text, "field 'auditText'", TextView.class);
    // phoneRelatAudit is cast to TextView, while the similar phoneRelatService is a
    // RelativeLayout. The class given here must match both the activity field and the layout
    // element.
    target.phoneRelatAudit = Utils.findRequiredViewAsType(source, R.id.phone_relat_audit, "field 'phoneRelatAudit'", TextView.class);
    target.audit = Utils.findRequiredViewAsType(source, R.id.audit, "field 'audit'", RelativeLayout.class);
    target.sendMessage = Utils.findRequiredViewAsType(source, R.id.send_message, "field 'sendMessage'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the uncast view can also
    // be kept in backView for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores further clicks until the current one has been handled and
    // the main thread has moved on, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method. The activity has to tell them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.relatBar = Utils.findRequiredViewAsType(source, R.id.relat_bar, "field 'relatBar'", RelativeLayout.class);
    target.predictTime = Utils.findRequiredViewAsType(source, R.id.predict_time, "field 'predictTime'", TextView.class);
    // The layout id is map while the field is mMapView; the quoted name follows the field, not the
    // id.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    target.serviceUserhead = Utils.findRequiredViewAsType(source, R.id.service_userhead, "field 'serviceUserhead'", CircleImageView.class);
    target.serviceUsername = Utils.findRequiredViewAsType(source, R.id.service_username, "field 'serviceUsername'", TextView.class);
    // Bound as a plain View with no cast, so any kind of element with this id satisfies the
    // lookup.
    target.serviceView = Utils.findRequiredView(source, R.id.service_view, "field 'serviceView'");
    target.auditUserhead = Utils.findRequiredViewAsType(source, R.id.audit_userhead, "field 'auditUserhead'", CircleImageView.class);
    target.auditUsername = Utils.findRequiredViewAsType(source, R.id.audit_username, "field 'auditUsername'", TextView.class);
    target.auditView = Utils.findRequiredView(source, R.id.audit_view, "field 'auditView'");
    view = Utils.findRequiredView(source, R.id.shenchayuan, "field 'shenchayuan' and method 'onViewClicked'");
    target.shenchayuan = Utils.castView(view, R.id.shenchayuan, "field 'shenchayuan'", TextView.class);
    shenchayuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_details, "field 'orderDetails' and method 'onViewClicked'");
    target.orderDetails = Utils.castView(view, R.id.order_details, "field 'orderDetails'", TextView.class);
    orderDetailsView = view;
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
    // The click target here is the RelativeLayout, so a tap anywhere in that container reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.money_details, "field 'moneyDetails' and method 'onViewClicked'");
    target.moneyDetails = Utils.castView(view, R.id.money_details, "field 'moneyDetails'", RelativeLayout.class);
    moneyDetailsView = view;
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
    // Once the constructor returns normally, every field assigned above holds a view.
    target.relatLayout = Utils.findRequiredViewAsType(source, R.id.relat_layout, "field 'relatLayout'", RelativeLayout.class);
  }

  /**
   * CallSuper requires a subclass that overrides unbind to call this version, or the fields and
   * listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so the fields below can still be cleared after
    // this.target is nulled.
    WdfbOrderDetailsActivity target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view tree be collected even if the activity object outlives it.
    // Any use of these fields after unbind gives a NullPointerException.
    target.serviceImage = null;
    target.shopName = null;
    target.night = null;
    target.serviceText = null;
    target.phoneTextview = null;
    target.phoneRelatService = null;
    target.auditText = null;
    target.phoneRelatAudit = null;
    target.audit = null;
    target.sendMessage = null;
    target.back = null;
    target.cancel = null;
    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.relatBar = null;
    target.predictTime = null;
    target.mMapView = null;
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

    // Each anonymous listener holds the activity through the captured target. Detaching them stops
    // a view that is still referenced elsewhere from keeping the activity alive.
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    shenchayuanView.setOnClickListener(null);
    shenchayuanView = null;
    orderDetailsView.setOnClickListener(null);
    orderDetailsView = null;
    moneyDetailsView.setOnClickListener(null);
    moneyDetailsView = null;
  }
}
