/*
 * Connects a SecondFragment to the views inside its inflated layout, and later removes those
 * links. The constructor looks up six views and one clickable container by resource id and stores
 * them in the fragment's fields. It wires the container's click to the fragment's no-argument
 * onViewClicked. unbind nulls every field and detaches that click listener.
 */
package com.pelredor.six.userside.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class SecondFragment_ViewBinding implements Unbinder {
  private SecondFragment target;

  /**
   * Kept so unbind can remove the click listener from the view that received it, even after the
   * fragment field has been cleared.
   */
  private View viewSearchRelativelayout;

  @UiThread
  public SecondFragment_ViewBinding(final SecondFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'imageSearch'", ImageView.class);
    target.searchInfor = Utils.findRequiredViewAsType(source, R.id.search_infor, "field 'searchInfor'", TextView.class);
    target.lv_menu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lv_menu'", ListView.class);
    target.lv_home = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lv_home'", ListView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tv_title'", TextView.class);
    // Looked up as a plain View first, because this one view both fills a typed field and receives
    // the click handler.
    view = Utils.findRequiredView(source, R.id.search_relativelayout, "field 'searchRelativelayout' and method 'onViewClicked'");
    target.searchRelativelayout = Utils.castView(view, R.id.search_relativelayout, "field 'searchRelativelayout'", RelativeLayout.class);
    viewSearchRelativelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondFragment target = this.target;
    // A second call throws here. Nulling target first is what lets this check catch the repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imageSearch = null;
    target.searchInfor = null;
    target.lv_menu = null;
    target.lv_home = null;
    target.tv_title = null;
    target.searchRelativelayout = null;

    viewSearchRelativelayout.setOnClickListener(null);
    viewSearchRelativelayout = null;
  }
}
