/*
 * Binds the views of the CyryAddActivity layout to the activity's fields and sends clicks from
 * eleven clickable views to the activity's single onViewClicked method. The constructor looks up
 * each view by id under a root view, casts it to the field's type and assigns it on the target.
 * Each clickable view is also kept in one of this object's own fields so its listener can be
 * detached later. unbind undoes everything: it must run at most once, after construction, and it
 * nulls every bound field on the activity and removes every listener this object attached.
 */
package com.pelredor.six.userside.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class CyryAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a null value is how a second unbind call
   * is detected.
   */
  private CyryAddActivity target;

  /**
   * The eleven fields of this form hold the clickable views only. unbind needs them to remove
   * listeners because by then the activity's own fields have already been nulled.
   */
  private View view2131296372;

  private View view2131296524;

  private View view2131296528;

  private View view2131296526;

  private View view2131298252;

  private View view2131298250;

  private View view2131298885;

  private View view2131297381;

  private View view2131298099;

  private View view2131298874;

  private View view2131296379;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole window. The activity's
   * content must already be inflated, because each required lookup fails if its id is not found.
   */
  @UiThread
  public CyryAddActivity_ViewBinding(CyryAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted strings name the field, and the method where there is one. They appear in the error
   * raised when a required view is missing or has the wrong type.
   */
  @UiThread
  public CyryAddActivity_ViewBinding(final CyryAddActivity target, View source) {
    this.target = target;

    // This is a temporary slot that is reused for each clickable view. The view is found untyped,
    // cast into the activity's field, and then kept as a plain View for the listener.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.myTextView = Utils.findRequiredViewAsType(source, R.id.myTextView, "field 'myTextView'", TextView.class);
    target.myTextViewRelativelayout = Utils.findRequiredViewAsType(source, R.id.myTextViewRelativelayout, "field 'myTextViewRelativelayout'", RelativeLayout.class);
    target.cyryNameTextView = Utils.findRequiredViewAsType(source, R.id.cyry_name_textView, "field 'cyryNameTextView'", TextView.class);
    target.cyryNameEditText = Utils.findRequiredViewAsType(source, R.id.cyry_name_editText, "field 'cyryNameEditText'", EditText.class);
    target.phoneTextview = Utils.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    target.cyryPhoneEditText = Utils.findRequiredViewAsType(source, R.id.cyry_phone_editText, "field 'cyryPhoneEditText'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_textView, "field 'addressTextView'", TextView.class);
    // Each clickable view follows the same four steps: find it, cast it into the field, remember
    // it here, and attach a debouncing listener. The debouncing listener ignores a click that
    // arrives while an earlier one is still being handled, so a quick double tap calls
    // onViewClicked only once.
    view = Utils.findRequiredView(source, R.id.address_relat, "field 'addressRelat' and method 'onViewClicked'");
    target.addressRelat = Utils.castView(view, R.id.address_relat, "field 'addressRelat'", RelativeLayout.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener calls the same method and passes the view that was clicked. onViewClicked
        // therefore has to tell the eleven sources apart using that view.
        target.onViewClicked(clicked);
      }
    });
    target.brzpTextView = Utils.findRequiredViewAsType(source, R.id.brzp_textView, "field 'brzpTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.brzp_relat, "field 'brzpRelat' and method 'onViewClicked'");
    target.brzpRelat = Utils.castView(view, R.id.brzp_relat, "field 'brzpRelat'", RelativeLayout.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.brzpsfzZmTextView = Utils.findRequiredViewAsType(source, R.id.brzpsfz_zm_textView, "field 'brzpsfzZmTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.brzpsfz_zm_relat, "field 'brzpsfzZmRelat' and method 'onViewClicked'");
    target.brzpsfzZmRelat = Utils.castView(view, R.id.brzpsfz_zm_relat, "field 'brzpsfzZmRelat'", RelativeLayout.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.brzpsfzFmTextView = Utils.findRequiredViewAsType(source, R.id.brzpsfz_fm_textView, "field 'brzpsfzFmTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.brzpsfz_fm_relat, "field 'brzpsfzFmRelat' and method 'onViewClicked'");
    target.brzpsfzFmRelat = Utils.castView(view, R.id.brzpsfz_fm_relat, "field 'brzpsfzFmRelat'", RelativeLayout.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sfzZmTextView = Utils.findRequiredViewAsType(source, R.id.sfz_zm_textView, "field 'sfzZmTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sfz_zm_relat, "field 'sfzZmRelat' and method 'onViewClicked'");
    target.sfzZmRelat = Utils.castView(view, R.id.sfz_zm_relat, "field 'sfzZmRelat'", RelativeLayout.class);
    view2131298252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sfzFmTextView = Utils.findRequiredViewAsType(source, R.id.sfz_fm_textView, "field 'sfzFmTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sfz_fm_relat, "field 'sfzFmRelat' and method 'onViewClicked'");
    target.sfzFmRelat = Utils.castView(view, R.id.sfz_fm_relat, "field 'sfzFmRelat'", RelativeLayout.class);
    view2131298250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.zyzsTextView = Utils.findRequiredViewAsType(source, R.id.zyzs_textView, "field 'zyzsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zyzs_relat, "field 'zyzsRelat' and method 'onViewClicked'");
    target.zyzsRelat = Utils.castView(view, R.id.zyzs_relat, "field 'zyzsRelat'", RelativeLayout.class);
    view2131298885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.describeServiceEditText = Utils.findRequiredViewAsType(source, R.id.describe_service_editText, "field 'describeServiceEditText'", EditText.class);
    // relat is bound as a field only. No listener is attached, so taps on it never reach
    // onViewClicked.
    target.relat = Utils.findRequiredViewAsType(source, R.id.relat, "field 'relat'", RelativeLayout.class);
    target.yyzzTextView = Utils.findRequiredViewAsType(source, R.id.yyzz_textView, "field 'yyzzTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yyzz_relat, "field 'yyzzRelat' and method 'onViewClicked'");
    target.yyzzRelat = Utils.castView(view, R.id.yyzz_relat, "field 'yyzzRelat'", RelativeLayout.class);
    view2131298874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'addressTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onViewClicked'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", Button.class);
    view2131298099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // agreement is a TextView rather than a RelativeLayout row, but it is wired the same way and
    // shares the same click handler.
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onViewClicked'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last binding. Its holder field is declared among the others, but that order has
    // no effect because each field is used only by its own view.
    target.jfpzTextView = Utils.findRequiredViewAsType(source, R.id.jfpz_textView, "field 'jfpzTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jfpz_relat, "field 'jfpzRelat' and method 'onViewClicked'");
    target.jfpzRelat = Utils.castView(view, R.id.jfpz_relat, "field 'jfpzRelat'", RelativeLayout.class);
    view2131297381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Subclasses that override this must call through to it, as the annotation requires. Otherwise
   * the fields and listeners below are left in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying the target into a local variable lets this.target be cleared first while the fields
    // are still reachable through the copy.
    CyryAddActivity target = this.target;
    // A second call finds target already null and throws immediately instead of touching views
    // that have been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the remaining steps means any later call is rejected, even if one of
    // the steps below throws partway through.
    this.target = null;

    // Nulling the activity's fields stops the activity from holding the view hierarchy after
    // unbind. This covers the non-clickable views as well as the clickable ones.
    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.myTextView = null;
    target.myTextViewRelativelayout = null;
    target.cyryNameTextView = null;
    target.cyryNameEditText = null;
    target.phoneTextview = null;
    target.cyryPhoneEditText = null;
    target.addressTextView = null;
    target.addressRelat = null;
    target.brzpTextView = null;
    target.brzpRelat = null;
    target.brzpsfzZmTextView = null;
    target.brzpsfzZmRelat = null;
    target.brzpsfzFmTextView = null;
    target.brzpsfzFmRelat = null;
    target.sfzZmTextView = null;
    target.sfzZmRelat = null;
    target.sfzFmTextView = null;
    target.sfzFmRelat = null;
    target.zyzsTextView = null;
    target.zyzsRelat = null;
    target.describeServiceEditText = null;
    target.relat = null;
    target.yyzzTextView = null;
    target.yyzzRelat = null;
    target.addressTitle = null;
    target.saveButton = null;
    target.agreement = null;
    target.jfpzTextView = null;
    target.jfpzRelat = null;

    // Each anonymous listener captures the final target parameter. Removing the listeners is what
    // stops the views from still pointing back to the activity, and setting the holder field to
    // null then releases the view from this object.
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131298252.setOnClickListener(null);
    view2131298252 = null;
    view2131298250.setOnClickListener(null);
    view2131298250 = null;
    view2131298885.setOnClickListener(null);
    view2131298885 = null;
    view2131298874.setOnClickListener(null);
    view2131298874 = null;
    view2131298099.setOnClickListener(null);
    view2131298099 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    // This is the last pair, so after it runs no listener set by this object remains and every
    // holder field is null.
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
  }
}
