/*
 * Wires a KsUpLoadImageActivity to its layout: the constructor looks up each required view under
 * the source view, stores it in the matching activity field, and routes clicks on the image view
 * to the activity's onViewClicked. unbind reverses this. The clicked view is also kept in
 * selectImageView, so unbind can still detach its listener after the activity's fields are nulled.
 * Construction must come first, and unbind may run only once.
 */
package com.pelredor.six.userside.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class KsUpLoadImageActivity_ViewBinding implements Unbinder {
  private KsUpLoadImageActivity target;

  private View selectImageView;

  @UiThread
  public KsUpLoadImageActivity_ViewBinding(KsUpLoadImageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KsUpLoadImageActivity_ViewBinding(final KsUpLoadImageActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    // Fetched as a plain View first so the same reference can both be cast into the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.select_image, "field 'selectImage' and method 'onViewClicked'");
    target.selectImage = Utils.castView(view, R.id.select_image, "field 'selectImage'", ImageView.class);
    selectImageView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.carNumber, "field 'carNumber'", EditText.class);
    target.typeContent = Utils.findRequiredViewAsType(source, R.id.type_Content, "field 'typeContent'", TextView.class);
    target.carNumberName = Utils.findRequiredViewAsType(source, R.id.carNumberName, "field 'carNumberName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KsUpLoadImageActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.selectImage = null;
    target.carNumber = null;
    target.typeContent = null;
    target.carNumberName = null;

    // Clearing the listener drops the anonymous listener's hold on the activity it captured as
    // target.
    selectImageView.setOnClickListener(null);
    selectImageView = null;
  }
}
