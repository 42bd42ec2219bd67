/*
 * Binds the two result text views of the network demo screen to its fields and sends clicks on the
 * GET and POST buttons to its onViewClicked; unbind reverses all of this once. The buttons have no
 * fields on the activity, so this object keeps them itself for removing the listeners.
 */
package com.pelredor.six.userside.demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class DemoNetworkActivity_ViewBinding implements Unbinder {
  private DemoNetworkActivity target;

  /**
   * Button references exist only here; unbind needs them to detach the click listeners.
   */
  private View view2131297131;

  private View view2131297906;

  @UiThread
  public DemoNetworkActivity_ViewBinding(DemoNetworkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoNetworkActivity_ViewBinding(final DemoNetworkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step, throwing if the id is missing or the
    // view is of another class.
    target.getTextView = Utils.findRequiredViewAsType(source, R.id.get_text_view, "field 'getTextView'", TextView.class);
    target.postTextView = Utils.findRequiredViewAsType(source, R.id.post_text_view, "field 'postTextView'", TextView.class);
    // The button is looked up only to attach a listener, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.get_button, "method 'onViewClicked'");
    view2131297131 = view;
    // Debounced, so repeated taps before the main thread re-enables clicks are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_button, "method 'onViewClicked'");
    view2131297906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoNetworkActivity target = this.target;
    // Guards against unbinding twice; target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getTextView = null;
    target.postTextView = null;

    // Detaching releases the anonymous listeners, which capture the activity.
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
  }
}
