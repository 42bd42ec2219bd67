/*
 * Connects a FifthFragment to the views inside its inflated layout and routes their clicks back to
 * it. The constructor looks up each required view under the given root and stores it in a field of
 * the fragment. For the clickable views it also installs a debouncing listener that forwards the
 * click to the fragment's single onViewClicked handler, which must tell the views apart by the
 * view it receives. Every view that got a listener is kept in a field of this binder so that
 * unbind can detach those listeners later. After unbind the fragment's view fields are null, and a
 * second unbind throws.
 */
package com.pelredor.six.userside.fragment;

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

import com.pelredor.six.userside.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the owner can hold this object only through that interface and release
 * all bindings with one unbind call.
 */
public class FifthFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until the first unbind, and unbind
   * uses its nullness to detect a repeated call.
   */
  private FifthFragment target;

  /**
   * Each View field below holds one view that received a click listener in the constructor. They
   * are kept only so unbind can clear those listeners, and they are declared, assigned and cleared
   * in the same order.
   */
  private View view2131297192;
  private View view2131297785;
  private View view2131297771;
  private View view2131297773;
  private View view2131297776;
  private View view2131298053;
  private View view2131298746;
  private View view2131298757;
  private View view2131298755;
  private View view2131298752;
  private View view2131298759;
  private View view2131298760;
  private View view2131298758;
  private View view2131298756;
  private View view2131298748;
  private View view2131298745;
  private View view2131298753;
  private View view2131298754;
  private View view2131298463;
  private View view2131298743;
  private View view2131297317;
  private View view2131297330;
  private View view2131297590;
  private View view2131298462;

  /**
   * Must run on the main thread. source must be the root of a layout that contains every id looked
   * up below, and target is the fragment whose fields get filled.
   */
  @UiThread
  public FifthFragment_ViewBinding(FifthFragment target, View source) {
    // Stored only so unbind can find the fragment; the listeners below use the parameter instead
    // of this field.
    this.target = target;

    // Reused scratch variable. Each clickable view is first fetched as a plain View so it can both
    // be cast into the fragment's field and have its listener set.
    View view;
    // findRequiredView throws an IllegalStateException that includes this description string if
    // the id is missing under source. A layout without headerImageView therefore fails here, not
    // later through a null field.
    view = Utils.findRequiredView(source, R.id.headerImageView, "field 'headerImageView' and method 'onViewClicked'");
    // castView checks that the view is a CircleImageView and throws with the field description
    // otherwise. The cast result goes to the fragment, while the uncast reference is kept in the
    // binder on the next line.
    target.headerImageView = Utils.castView(view, R.id.headerImageView, "field 'headerImageView'", CircleImageView.class);
    view2131297192 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still being handled. For example, two taps in the same frame on orderAwait and
    // then userGwc reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the constructor's target parameter, not the field. It
        // keeps the fragment reachable until unbind removes the listener from the view.
        target.onViewClicked(p0);
      }
    });
    // Views that need only a typed reference and no click handling are looked up and cast in one
    // step with findRequiredViewAsType. No binder field keeps these views, so unbind has nothing
    // to detach from them.
    target.gmImage = Utils.findRequiredViewAsType(source, R.id.gm_image, "field 'gmImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.order_underway, "field 'orderUnderway' and method 'onViewClicked'");
    target.orderUnderway = Utils.castView(view, R.id.order_underway, "field 'orderUnderway'", RelativeLayout.class);
    view2131297785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.helpImage = Utils.findRequiredViewAsType(source, R.id.help_image, "field 'helpImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.order_await, "field 'orderAwait' and method 'onViewClicked'");
    target.orderAwait = Utils.castView(view, R.id.order_await, "field 'orderAwait'", RelativeLayout.class);
    view2131297771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingsImage = Utils.findRequiredViewAsType(source, R.id.settings_image, "field 'settingsImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.order_complete, "field 'orderComplete' and method 'onViewClicked'");
    target.orderComplete = Utils.castView(view, R.id.order_complete, "field 'orderComplete'", RelativeLayout.class);
    view2131297773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingsImage3 = Utils.findRequiredViewAsType(source, R.id.settings_image3, "field 'settingsImage3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.order_evaluate, "field 'orderEvaluate' and method 'onViewClicked'");
    target.orderEvaluate = Utils.castView(view, R.id.order_evaluate, "field 'orderEvaluate'", RelativeLayout.class);
    view2131297776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", RelativeLayout.class);
    view2131298053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gmImage1 = Utils.findRequiredViewAsType(source, R.id.gm_image1, "field 'gmImage1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_gwc, "field 'userGwc' and method 'onViewClicked'");
    target.userGwc = Utils.castView(view, R.id.user_gwc, "field 'userGwc'", RelativeLayout.class);
    view2131298746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.helpImage1 = Utils.findRequiredViewAsType(source, R.id.help_image1, "field 'helpImage1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_wdqb, "field 'userWdqb' and method 'onViewClicked'");
    target.userWdqb = Utils.castView(view, R.id.user_wdqb, "field 'userWdqb'", RelativeLayout.class);
    view2131298757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingsImage1 = Utils.findRequiredViewAsType(source, R.id.settings_image1, "field 'settingsImage1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_wdfb, "field 'userWdfb' and method 'onViewClicked'");
    target.userWdfb = Utils.castView(view, R.id.user_wdfb, "field 'userWdfb'", RelativeLayout.class);
    view2131298755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingsImage2 = Utils.findRequiredViewAsType(source, R.id.settings_image2, "field 'settingsImage2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_scdd, "field 'userScdd' and method 'onViewClicked'");
    target.userScdd = Utils.castView(view, R.id.user_scdd, "field 'userScdd'", RelativeLayout.class);
    view2131298752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gmImage4 = Utils.findRequiredViewAsType(source, R.id.gm_image4, "field 'gmImage4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_wdxx, "field 'userWdxx' and method 'onViewClicked'");
    target.userWdxx = Utils.castView(view, R.id.user_wdxx, "field 'userWdxx'", RelativeLayout.class);
    view2131298759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.helpImage4 = Utils.findRequiredViewAsType(source, R.id.help_image4, "field 'helpImage4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_yhq, "field 'userYhq' and method 'onViewClicked'");
    target.userYhq = Utils.castView(view, R.id.user_yhq, "field 'userYhq'", RelativeLayout.class);
    view2131298760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingsImage5 = Utils.findRequiredViewAsType(source, R.id.settings_image5, "field 'settingsImage5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_wdsc, "field 'userWdsc' and method 'onViewClicked'");
    target.userWdsc = Utils.castView(view, R.id.user_wdsc, "field 'userWdsc'", RelativeLayout.class);
    view2131298758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingsImage4 = Utils.findRequiredViewAsType(source, R.id.settings_image4, "field 'settingsImage4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_wdpj, "field 'userWdpj' and method 'onViewClicked'");
    target.userWdpj = Utils.castView(view, R.id.user_wdpj, "field 'userWdpj'", RelativeLayout.class);
    view2131298756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gmImage6 = Utils.findRequiredViewAsType(source, R.id.gm_image6, "field 'gmImage6'", ImageView.class);
    // gm6 is the only LinearLayout bound here. Like the image views around it, it gets no
    // listener.
    target.gm6 = Utils.findRequiredViewAsType(source, R.id.gm6, "field 'gm6'", LinearLayout.class);
    target.helpImage6 = Utils.findRequiredViewAsType(source, R.id.help_image6, "field 'helpImage6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_lxkf, "field 'userLxkf' and method 'onViewClicked'");
    target.userLxkf = Utils.castView(view, R.id.user_lxkf, "field 'userLxkf'", RelativeLayout.class);
    view2131298748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingsImage7 = Utils.findRequiredViewAsType(source, R.id.settings_image7, "field 'settingsImage7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_bbgx, "field 'userBbgx' and method 'onViewClicked'");
    target.userBbgx = Utils.castView(view, R.id.user_bbgx, "field 'userBbgx'", RelativeLayout.class);
    view2131298745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingsImage6 = Utils.findRequiredViewAsType(source, R.id.settings_image6, "field 'settingsImage6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_tysz, "field 'userTysz' and method 'onViewClicked'");
    target.userTysz = Utils.castView(view, R.id.user_tysz, "field 'userTysz'", RelativeLayout.class);
    view2131298753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_wddz, "field 'userWddz' and method 'onViewClicked'");
    target.userWddz = Utils.castView(view, R.id.user_wddz, "field 'userWddz'", RelativeLayout.class);
    view2131298754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id task_center is stored in the inviteFriends field. Fragment code refers to
    // it by that field name, while onViewClicked receives the view itself.
    view = Utils.findRequiredView(source, R.id.task_center, "field 'inviteFriends' and method 'onViewClicked'");
    target.inviteFriends = Utils.castView(view, R.id.task_center, "field 'inviteFriends'", ImageView.class);
    view2131298463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the clickable views are text and image views rather than RelativeLayout rows,
    // but they share the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.userName, "field 'userName' and method 'onViewClicked'");
    target.userName = Utils.castView(view, R.id.userName, "field 'userName'", TextView.class);
    view2131298743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral, "field 'integral' and method 'onViewClicked'");
    target.integral = Utils.castView(view, R.id.integral, "field 'integral'", TextView.class);
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteCode, "field 'inviteCode' and method 'onViewClicked'");
    target.inviteCode = Utils.castView(view, R.id.inviteCode, "field 'inviteCode'", TextView.class);
    view2131297330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    view2131297590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_btn, "field 'taskBtn' and method 'onViewClicked'");
    target.taskBtn = Utils.castView(view, R.id.task_btn, "field 'taskBtn'", ImageView.class);
    view2131298462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This last binding is display-only. If registerTimeTextView is missing, the lookup still
    // throws, after all the earlier listeners have already been set.
    target.registerTimeTextView = Utils.findRequiredViewAsType(source, R.id.registerTimeTextView, "field 'registerTimeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the rest of the method can work on the fragment after the
    // field itself is cleared.
    FifthFragment target = this.target;
    // A second call finds the field already null and throws. For example, the sequence construct,
    // unbind, unbind fails on the third step instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binder as spent before any view is touched.
    this.target = null;

    // Nulls every view field of the fragment so it no longer references views of a layout that may
    // be discarded. After this, fragment code that reads these fields gets null.
    target.headerImageView = null;
    target.gmImage = null;
    target.orderUnderway = null;
    target.helpImage = null;
    target.orderAwait = null;
    target.settingsImage = null;
    target.orderComplete = null;
    target.settingsImage3 = null;
    target.orderEvaluate = null;
    target.right = null;
    target.gmImage1 = null;
    target.userGwc = null;
    target.helpImage1 = null;
    target.userWdqb = null;
    target.settingsImage1 = null;
    target.userWdfb = null;
    target.settingsImage2 = null;
    target.userScdd = null;
    target.gmImage4 = null;
    target.userWdxx = null;
    target.helpImage4 = null;
    target.userYhq = null;
    target.settingsImage5 = null;
    target.userWdsc = null;
    target.settingsImage4 = null;
    target.userWdpj = null;
    target.gmImage6 = null;
    target.gm6 = null;
    target.helpImage6 = null;
    target.userLxkf = null;
    target.settingsImage7 = null;
    target.userBbgx = null;
    target.settingsImage6 = null;
    target.userTysz = null;
    target.userWddz = null;
    target.inviteFriends = null;
    target.userName = null;
    target.integral = null;
    target.inviteCode = null;
    target.message = null;
    target.taskBtn = null;
    target.registerTimeTextView = null;

    // Removing each listener is needed because the listeners reach the fragment through the
    // captured constructor argument, which clearing this.target does not release. The binder field
    // is then nulled so the binder drops the view too.
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131297785.setOnClickListener(null);
    view2131297785 = null;
    view2131297771.setOnClickListener(null);
    view2131297771 = null;
    view2131297773.setOnClickListener(null);
    view2131297773 = null;
    view2131297776.setOnClickListener(null);
    view2131297776 = null;
    view2131298053.setOnClickListener(null);
    view2131298053 = null;
    view2131298746.setOnClickListener(null);
    view2131298746 = null;
    view2131298757.setOnClickListener(null);
    view2131298757 = null;
    view2131298755.setOnClickListener(null);
    view2131298755 = null;
    view2131298752.setOnClickListener(null);
    view2131298752 = null;
    view2131298759.setOnClickListener(null);
    view2131298759 = null;
    view2131298760.setOnClickListener(null);
    view2131298760 = null;
    view2131298758.setOnClickListener(null);
    view2131298758 = null;
    view2131298756.setOnClickListener(null);
    view2131298756 = null;
    view2131298748.setOnClickListener(null);
    view2131298748 = null;
    view2131298745.setOnClickListener(null);
    view2131298745 = null;
    view2131298753.setOnClickListener(null);
    view2131298753 = null;
    view2131298754.setOnClickListener(null);
    view2131298754 = null;
    view2131298463.setOnClickListener(null);
    view2131298463 = null;
    view2131298743.setOnClickListener(null);
    view2131298743 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
    view2131297590.setOnClickListener(null);
    view2131297590 = null;
    // taskBtn is the last view with a listener. This list must stay in step with the
    // constructor's, or a view would keep calling onViewClicked on a fragment whose view fields
    // are already null.
    view2131298462.setOnClickListener(null);
    view2131298462 = null;
  }
}
