/*
 * Butter Knife binding for BiddingInvitationCodeActivity. The constructor finds each required view
 * id under a root view, casts it into the activity's field, and gives the back, skip and confirm
 * views debouncing click listeners that all call onViewClicked. It keeps its own references to
 * those three clickable views so unbind can detach the listeners after the activity's fields are
 * cleared. unbind is meant to run once.
 */
package com.pelredor.six.userside.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class BiddingInvitationCodeActivity_ViewBinding implements Unbinder {
  private BiddingInvitationCodeActivity target;

  /**
   * Held separately from the target's fields so unbind can still reach the view to remove its
   * listener.
   */
  private View backImageViewView;

  private View skipView;

  private View affirmView;

  @UiThread
  public BiddingInvitationCodeActivity_ViewBinding(BiddingInvitationCodeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingInvitationCodeActivity_ViewBinding(final BiddingInvitationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.back_imageView, "field 'backImageView' and method 'onViewClicked'");
    target.backImageView = Utils.castView(view, R.id.back_imageView, "field 'backImageView'", ImageView.class);
    backImageViewView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not submit
    // registration twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Not clickable, so only the field is bound and no view reference is kept for unbind.
    target.invitationcode = Utils.findRequiredViewAsType(source, R.id.invitationcode, "field 'invitationcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onViewClicked'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.affirm, "field 'affirm' and method 'onViewClicked'");
    target.affirm = Utils.castView(view, R.id.affirm, "field 'affirm'", TextView.class);
    affirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BiddingInvitationCodeActivity target = this.target;
    // Guards against a second unbind: target is nulled on the first call, so a repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImageView = null;
    target.invitationcode = null;
    target.skip = null;
    target.affirm = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // stop referencing it.
    backImageViewView.setOnClickListener(null);
    backImageViewView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    affirmView.setOnClickListener(null);
    affirmView = null;
  }
}
