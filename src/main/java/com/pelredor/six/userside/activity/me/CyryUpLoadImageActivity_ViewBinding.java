/*
 * Connects the views of CyryUpLoadImageActivity and the select_image click to the activity's
 * fields and onViewClicked, and clears them all on unbind.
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

public class CyryUpLoadImageActivity_ViewBinding implements Unbinder {
  private CyryUpLoadImageActivity target;

  private View selectImageView;

  @UiThread
  public CyryUpLoadImageActivity_ViewBinding(CyryUpLoadImageActivity target) {
    // Uses the decor view as the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CyryUpLoadImageActivity_ViewBinding(final CyryUpLoadImageActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    // select_image is both a field and a click target, so the raw view is kept here to clear its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.select_image, "field 'selectImage' and method 'onViewClicked'");
    target.selectImage = Utils.castView(view, R.id.select_image, "field 'selectImage'", ImageView.class);
    selectImageView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.typeContent = Utils.findRequiredViewAsType(source, R.id.type_Content, "field 'typeContent'", TextView.class);
    target.carNumberName = Utils.findRequiredViewAsType(source, R.id.carNumberName, "field 'carNumberName'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.carNumber, "field 'carNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CyryUpLoadImageActivity target = this.target;
    // A second unbind throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.selectImage = null;
    target.typeContent = null;
    target.carNumberName = null;
    target.carNumber = null;

    // Removing the listener stops the view from calling into the activity once the bindings are
    // cleared.
    selectImageView.setOnClickListener(null);
    selectImageView = null;
  }
}
