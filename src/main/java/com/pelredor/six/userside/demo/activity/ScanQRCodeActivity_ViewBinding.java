// Generated code from Butter Knife. Do not modify!
package com.pelredor.six.userside.demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelredor.six.userside.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills ScanQRCodeActivity's four view fields: container, captureCropLayout, scanRayImage and the
 * capturePreview SurfaceView. It nulls them again on unbind; no listeners are set.
 */
public class ScanQRCodeActivity_ViewBinding implements Unbinder {
  private ScanQRCodeActivity target;

  @UiThread
  public ScanQRCodeActivity_ViewBinding(ScanQRCodeActivity target) {
    // Uses the decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRCodeActivity_ViewBinding(ScanQRCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so all four views must
    // exist in the inflated layout with these types.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.captureCropLayout = Utils.findRequiredViewAsType(source, R.id.capture_crop_layout, "field 'captureCropLayout'", RelativeLayout.class);
    target.scanRayImage = Utils.findRequiredViewAsType(source, R.id.scan_ray_image, "field 'scanRayImage'", ImageView.class);
    // capturePreview must be a SurfaceView, since the cast is checked against that class.
    target.capturePreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'capturePreview'", SurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanQRCodeActivity target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, all four fields read null on the activity.
    target.container = null;
    target.captureCropLayout = null;
    target.scanRayImage = null;
    target.capturePreview = null;
  }
}
