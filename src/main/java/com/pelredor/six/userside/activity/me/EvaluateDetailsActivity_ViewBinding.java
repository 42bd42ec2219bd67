/*
 * Connects the @BindView fields of EvaluateDetailsActivity to the views in its layout and releases
 * them again. The one-argument constructor searches the activity window's decor view. The
 * two-argument one looks up each id in the given source view and casts it, failing with an
 * exception if a required view is absent or has another type. unbind clears the back reference
 * first and then nulls every bound field, so a second call throws.
 */
package com.pelredor.six.userside.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;
import com.willy.ratingbar.RotationRatingBar;

public class EvaluateDetailsActivity_ViewBinding implements Unbinder {
  private EvaluateDetailsActivity target;

  @UiThread
  public EvaluateDetailsActivity_ViewBinding(EvaluateDetailsActivity target) {
    // Uses the whole window as the search root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateDetailsActivity_ViewBinding(EvaluateDetailsActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when this id is missing or has
    // the wrong view type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.imageType = Utils.findRequiredViewAsType(source, R.id.image_type, "field 'imageType'", ImageView.class);
    target.discountTitile = Utils.findRequiredViewAsType(source, R.id.discount_titile, "field 'discountTitile'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RotationRatingBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateDetailsActivity target = this.target;
    // A null target means unbind already ran, so the repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.imageType = null;
    target.discountTitile = null;
    target.price = null;
    target.time = null;
    target.ratingBar = null;
    target.content = null;
  }
}
