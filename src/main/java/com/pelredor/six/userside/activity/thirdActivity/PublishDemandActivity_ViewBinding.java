/*
 * Attaches PublishDemandActivity's view fields to views found under a root view and sends clicks
 * on six of them to the activity's one onViewClicked handler, then reverses both steps in unbind.
 * The constructor looks up each required id, casts it to the field's widget type and stores it on
 * the activity. For clickable views it also keeps its own reference, so unbind can detach their
 * listeners. Every lookup is required, so the layout must already be in place when the constructor
 * runs, and unbind may be called only once, since a second call throws.
 */
package com.pelredor.six.userside.activity.thirdActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

/**
 * A null target marks a binding that has already been released; the constructor sets it and unbind
 * clears it first.
 */
public class PublishDemandActivity_ViewBinding implements Unbinder {
  private PublishDemandActivity target;

  /**
   * The six clickable views are kept here apart from the activity's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View backView;
  private View publishView;
  private View classificationView;
  private View addressView;
  private View timeView;
  private View youxiaoqiView;

  @UiThread
  public PublishDemandActivity_ViewBinding(PublishDemandActivity target) {
    // Searching from the window's decor view covers every view in the activity's window, not just
    // one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDemandActivity_ViewBinding(final PublishDemandActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing under source, using
    // this description in its message; castView does the same when the view is not of the field's
    // type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops taps that arrive right after one it has just handled, and
    // all six listeners call the same onViewClicked, which receives the tapped view so it can tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept here, since
    // unbind only needs to null the activity's field.
    target.jiantou = Utils.findRequiredViewAsType(source, R.id.jiantou, "field 'jiantou'", ImageView.class);
    target.jiantou1 = Utils.findRequiredViewAsType(source, R.id.jiantou1, "field 'jiantou1'", ImageView.class);
    target.jiantou2 = Utils.findRequiredViewAsType(source, R.id.jiantou2, "field 'jiantou2'", ImageView.class);
    target.jiantou3 = Utils.findRequiredViewAsType(source, R.id.jiantou3, "field 'jiantou3'", ImageView.class);
    target.jiantou4 = Utils.findRequiredViewAsType(source, R.id.jiantou4, "field 'jiantou4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'onViewClicked'");
    target.publish = Utils.castView(view, R.id.publish, "field 'publish'", TextView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classification_relat, "field 'classificationRelat' and method 'onViewClicked'");
    target.classificationRelat = Utils.castView(view, R.id.classification_relat, "field 'classificationRelat'", RelativeLayout.class);
    classificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_relat, "field 'addressRelat' and method 'onViewClicked'");
    target.addressRelat = Utils.castView(view, R.id.address_relat, "field 'addressRelat'", RelativeLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_relat, "field 'timeRelat' and method 'onViewClicked'");
    target.timeRelat = Utils.castView(view, R.id.time_relat, "field 'timeRelat'", RelativeLayout.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // budgetRelat is the only RelativeLayout row bound without a click listener.
    target.budgetRelat = Utils.findRequiredViewAsType(source, R.id.budget_relat, "field 'budgetRelat'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.youxiaoqi_relat, "field 'youxiaoqiRelat' and method 'onViewClicked'");
    target.youxiaoqiRelat = Utils.castView(view, R.id.youxiaoqi_relat, "field 'youxiaoqiRelat'", RelativeLayout.class);
    youxiaoqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.serviceText = Utils.findRequiredViewAsType(source, R.id.service_text, "field 'serviceText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    // budgetText and contentEditText are bound as EditText; the other text fields are TextView.
    target.budgetText = Utils.findRequiredViewAsType(source, R.id.budget_text, "field 'budgetText'", EditText.class);
    target.validityText = Utils.findRequiredViewAsType(source, R.id.validity_text, "field 'validityText'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.contentEditText = Utils.findRequiredViewAsType(source, R.id.content_editText, "field 'contentEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDemandActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail fast here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code touching these fields sees null, so it must not run after
    // unbind.
    target.back = null;
    target.jiantou = null;
    target.jiantou1 = null;
    target.jiantou2 = null;
    target.jiantou3 = null;
    target.jiantou4 = null;
    target.publish = null;
    target.classificationRelat = null;
    target.addressRelat = null;
    target.timeRelat = null;
    target.budgetRelat = null;
    target.youxiaoqiRelat = null;
    target.serviceText = null;
    target.timeText = null;
    target.budgetText = null;
    target.validityText = null;
    target.recyclerview = null;
    target.addressText = null;
    target.contentEditText = null;

    // Each listener is removed before its reference is dropped; all six were assigned in the
    // constructor, so none is null on the first unbind.
    backView.setOnClickListener(null);
    backView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    classificationView.setOnClickListener(null);
    classificationView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    youxiaoqiView.setOnClickListener(null);
    youxiaoqiView = null;
  }
}
