/*
 * Fills ScoreDetailsActivity's twelve view fields from the layout and clears them again on unbind.
 * It sets no listeners, because the order button's click handler is attached in the activity
 * itself. findRequiredViewAsType fails when an id is missing or has another view type, so the
 * layout must provide every one of these ids.
 */
package com.pelredor.six.userside.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class ScoreDetailsActivity_ViewBinding implements Unbinder {
  private ScoreDetailsActivity target;

  @UiThread
  public ScoreDetailsActivity_ViewBinding(ScoreDetailsActivity target) {
    // The decor view is the root of the whole window, so ids are searched across all of the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreDetailsActivity_ViewBinding(ScoreDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent, so binding stops at the first missing view.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.scoreNum = Utils.findRequiredViewAsType(source, R.id.score_num, "field 'scoreNum'", TextView.class);
    target.textLabel2 = Utils.findRequiredViewAsType(source, R.id.text_label2, "field 'textLabel2'", TextView.class);
    target.scoreSource = Utils.findRequiredViewAsType(source, R.id.score_source, "field 'scoreSource'", TextView.class);
    target.textLabel3 = Utils.findRequiredViewAsType(source, R.id.text_label3, "field 'textLabel3'", TextView.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.arrival_time, "field 'arrivalTime'", TextView.class);
    target.textLabel4 = Utils.findRequiredViewAsType(source, R.id.text_label4, "field 'textLabel4'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.scoreIntro = Utils.findRequiredViewAsType(source, R.id.score_intro, "field 'scoreIntro'", TextView.class);
    target.looksOrdersBtn = Utils.findRequiredViewAsType(source, R.id.looks_orders_btn, "field 'looksOrdersBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreDetailsActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.scoreNum = null;
    target.textLabel2 = null;
    target.scoreSource = null;
    target.textLabel3 = null;
    target.arrivalTime = null;
    target.textLabel4 = null;
    target.score = null;
    target.scoreIntro = null;
    // After this point every bound view in the activity is null, so no code in the activity may
    // read them after unbind.
    target.looksOrdersBtn = null;
  }
}
