/*
 * Finds the six annotated views of ShareFragment1 in the inflated layout, assigns them to its
 * fields, and sets them all back to null on unbind. Each lookup requires the id to exist with the
 * stated view type. unbind clears target before the fields, so a second call throws
 * IllegalStateException. The nulled name and ewmImage fields are what ShareFragment1 checks to
 * skip results that arrive late.
 */
package com.pelredor.six.userside.fragment.invitefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class ShareFragment1_ViewBinding implements Unbinder {
  private ShareFragment1 target;

  @UiThread
  public ShareFragment1_ViewBinding(ShareFragment1 target, View source) {
    this.target = target;

    target.textLabel = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'textLabel'", TextView.class);
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", TextView.class);
    target.textLabel2 = Utils.findRequiredViewAsType(source, R.id.text_label2, "field 'textLabel2'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.ewmImage = Utils.findRequiredViewAsType(source, R.id.ewm_image, "field 'ewmImage'", ImageView.class);
    target.sharelayout = Utils.findRequiredViewAsType(source, R.id.sharelayout, "field 'sharelayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLabel = null;
    target.inviteCode = null;
    target.textLabel2 = null;
    target.name = null;
    target.ewmImage = null;
    target.sharelayout = null;
  }
}
