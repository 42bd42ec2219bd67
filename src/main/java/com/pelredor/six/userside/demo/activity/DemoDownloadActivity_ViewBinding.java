// Generated code from Butter Knife. Do not modify!
package com.pelredor.six.userside.demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelredor.six.userside.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills DemoDownloadActivity's recyclerView field from the inflated layout and clears it again on
 * unbind.
 */
public class DemoDownloadActivity_ViewBinding implements Unbinder {
  private DemoDownloadActivity target;

  @UiThread
  public DemoDownloadActivity_ViewBinding(DemoDownloadActivity target) {
    // Searches from the window's decor view, so it only works once the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoDownloadActivity_ViewBinding(DemoDownloadActivity target, View source) {
    this.target = target;

    // Throws when the layout has no recyclerView id or the view there is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoDownloadActivity target = this.target;
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
