/*
 * Looks up the four annotated views of SelectLockerActivity by id from a root view, stores them in
 * its fields, and clears them again on unbind.
 */
package com.pelredor.six.userside.activity.firstActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.pelredor.six.userside.R;

public class SelectLockerActivity_ViewBinding implements Unbinder {
  private SelectLockerActivity target;

  @UiThread
  public SelectLockerActivity_ViewBinding(SelectLockerActivity target) {
    // Uses the window's decor view as the root, so all four ids must exist in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLockerActivity_ViewBinding(SelectLockerActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLockerActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.mMapView = null;
  }
}
