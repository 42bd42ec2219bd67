// Generated code from Butter Knife. Do not modify!
package com.pelredor.six.userside;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts the views of an AdvertisingActivity into its fields when constructed and clears them in
 * unbind; unbind may run once only, since a second call finds target null and throws
 * IllegalStateException.
 */
public class AdvertisingActivity_ViewBinding implements Unbinder {
  private AdvertisingActivity target;

  /**
   * Kept only so unbind can take back the click listener set on the skip view.
   */
  private View view7f090491;

  @UiThread
  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    // The window's decor view is the root under which every id below is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingActivity_ViewBinding(final AdvertisingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or the view has another
    // type, and the quoted field name goes into that message.
    target.imgeview = Utils.findRequiredViewAsType(source, R.id.imgeview, "field 'imgeview'", ImageView.class);
    target.imgeview1 = Utils.findRequiredViewAsType(source, R.id.imgeview1, "field 'imgeview1'", ImageView.class);
    // The skip view is looked up once and used both as a field and as the click source, which is
    // why the description names the field and the method.
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onViewClicked'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
    // Stored so unbind can reach this view after the field on the target has been cleared.
    view7f090491 = view;
    // The debouncing listener drops a repeated tap that arrives before it re-enables itself, so
    // onViewClicked is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.skipCount = Utils.findRequiredViewAsType(source, R.id.skipCount, "field 'skipCount'", TextView.class);
    target.skipLinearLayout = Utils.findRequiredViewAsType(source, R.id.skipLinearLayout, "field 'skipLinearLayout'", LinearLayout.class);
    target.skipBg = Utils.findRequiredViewAsType(source, R.id.skip_bg, "field 'skipBg'", RelativeLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisingActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity let go of its views once unbound.
    target.imgeview = null;
    target.imgeview1 = null;
    target.skip = null;
    target.skipCount = null;
    target.skipLinearLayout = null;
    target.skipBg = null;
    target.videoPlayer = null;

    // Removing the listener drops the anonymous class's hold on the target activity.
    view7f090491.setOnClickListener(null);
    view7f090491 = null;
  }
}
