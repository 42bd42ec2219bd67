/*
 * Connects an UpLoadImageActivity to the views in its layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it in the activity. It also wires
 * clicks on the select_image view to the activity's no-argument onViewClicked. unbind undoes all
 * of this, clearing the activity's fields and the listener, and may run only once per binding.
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

public class UpLoadImageActivity_ViewBinding implements Unbinder {
  private UpLoadImageActivity target;

  /**
   * Keeps the clickable view so unbind can still reach it to detach its listener after the
   * activity's fields have been nulled.
   */
  private View view2131298195;

  @UiThread
  public UpLoadImageActivity_ViewBinding(UpLoadImageActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpLoadImageActivity_ViewBinding(final UpLoadImageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the source view; the quoted text names
    // the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.select_image, "field 'selectImage' and method 'onViewClicked'");
    target.selectImage = Utils.castView(view, R.id.select_image, "field 'selectImage'", ImageView.class);
    view2131298195 = view;
    // The debouncing listener ignores taps that come in quick succession, so a double tap calls
    // onViewClicked only once.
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
    UpLoadImageActivity target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a second call throws here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.selectImage = null;
    target.typeContent = null;
    target.carNumberName = null;
    target.carNumber = null;

    // Detaching the listener stops the view from calling back into an activity whose fields are
    // already cleared.
    view2131298195.setOnClickListener(null);
    view2131298195 = null;
  }
}
