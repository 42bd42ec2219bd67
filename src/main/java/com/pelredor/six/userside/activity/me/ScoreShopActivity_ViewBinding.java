/*
 * Binds ScoreShopActivity's five layout fields and sends clicks on the back image to
 * onViewClicked. unbind nulls the fields and removes that listener, and it may be called only
 * once.
 */
package com.pelredor.six.userside.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class ScoreShopActivity_ViewBinding implements Unbinder {
  private ScoreShopActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View backImageViewView;

  @UiThread
  public ScoreShopActivity_ViewBinding(ScoreShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreShopActivity_ViewBinding(final ScoreShopActivity target, View source) {
    this.target = target;

    View view;
    // The back image is looked up once, and that one reference serves both as the field and as the
    // view that gets the listener.
    view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The debouncing listener ignores a click that arrives right after another one, so a double
    // tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'imageSearch'", ImageView.class);
    target.searchInfor = Utils.findRequiredViewAsType(source, R.id.search_infor, "field 'searchInfor'", EditText.class);
    target.searchRelativelayout = Utils.findRequiredViewAsType(source, R.id.search_relativelayout, "field 'searchRelativelayout'", RelativeLayout.class);
    target.scoreShopFragment = Utils.findRequiredViewAsType(source, R.id.score_shop_fragment, "field 'scoreShopFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreShopActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImageView = null;
    target.imageSearch = null;
    target.searchInfor = null;
    target.searchRelativelayout = null;
    target.scoreShopFragment = null;

    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
  }
}
