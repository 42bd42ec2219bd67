/*
 * Binds the image view of the QR demo screen to its field and forwards clicks on the create and
 * scan buttons to onViewClicked. unbind, callable once, clears the field and detaches both
 * listeners.
 */
package com.pelredor.six.userside.demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class DemoQRCodeActivity_ViewBinding implements Unbinder {
  private DemoQRCodeActivity target;

  /**
   * Only this object keeps the two button references, and unbind needs them to remove the
   * listeners.
   */
  private View view2131296801;

  private View view2131298107;

  @UiThread
  public DemoQRCodeActivity_ViewBinding(DemoQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoQRCodeActivity_ViewBinding(final DemoQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if imageView is missing from the layout or is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The button is found only to attach the listener, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.create_qrCode, "method 'onViewClicked'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_qrCode, "method 'onViewClicked'");
    view2131298107 = view;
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
    DemoQRCodeActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131298107.setOnClickListener(null);
    view2131298107 = null;
  }
}
