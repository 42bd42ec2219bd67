/*
 * Butter Knife binding for CheckInActivity. The constructor resolves twelve fields from the source
 * view and fails on a missing or mistyped view. It routes clicks on five views (back, help, score
 * detail, go to mall, check in) to onViewClicked through debouncing listeners. Each clickable view
 * is kept in its own field so unbind can remove its listener. unbind nulls every field and may be
 * called only once.
 */
package com.pelredor.six.userside.activity.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class CheckInActivity_ViewBinding implements Unbinder {
  private CheckInActivity target;

  /**
   * Each of these five fields holds one clickable view, kept so unbind can detach its click
   * listener.
   */
  private View view2131296472;

  private View view2131297197;

  private View view2131298111;

  private View view2131297148;

  private View view2131296645;

  @UiThread
  public CheckInActivity_ViewBinding(CheckInActivity target) {
    // With no source given, ids are looked up in the window's decor view, which spans the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method, for that error message.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before assigning it.
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296472 = view;
    // The debouncing listener drops a click that follows the previous one too quickly, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_btn, "field 'helpBtn' and method 'onViewClicked'");
    target.helpBtn = Utils.castView(view, R.id.help_btn, "field 'helpBtn'", ImageView.class);
    view2131297197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in one call, and no view reference
    // is kept for them.
    target.scoreToobarLayout = Utils.findRequiredViewAsType(source, R.id.score_toobar_layout, "field 'scoreToobarLayout'", RelativeLayout.class);
    target.scoreNum = Utils.findRequiredViewAsType(source, R.id.score_num, "field 'scoreNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.score_detail_btn, "field 'scoreDetailBtn' and method 'onViewClicked'");
    target.scoreDetailBtn = Utils.castView(view, R.id.score_detail_btn, "field 'scoreDetailBtn'", TextView.class);
    view2131298111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scoreShopImg = Utils.findRequiredViewAsType(source, R.id.score_shop_img, "field 'scoreShopImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.go_mall_btn, "field 'goMallBtn' and method 'onViewClicked'");
    target.goMallBtn = Utils.castView(view, R.id.go_mall_btn, "field 'goMallBtn'", RelativeLayout.class);
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.todayCheckinText = Utils.findRequiredViewAsType(source, R.id.today_checkin_text, "field 'todayCheckinText'", TextView.class);
    target.monthCheckText = Utils.findRequiredViewAsType(source, R.id.month_check_text, "field 'monthCheckText'", TextView.class);
    target.checkinDaysLayout = Utils.findRequiredViewAsType(source, R.id.checkin_days_layout, "field 'checkinDaysLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.check_in_btn, "field 'checkInBtn' and method 'onViewClicked'");
    // Bound as a Button. The activity toggles its clickability around the check-in request and
    // changes its text and background.
    target.checkInBtn = Utils.castView(view, R.id.check_in_btn, "field 'checkInBtn'", Button.class);
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkinRecyclerview = Utils.findRequiredViewAsType(source, R.id.checkin_recyclerview, "field 'checkinRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views after unbinding.
    target.backBtn = null;
    target.helpBtn = null;
    target.scoreToobarLayout = null;
    target.scoreNum = null;
    target.scoreDetailBtn = null;
    target.scoreShopImg = null;
    target.goMallBtn = null;
    target.todayCheckinText = null;
    target.monthCheckText = null;
    target.checkinDaysLayout = null;
    target.checkInBtn = null;
    target.checkinRecyclerview = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // listener that calls onViewClicked.
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131297197.setOnClickListener(null);
    view2131297197 = null;
    view2131298111.setOnClickListener(null);
    view2131298111 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
  }
}
