/*
 * Binds the search activity's views by id into its fields and sends back-image taps to
 * onViewClicked through a debouncing click listener. Binding uses either the activity's decor view
 * or a given root view. unbind clears the fields and removes the click listener, and it works only
 * once because a second call throws.
 */
package com.pelredor.six.userside.activity.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchShopCommodityActivity_ViewBinding implements Unbinder {
  private SearchShopCommodityActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back image.
   */
  private View view2131296470;

  @UiThread
  public SearchShopCommodityActivity_ViewBinding(SearchShopCommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShopCommodityActivity_ViewBinding(final SearchShopCommodityActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is not found or the view has
    // another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'imageSearch'", ImageView.class);
    target.searchInfor = Utils.findRequiredViewAsType(source, R.id.search_infor, "field 'searchInfor'", EditText.class);
    target.searchRelativelayout = Utils.findRequiredViewAsType(source, R.id.search_relativelayout, "field 'searchRelativelayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShopCommodityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is cleared first, so this binding no longer holds the activity and
    // any later unbind fails the check above.
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.backImageView = null;
    target.imageSearch = null;
    target.searchInfor = null;
    target.searchRelativelayout = null;

    view2131296470.setOnClickListener(null);
    view2131296470 = null;
  }
}
