/*
 * Looks up each view that OrderDetailsActivity needs by its layout id and stores it in the
 * activity's fields, so the activity can fill in order, price, address, rating and person details.
 * The constructor does every lookup and also attaches a click handler to the chat_message view
 * that forwards to the activity's onViewClicked. unbind later reverses this: it clears every
 * field, detaches that handler and leaves the binding unusable. The constructor must run before
 * unbind, and unbind may run only once.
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

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is what marks the
   * binding as already cleared.
   */
  private OrderDetailsActivity target;

  /**
   * Keeps the chat_message view so unbind can remove its click listener without searching the
   * layout again.
   */
  private View chatMessageView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window;
   * the content view must already be set, or the required lookups below fail.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains the listed ids.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted field name goes into that error. Renaming an id or changing a widget type
    // in the layout therefore breaks the whole constructor, not just one field.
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
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RotationRatingBar.class);
    target.evaluateType = Utils.findRequiredViewAsType(source, R.id.evaluate_type, "field 'evaluateType'", TextView.class);
    target.grRelat = Utils.findRequiredViewAsType(source, R.id.gr_relat, "field 'grRelat'", RelativeLayout.class);
    target.headImageSh = Utils.findRequiredViewAsType(source, R.id.head_Image_sh, "field 'headImageSh'", CircleImageView.class);
    target.nameTextViewSh = Utils.findRequiredViewAsType(source, R.id.name_textView_sh, "field 'nameTextViewSh'", TextView.class);
    target.shRelat = Utils.findRequiredViewAsType(source, R.id.sh_relat, "field 'shRelat'", RelativeLayout.class);
    // Found and cast in two steps because the same view both fills the chatMessage field and
    // receives the click listener; the message names both uses.
    View view = Utils.findRequiredView(source, R.id.chat_message, "field 'chatMessage' and method 'onViewClicked'");
    target.chatMessage = Utils.castView(view, R.id.chat_message, "field 'chatMessage'", ImageView.class);
    // Stored before the listener is set so unbind has the handle it needs.
    chatMessageView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter rather than this.target, which unbind sets to null;
        // unbind also removes this listener, so no click arrives after that.
        target.onViewClicked();
      }
    });
    // These lookups run after the click wiring; if one of them throws, the chat_message listener
    // is already attached.
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
    target.carRelat = Utils.findRequiredViewAsType(source, R.id.car_relat, "field 'carRelat'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and clears the field before anything else, so a second unbind
    // call fails at the check below instead of clearing fields twice.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views, so they are not reachable
    // through the activity after unbinding.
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
    target.view = null;
    target.ratingBar = null;
    target.evaluateType = null;
    target.grRelat = null;
    target.headImageSh = null;
    target.nameTextViewSh = null;
    target.shRelat = null;
    target.chatMessage = null;
    target.carType = null;
    target.carRelat = null;

    // The anonymous listener captures the activity, so it is removed here to stop the view from
    // holding the activity; this must happen before chatMessageView is nulled, since that field is
    // the only handle to the view.
    chatMessageView.setOnClickListener(null);
    chatMessageView = null;
  }
}
