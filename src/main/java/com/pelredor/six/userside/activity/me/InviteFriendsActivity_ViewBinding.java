/*
 * Wires InviteFriendsActivity to its layout: it finds each view by id, stores it in the matching
 * activity field, and routes clicks on share_url and share_iamge to the activity's onClick. unbind
 * undoes all of this, and a second call throws.
 */
package com.pelredor.six.userside.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private InviteFriendsActivity target;

  /**
   * Holds the share_url view so unbind can detach its click listener.
   */
  private View view2131298263;

  /**
   * Holds the share_iamge view, which has a listener but no activity field.
   */
  private View view2131298260;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // Looks views up under the window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(final InviteFriendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.share_url, "field 'shareUrl' and method 'onClick'");
    target.shareUrl = Utils.castView(view, R.id.share_url, "field 'shareUrl'", ImageView.class);
    view2131298263 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing them
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    target.viewpagerLayout = Utils.findRequiredViewAsType(source, R.id.viewpager_layout, "field 'viewpagerLayout'", LinearLayout.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.image_viewpager, "field 'imageViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.share_iamge, "method 'onClick'");
    view2131298260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareUrl = null;
    target.shareLayout = null;
    target.viewpagerLayout = null;
    target.textName = null;
    target.imageViewPager = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // activity.
    view2131298263.setOnClickListener(null);
    view2131298263 = null;
    view2131298260.setOnClickListener(null);
    view2131298260 = null;
  }
}
