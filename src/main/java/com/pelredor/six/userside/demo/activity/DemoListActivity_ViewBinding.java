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
 * Binds DemoListActivity's recyclerView field and releases it on unbind.
 */
public class DemoListActivity_ViewBinding implements Unbinder {
  private DemoListActivity target;

  @UiThread
  public DemoListActivity_ViewBinding(DemoListActivity target) {
    // The decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoListActivity_ViewBinding(DemoListActivity target, View source) {
    this.target = target;

    // Fails with an exception if the id is absent or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoListActivity target = this.target;
    // Guards against unbinding twice; target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
