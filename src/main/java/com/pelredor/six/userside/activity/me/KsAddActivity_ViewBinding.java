/*
 * Binds the views of a KsAddActivity layout to that activity's fields and routes the clicks on
 * fifteen of those views to the activity's single onViewClicked(View) method. The constructor
 * looks up each view by resource id, casts it to the field's type and assigns it; for clickable
 * views it also keeps its own reference and attaches a debouncing listener. unbind() reverses
 * this: it nulls every assigned field on the activity and detaches every listener it attached. The
 * object lives from construction until unbind, and unbind may run only once.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

/**
 * Holds the state needed to undo the binding, so one instance is paired with one activity instance
 * and should be released through unbind().
 */
public class KsAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind uses it as the "still bound" flag, so a
   * second unbind finds null and throws.
   */
  private KsAddActivity target;

  /**
   * Each of these fifteen fields keeps one view that received a click listener, so unbind() can
   * remove that listener even after the activity's own field for the view has been nulled.
   */
  private View view2131297406;

  private View view2131297432;

  private View view2131297430;

  private View view2131297404;

  private View view2131297412;

  private View view2131297421;

  private View view2131297419;

  private View view2131297410;

  private View view2131297408;

  private View view2131297428;

  private View view2131297414;

  private View view2131298099;

  private View view2131296379;

  private View view2131298191;

  private View view2131297416;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or every required lookup below fails.
   */
  @UiThread
  public KsAddActivity_ViewBinding(KsAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view; every lookup below is required, so one missing id or wrong view
   * type aborts the whole binding with an exception rather than leaving a field null.
   */
  @UiThread
  public KsAddActivity_ViewBinding(final KsAddActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so that one object is assigned to the activity field, stored
    // for unbind and given the listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class; the quoted text names the field in that message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.myTextView = Utils.findRequiredViewAsType(source, R.id.myTextView, "field 'myTextView'", TextView.class);
    target.myTextViewRelativelayout = Utils.findRequiredViewAsType(source, R.id.myTextViewRelativelayout, "field 'myTextViewRelativelayout'", RelativeLayout.class);
    target.nameTextview = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    target.ksNameEditeText = Utils.findRequiredViewAsType(source, R.id.ks_name_editeText, "field 'ksNameEditeText'", EditText.class);
    target.phoneTextview = Utils.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    target.ksPhoneEditeText = Utils.findRequiredViewAsType(source, R.id.ks_phone_editeText, "field 'ksPhoneEditeText'", TextView.class);
    target.ksAddressTextView = Utils.findRequiredViewAsType(source, R.id.ks_address_textView, "field 'ksAddressTextView'", TextView.class);
    target.ksAddressRelat = Utils.findRequiredViewAsType(source, R.id.ks_address_relat, "field 'ksAddressRelat'", RelativeLayout.class);
    target.ksClTextView = Utils.findRequiredViewAsType(source, R.id.ks_cl_textView, "field 'ksClTextView'", TextView.class);
    // Clickable views are found and cast in two steps so the uncast View can be kept for the
    // listener; the description names both the field and onViewClicked so a failed lookup reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.ks_cl_relat, "field 'ksClRelat' and method 'onViewClicked'");
    target.ksClRelat = Utils.castView(view, R.id.ks_cl_relat, "field 'ksClRelat'", RelativeLayout.class);
    // Kept so unbind() can detach the listener set on the next line.
    view2131297406 = view;
    // DebouncingOnClickListener drops a further click that arrives before it re-enables itself on
    // the main thread, so a quick double tap runs doClick once; each listener here forwards to the
    // same method, which must tell views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so this anonymous listener holds a reference
        // to the activity for as long as the view holds the listener.
        target.onViewClicked(p0);
      }
    });
    // Repeats the lookup, cast, store and listener pattern of the block above for the next label
    // and row pair; each later pair follows the same steps with its own ids and stored field.
    target.ksXszZyTextView = Utils.findRequiredViewAsType(source, R.id.ks_xsz_zy_textView, "field 'ksXszZyTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ks_xsz_zy_relat, "field 'ksXszZyRelat' and method 'onViewClicked'");
    target.ksXszZyRelat = Utils.castView(view, R.id.ks_xsz_zy_relat, "field 'ksXszZyRelat'", RelativeLayout.class);
    view2131297432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ksXszFyTextView = Utils.findRequiredViewAsType(source, R.id.ks_xsz_fy_textView, "field 'ksXszFyTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ks_xsz_fy_relat, "field 'ksXszFyRelat' and method 'onViewClicked'");
    target.ksXszFyRelat = Utils.castView(view, R.id.ks_xsz_fy_relat, "field 'ksXszFyRelat'", RelativeLayout.class);
    view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ksBxpzTextView = Utils.findRequiredViewAsType(source, R.id.ks_bxpz_textView, "field 'ksBxpzTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ks_bxpz_relat, "field 'ksBxpzRelat' and method 'onViewClicked'");
    target.ksBxpzRelat = Utils.castView(view, R.id.ks_bxpz_relat, "field 'ksBxpzRelat'", RelativeLayout.class);
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ksDlysTextView = Utils.findRequiredViewAsType(source, R.id.ks_dlys_textView, "field 'ksDlysTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ks_dlys_relat, "field 'ksDlysRelat' and method 'onViewClicked'");
    target.ksDlysRelat = Utils.castView(view, R.id.ks_dlys_relat, "field 'ksDlysRelat'", RelativeLayout.class);
    view2131297412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ksJsysfzZmTextView = Utils.findRequiredViewAsType(source, R.id.ks_jsysfz_zm_textView, "field 'ksJsysfzZmTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ks_jsysfz_zm_relat, "field 'ksJsysfzZmRelat' and method 'onViewClicked'");
    target.ksJsysfzZmRelat = Utils.castView(view, R.id.ks_jsysfz_zm_relat, "field 'ksJsysfzZmRelat'", RelativeLayout.class);
    view2131297421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ksJsysfzFmTextView = Utils.findRequiredViewAsType(source, R.id.ks_jsysfz_fm_textView, "field 'ksJsysfzFmTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ks_jsysfz_fm_relat, "field 'ksJsysfzFmRelat' and method 'onViewClicked'");
    target.ksJsysfzFmRelat = Utils.castView(view, R.id.ks_jsysfz_fm_relat, "field 'ksJsysfzFmRelat'", RelativeLayout.class);
    view2131297419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ksCzsfzZmTextView = Utils.findRequiredViewAsType(source, R.id.ks_czsfz_zm_textView, "field 'ksCzsfzZmTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ks_czsfz_zm_relat, "field 'ksCzsfzZmRelat' and method 'onViewClicked'");
    target.ksCzsfzZmRelat = Utils.castView(view, R.id.ks_czsfz_zm_relat, "field 'ksCzsfzZmRelat'", RelativeLayout.class);
    view2131297410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ksCzsfzFmTextView = Utils.findRequiredViewAsType(source, R.id.ks_czsfz_fm_textView, "field 'ksCzsfzFmTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ks_czsfz_fm_relat, "field 'ksCzsfzFmRelat' and method 'onViewClicked'");
    target.ksCzsfzFmRelat = Utils.castView(view, R.id.ks_czsfz_fm_relat, "field 'ksCzsfzFmRelat'", RelativeLayout.class);
    view2131297408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ksXcbTextView = Utils.findRequiredViewAsType(source, R.id.ks_xcb_textView, "field 'ksXcbTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ks_xcb_relat, "field 'ksXcbRelat' and method 'onViewClicked'");
    target.ksXcbRelat = Utils.castView(view, R.id.ks_xcb_relat, "field 'ksXcbRelat'", RelativeLayout.class);
    view2131297428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ksGrzpTextView = Utils.findRequiredViewAsType(source, R.id.ks_grzp_textView, "field 'ksGrzpTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ks_grzp_relat, "field 'ksGrzpRelat' and method 'onViewClicked'");
    target.ksGrzpRelat = Utils.castView(view, R.id.ks_grzp_relat, "field 'ksGrzpRelat'", RelativeLayout.class);
    view2131297414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern but cast to Button; a layout view with this id that is not a Button makes
    // castView throw.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onViewClicked'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", Button.class);
    view2131298099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A TextView made clickable here; its clicks reach onViewClicked like the rows, so the handler
    // must include this id as well.
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onViewClicked'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are bound without listeners and are therefore absent from the stored fields
    // and from the listener removal in unbind().
    target.carTextview = Utils.findRequiredViewAsType(source, R.id.car_textview, "field 'carTextview'", TextView.class);
    target.backL = Utils.findRequiredViewAsType(source, R.id.back_l, "field 'backL'", ImageView.class);
    // Bound between two plain bindings, but follows the same listener pattern; unbind detaches it
    // through view2131298191.
    view = Utils.findRequiredView(source, R.id.select_car, "field 'selectCar' and method 'onViewClicked'");
    target.selectCar = Utils.castView(view, R.id.select_car, "field 'selectCar'", RelativeLayout.class);
    view2131298191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last bound pair; any view added to this binding needs a field assignment here, a null
    // assignment in unbind and, when clickable, a stored field plus listener removal.
    target.ksJfpzTextView = Utils.findRequiredViewAsType(source, R.id.ks_jfpz_textView, "field 'ksJfpzTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ks_jfpz_relat, "field 'ksJfpzRelat' and method 'onViewClicked'");
    target.ksJfpzRelat = Utils.castView(view, R.id.ks_jfpz_relat, "field 'ksJfpzRelat'", RelativeLayout.class);
    view2131297416 = view;
    // As with every listener above, the view keeps this object and through it the activity until
    // unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the rest of the method still
    // reaches the activity.
    KsAddActivity target = this.target;
    // Guards against a second unbind: the field is null after the first call, so repeating it
    // fails here instead of dereferencing the already nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the work below makes the instance count as unbound even if a later step
    // throws.
    this.target = null;

    // Nulls every field the constructor assigned, both plain and clickable, so the activity no
    // longer holds the views after unbinding.
    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.myTextView = null;
    target.myTextViewRelativelayout = null;
    target.nameTextview = null;
    target.ksNameEditeText = null;
    target.phoneTextview = null;
    target.ksPhoneEditeText = null;
    target.ksAddressTextView = null;
    target.ksAddressRelat = null;
    target.ksClTextView = null;
    target.ksClRelat = null;
    target.ksXszZyTextView = null;
    target.ksXszZyRelat = null;
    target.ksXszFyTextView = null;
    target.ksXszFyRelat = null;
    target.ksBxpzTextView = null;
    target.ksBxpzRelat = null;
    target.ksDlysTextView = null;
    target.ksDlysRelat = null;
    target.ksJsysfzZmTextView = null;
    target.ksJsysfzZmRelat = null;
    target.ksJsysfzFmTextView = null;
    target.ksJsysfzFmRelat = null;
    target.ksCzsfzZmTextView = null;
    target.ksCzsfzZmRelat = null;
    target.ksCzsfzFmTextView = null;
    target.ksCzsfzFmRelat = null;
    target.ksXcbTextView = null;
    target.ksXcbRelat = null;
    target.ksGrzpTextView = null;
    target.ksGrzpRelat = null;
    target.saveButton = null;
    target.agreement = null;
    target.carTextview = null;
    target.backL = null;
    target.selectCar = null;
    target.ksJfpzTextView = null;
    target.ksJfpzRelat = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous listener;
    // nulling the stored field then drops this object's own reference to the view, for each of the
    // fifteen clickable views.
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
    view2131297432.setOnClickListener(null);
    view2131297432 = null;
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
    view2131297412.setOnClickListener(null);
    view2131297412 = null;
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
    view2131297419.setOnClickListener(null);
    view2131297419 = null;
    view2131297410.setOnClickListener(null);
    view2131297410 = null;
    view2131297408.setOnClickListener(null);
    view2131297408 = null;
    view2131297428.setOnClickListener(null);
    view2131297428 = null;
    view2131297414.setOnClickListener(null);
    view2131297414 = null;
    view2131298099.setOnClickListener(null);
    view2131298099 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131298191.setOnClickListener(null);
    view2131298191 = null;
    // Last of the fifteen removals; this order matches the constructor's binding order, though
    // each removal stands alone.
    view2131297416.setOnClickListener(null);
    view2131297416 = null;
  }
}
