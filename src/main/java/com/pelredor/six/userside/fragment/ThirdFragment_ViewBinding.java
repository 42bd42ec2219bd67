/*
 * Connects a ThirdFragment to the views of its inflated layout, and later undoes those links. The
 * constructor fills ten view fields by resource id. Three of them, publishDemand, phone and
 * help_btn, get debounced click listeners that all call onViewClicked(View), which tells them
 * apart by the passed view's id. unbind clears the fields and listeners in one pass and may be
 * called only once.
 */
package com.pelredor.six.userside.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.pelredor.six.userside.R;

public class ThirdFragment_ViewBinding implements Unbinder {
  private ThirdFragment target;

  /**
   * The three clickable views are held apart from the target, so their listeners can still be
   * removed in unbind after the target reference is dropped.
   */
  private View viewPhone;

  private View viewPublishDemand;

  private View viewHelpBtn;

  @UiThread
  public ThirdFragment_ViewBinding(final ThirdFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the layout lacks that id or holds a
    // view of another type. The layout must therefore declare every one of these ids.
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'imageSearch'", ImageView.class);
    target.searchInfor = Utils.findRequiredViewAsType(source, R.id.search_infor, "field 'searchInfor'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.a, "field 'a'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.publishDemand, "field 'publishDemand' and method 'onViewClicked'");
    target.publishDemand = Utils.castView(view, R.id.publishDemand, "field 'publishDemand'", TextView.class);
    viewPublishDemand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.buttonBule = Utils.findRequiredViewAsType(source, R.id.button_bule, "field 'buttonBule'", Button.class);
    target.callPhoneButton = Utils.findRequiredViewAsType(source, R.id.call_phone_button, "field 'callPhoneButton'", RelativeLayout.class);
    target.linerarlayoutPublish = Utils.findRequiredViewAsType(source, R.id.linerarlayout_publish, "field 'linerarlayoutPublish'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.help_btn, "field 'helpBtn' and method 'onViewClicked'");
    target.helpBtn = Utils.castView(view, R.id.help_btn, "field 'helpBtn'", ImageView.class);
    viewHelpBtn = view;
    // Debouncing drops further clicks until the main thread has handled the first, so a fast
    // double tap triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdFragment target = this.target;
    // Throws on a second call. target is nulled before the fields, so any later call sees it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSearch = null;
    target.searchInfor = null;
    target.mMapView = null;
    target.linearLayout = null;
    target.publishDemand = null;
    target.phone = null;
    target.buttonBule = null;
    target.callPhoneButton = null;
    target.linerarlayoutPublish = null;
    target.helpBtn = null;

    viewPublishDemand.setOnClickListener(null);
    viewPublishDemand = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewHelpBtn.setOnClickListener(null);
    viewHelpBtn = null;
  }
}
