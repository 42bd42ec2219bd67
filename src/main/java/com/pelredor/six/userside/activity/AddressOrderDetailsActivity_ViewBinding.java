/*
 * Binds the order-details screen's views from a source view tree into fields of an
 * AddressOrderDetailsActivity, and sends clicks on five of them to the activity's single
 * onViewClicked method. The constructor finds each view by resource id and casts it to the field's
 * type. For each clickable view it also saves the view in a private field, so unbind can later
 * take the listener off again. unbind can run only once. It first clears the target reference,
 * then nulls every bound field, then removes the five click listeners.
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

public class AddressOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings have already
   * been released.
   */
  private AddressOrderDetailsActivity target;

  /**
   * Holds the back view so unbind can remove its click listener. The four view fields below do the
   * same for cancel, shenchayuan, orderDetails and moneyDetails, in that order.
   */
  private View view2131296466;

  private View view2131296600;

  private View view2131298266;

  private View view2131297775;

  private View view2131297652;

  @UiThread
  public AddressOrderDetailsActivity_ViewBinding(AddressOrderDetailsActivity target) {
    // The search starts from the window's decor view, so every id below must appear somewhere in
    // the activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressOrderDetailsActivity_ViewBinding(final AddressOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener. Each such view is found,
    // cast, saved and wired before the next lookup overwrites this variable.
    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view has another type.
    // The exception message uses the description string, so the layout must contain every id
    // listed here.
    target.serviceImage = Utils.findRequiredViewAsType(source, R.id.service_image, "field 'serviceImage'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.night = Utils.findRequiredViewAsType(source, R.id.night, "field 'night'", TextView.class);
    target.phoneTextview = Utils.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    // The plain View is looked up first because it serves three purposes: the cast into the field,
    // the click listener, and the saved reference that unbind uses.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296466 = view;
    // All five listeners forward to the same onViewClicked and pass it the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relatBar = Utils.findRequiredViewAsType(source, R.id.relat_bar, "field 'relatBar'", RelativeLayout.class);
    target.serviceText = Utils.findRequiredViewAsType(source, R.id.service_text, "field 'serviceText'", TextView.class);
    target.phoneRelatService = Utils.findRequiredViewAsType(source, R.id.phone_relat_service, "field 'phoneRelatService'", RelativeLayout.class);
    target.sendMessage = Utils.findRequiredViewAsType(source, R.id.send_message, "field 'sendMessage'", TextView.class);
    target.auditText = Utils.findRequiredViewAsType(source, R.id.audit_text, "field 'auditText'", TextView.class);
    // Unlike phoneRelatService, this one is bound as a TextView, so the element in the layout must
    // be a TextView or a subclass of it.
    target.phoneRelatAudit = Utils.findRequiredViewAsType(source, R.id.phone_relat_audit, "field 'phoneRelatAudit'", TextView.class);
    target.audit = Utils.findRequiredViewAsType(source, R.id.audit, "field 'audit'", RelativeLayout.class);
    target.predictTime = Utils.findRequiredViewAsType(source, R.id.predict_time, "field 'predictTime'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.serviceUserhead = Utils.findRequiredViewAsType(source, R.id.service_userhead, "field 'serviceUserhead'", CircleImageView.class);
    target.serviceUsername = Utils.findRequiredViewAsType(source, R.id.service_username, "field 'serviceUsername'", TextView.class);
    // serviceView, auditView and viewButton are kept as plain View with no cast, so any view type
    // in the layout is accepted for them.
    target.serviceView = Utils.findRequiredView(source, R.id.service_view, "field 'serviceView'");
    target.auditUserhead = Utils.findRequiredViewAsType(source, R.id.audit_userhead, "field 'auditUserhead'", CircleImageView.class);
    target.auditUsername = Utils.findRequiredViewAsType(source, R.id.audit_username, "field 'auditUsername'", TextView.class);
    target.auditView = Utils.findRequiredView(source, R.id.audit_view, "field 'auditView'");
    // Same find, cast, save and wire sequence as for back and cancel above. Any further clickable
    // view needs a matching saved field and a matching cleanup line in unbind.
    view = Utils.findRequiredView(source, R.id.shenchayuan, "field 'shenchayuan' and method 'onViewClicked'");
    target.shenchayuan = Utils.castView(view, R.id.shenchayuan, "field 'shenchayuan'", TextView.class);
    view2131298266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressOrderDetailsActivity target = this.target;
    // A second call to unbind ends here, because the line below clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views in the released hierarchy.
    target.serviceImage = null;
    target.shopName = null;
    target.night = null;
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

    // The listeners are removed through the saved views because the matching target fields were
    // nulled above. Each anonymous listener captures target, so a listener left attached would
    // keep the activity reachable from its view.
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131298266.setOnClickListener(null);
    view2131298266 = null;
    view2131297775.setOnClickListener(null);
    view2131297775 = null;
    view2131297652.setOnClickListener(null);
    view2131297652 = null;
  }
}
