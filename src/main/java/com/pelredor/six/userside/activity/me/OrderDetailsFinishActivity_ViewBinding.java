/*
 * Binds the order-detail screen's views into an OrderDetailsFinishActivity through Butter Knife
 * and undoes the binding later. The constructor looks up each view by resource id under a root
 * view and writes it into the activity's matching field, and it wires the single click handler.
 * unbind() is the counterpart: it nulls every field it set and detaches that click listener. The
 * constructor must run once before unbind(), and unbind() may run only once.
 */
package com.pelredor.six.userside.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;
import com.willy.ratingbar.RotationRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the bound activity until unbind(), and keeps a reference to the one clickable view so its
 * listener can be removed later.
 */
public class OrderDetailsFinishActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value to detect a second call.
   */
  private OrderDetailsFinishActivity target;

  /**
   * The chat_message view, kept only so unbind() can clear the click listener it was given.
   */
  private View view7f090181;

  @UiThread
  public OrderDetailsFinishActivity_ViewBinding(OrderDetailsFinishActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsFinishActivity_ViewBinding(final OrderDetailsFinishActivity target,
      View source) {
    // Stored first so unbind() can reach the same activity later.
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error. So a layout missing any of these ids fails
    // here, not later on first use.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_Image, "field 'headImage'", CircleImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textView, "field 'nameTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
    target.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'serviceType'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.visitPrice = Utils.findRequiredViewAsType(source, R.id.visit_price, "field 'visitPrice'", TextView.class);
    target.nightPrice = Utils.findRequiredViewAsType(source, R.id.night_price, "field 'nightPrice'", TextView.class);
    target.servicePrice = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'servicePrice'", TextView.class);
    target.auditPrice = Utils.findRequiredViewAsType(source, R.id.audit_price, "field 'auditPrice'", TextView.class);
    target.audit = Utils.findRequiredViewAsType(source, R.id.audit, "field 'audit'", RelativeLayout.class);
    target.homeName = Utils.findRequiredViewAsType(source, R.id.home_name, "field 'homeName'", TextView.class);
    target.serviceText = Utils.findRequiredViewAsType(source, R.id.service_text, "field 'serviceText'", TextView.class);
    target.startImage = Utils.findRequiredViewAsType(source, R.id.start_image, "field 'startImage'", ImageView.class);
    target.startAddress = Utils.findRequiredViewAsType(source, R.id.start_address, "field 'startAddress'", TextView.class);
    target.endImage = Utils.findRequiredViewAsType(source, R.id.end_image, "field 'endImage'", ImageView.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.end_address, "field 'endAddress'", TextView.class);
    target.ptksLinearLayout = Utils.findRequiredViewAsType(source, R.id.ptks_linearLayout, "field 'ptksLinearLayout'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.fwType = Utils.findRequiredViewAsType(source, R.id.fw_type, "field 'fwType'", TextView.class);
    target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
    target.recyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recyclerViewImage, "field 'recyclerViewImage'", RecyclerView.class);
    target.imageRelativelayout = Utils.findRequiredViewAsType(source, R.id.image_relativelayout, "field 'imageRelativelayout'", RelativeLayout.class);
    target.visitPriceRelativeLayout = Utils.findRequiredViewAsType(source, R.id.visit_price_relativeLayout, "field 'visitPriceRelativeLayout'", RelativeLayout.class);
    target.nightPriceRelativeLayout = Utils.findRequiredViewAsType(source, R.id.night_price_relativeLayout, "field 'nightPriceRelativeLayout'", RelativeLayout.class);
    target.servicePriceRelativeLayout = Utils.findRequiredViewAsType(source, R.id.service_price_relativeLayout, "field 'servicePriceRelativeLayout'", RelativeLayout.class);
    target.grRelat = Utils.findRequiredViewAsType(source, R.id.gr_relat, "field 'grRelat'", RelativeLayout.class);
    target.headImageSh = Utils.findRequiredViewAsType(source, R.id.head_Image_sh, "field 'headImageSh'", CircleImageView.class);
    target.nameTextViewSh = Utils.findRequiredViewAsType(source, R.id.name_textView_sh, "field 'nameTextViewSh'", TextView.class);
    target.shRelat = Utils.findRequiredViewAsType(source, R.id.sh_relat, "field 'shRelat'", RelativeLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RotationRatingBar.class);
    target.evaluateType = Utils.findRequiredViewAsType(source, R.id.evaluate_type, "field 'evaluateType'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // This id serves both a field and a click method, so it is found once and reused for the cast
    // and for the listener.
    view = Utils.findRequiredView(source, R.id.chat_message, "field 'chatMessage' and method 'onViewClicked'");
    target.chatMessage = Utils.castView(view, R.id.chat_message, "field 'chatMessage'", ImageView.class);
    // Kept so unbind() can later call setOnClickListener(null) on this exact view.
    view7f090181 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession and forwards
    // one to the activity's no-argument onViewClicked().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Bound after the click wiring, but order does not matter here because each lookup is
    // independent.
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
    target.carRelat = Utils.findRequiredViewAsType(source, R.id.car_relat, "field 'carRelat'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsFinishActivity target = this.target;
    // A second unbind() fails loudly instead of silently touching a cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulls each field that the constructor assigned, so the binding no longer holds the
    // activity's views through them.
    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.headImage = null;
    target.nameTextView = null;
    target.recyclerView = null;
    target.orderCode = null;
    target.serviceType = null;
    target.createTime = null;
    target.orderType = null;
    target.orderPrice = null;
    target.visitPrice = null;
    target.nightPrice = null;
    target.servicePrice = null;
    target.auditPrice = null;
    target.audit = null;
    target.homeName = null;
    target.serviceText = null;
    target.startImage = null;
    target.startAddress = null;
    target.endImage = null;
    target.endAddress = null;
    target.ptksLinearLayout = null;
    target.content = null;
    target.fwType = null;
    target.titleTextview = null;
    target.recyclerViewImage = null;
    target.imageRelativelayout = null;
    target.visitPriceRelativeLayout = null;
    target.nightPriceRelativeLayout = null;
    target.servicePriceRelativeLayout = null;
    target.grRelat = null;
    target.headImageSh = null;
    target.nameTextViewSh = null;
    target.shRelat = null;
    target.ratingBar = null;
    target.evaluateType = null;
    target.view = null;
    target.chatMessage = null;
    target.carType = null;
    target.carRelat = null;

    // Removes the click listener, whose inner class holds the activity, then drops the view
    // reference itself.
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
  }
}
