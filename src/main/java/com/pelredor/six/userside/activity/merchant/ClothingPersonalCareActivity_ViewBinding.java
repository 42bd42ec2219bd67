/*
 * Connects ClothingPersonalCareActivity's annotated fields and its click handler to the views of
 * its layout, under ButterKnife's Unbinder contract. The constructor finds each view by id, casts
 * it and stores it in the activity's field. For the back button, the wind button and the wind
 * image, it also installs a listener that forwards clicks to onViewClicked. unbind reverses this
 * by nulling the fields and removing those three listeners, and a null target marks the bindings
 * as cleared.
 */
package com.pelredor.six.userside.activity.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.six.userside.R;

public class ClothingPersonalCareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ClothingPersonalCareActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the next two fields serve
   * the same purpose.
   */
  private View view2131296472;

  private View view2131298839;

  private View view2131298840;

  @UiThread
  public ClothingPersonalCareActivity_ViewBinding(ClothingPersonalCareActivity target) {
    // Binds against the activity window's decor view, so every id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClothingPersonalCareActivity_ViewBinding(final ClothingPersonalCareActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the text names the field and method for
    // that error.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", IconFontTextview.class);
    view2131296472 = view;
    // The debouncing listener drops a click that follows too closely on the previous one, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need no click
    // listener.
    target.shopHeadImageView = Utils.findRequiredViewAsType(source, R.id.shopHeadImageView, "field 'shopHeadImageView'", ImageView.class);
    target.shopNameTextView = Utils.findRequiredViewAsType(source, R.id.shopNameTextView, "field 'shopNameTextView'", TextView.class);
    target.lv_menu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lv_menu'", ListView.class);
    target.lv_home = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lv_home'", ListView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tv_title'", TextView.class);
    target.relat = Utils.findRequiredViewAsType(source, R.id.relat, "field 'relat'", RelativeLayout.class);
    target.marketPrice = Utils.findRequiredViewAsType(source, R.id.marketPrice, "field 'marketPrice'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.windButton, "field 'windButton' and method 'onViewClicked'");
    target.windButton = Utils.castView(view, R.id.windButton, "field 'windButton'", Button.class);
    view2131298839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.windImageView, "field 'windImageView' and method 'onViewClicked'");
    target.windImageView = Utils.castView(view, R.id.windImageView, "field 'windImageView'", ImageView.class);
    view2131298840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.buttonRelativelayout = Utils.findRequiredViewAsType(source, R.id.buttonRelativelayout, "field 'buttonRelativelayout'", RelativeLayout.class);
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.shopImage, "field 'shopImage'", ImageView.class);
    target.shopStateRelat = Utils.findRequiredViewAsType(source, R.id.shopState, "field 'shopStateRelat'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClothingPersonalCareActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.shopHeadImageView = null;
    target.shopNameTextView = null;
    target.lv_menu = null;
    target.lv_home = null;
    target.tv_title = null;
    target.relat = null;
    target.marketPrice = null;
    target.priceTextView = null;
    target.windButton = null;
    target.windImageView = null;
    target.buttonRelativelayout = null;
    target.shopImage = null;
    target.shopStateRelat = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131298839.setOnClickListener(null);
    view2131298839 = null;
    view2131298840.setOnClickListener(null);
    view2131298840 = null;
  }
}
