/*
 * Butter Knife binding for ScanCodeActivity. The constructor finds each bound field's view by id
 * in the source view and fails if a view is missing or of the wrong type. It also routes clicks on
 * back_btn to onViewClicked through a debouncing listener. unbind clears the fields and that
 * listener, and may run only once.
 */
package com.pelredor.six.userside.activity.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  /**
   * Keeps the back button so unbind can detach the click listener it was given.
   */
  private View view2131296472;

  @UiThread
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    // With no source given, ids are looked up in the window's decor view, which spans the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296472 = view;
    // The debouncing listener drops a click that follows the previous one too quickly, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
    target.layoutMyContainer = Utils.findRequiredViewAsType(source, R.id.layout_my_container, "field 'layoutMyContainer'", FrameLayout.class);
    target.activitySecond = Utils.findRequiredViewAsType(source, R.id.activity_second, "field 'activitySecond'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.linear1 = null;
    target.layoutMyContainer = null;
    target.activitySecond = null;

    view2131296472.setOnClickListener(null);
    view2131296472 = null;
  }
}
