/*
 * Binds the views of FwsAddActivity's layout into the activity's fields and sends clicks on
 * thirteen of them to the activity's single onViewClicked method. The constructor looks up each
 * view by id, stores it on the target, and for clickable views also keeps the raw View and
 * attaches a debounced listener. unbind reverses all of this: it clears the target's fields,
 * detaches every listener and drops its own references. The constructor must run before unbind,
 * and unbind may run only once, because a second call finds the target already cleared and throws.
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

public class FwsAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind nulls it first, so a null value is the
   * marker that the bindings are already cleared.
   */
  private FwsAddActivity target;

  /**
   * Raw views that got a click listener, kept here so unbind can detach each listener after the
   * target's typed fields have already been nulled.
   */
  private View fwsDjRelatClickView;
  private View fwsJfpzRelatClickView;
  private View fwsMtzRelatClickView;
  private View fwsDpzRelatClickView;
  private View fwsCkzRelatClickView;
  private View fwsZtzRelatClickView;
  private View fwsAddressRelatClickView;
  private View fwsYyzzRelatClickView;
  private View fwsSfzZmRelatClickView;
  private View fwsSfzFmRelatClickView;
  private View fwsZyzsRelatClickView;
  private View saveButtonClickView;
  private View agreementClickView;

  @UiThread
  public FwsAddActivity_ViewBinding(FwsAddActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the activity's content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FwsAddActivity_ViewBinding(final FwsAddActivity target, View source) {
    this.target = target;

    // Reused temporary holding the raw view of each clickable widget between lookup, cast, storage
    // and listener setup.
    View view;
    // A required lookup: if the id is absent from the layout or the view is not a TextView, Butter
    // Knife throws, and the quoted description names the field in the error message.
    target.fwsDjTextView = Utils.findRequiredViewAsType(source, R.id.fws_dj_textView, "field 'fwsDjTextView'", TextView.class);
    // Looked up untyped first and cast on the next line, because the plain View is also needed for
    // the click-view field and the listener.
    view = Utils.findRequiredView(source, R.id.fws_dj_relat, "field 'fwsDjRelat' and method 'onViewClicked'");
    target.fwsDjRelat = Utils.castView(view, R.id.fws_dj_relat, "field 'fwsDjRelat'", RelativeLayout.class);
    fwsDjRelatClickView = view;
    // Butter Knife's debouncing listener drops further clicks that arrive before the current one
    // has finished being dispatched, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method, so onViewClicked must branch on p0's id to
        // tell the rows, the save button and the agreement text apart.
        target.onViewClicked(p0);
      }
    });
    target.fwsJfpzTextView = Utils.findRequiredViewAsType(source, R.id.fws_jfpz_textView, "field 'fwsJfpzTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fws_jfpz_relat, "field 'fwsJfpzRelat' and method 'onViewClicked'");
    target.fwsJfpzRelat = Utils.castView(view, R.id.fws_jfpz_relat, "field 'fwsJfpzRelat'", RelativeLayout.class);
    fwsJfpzRelatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fwsMtzTextView = Utils.findRequiredViewAsType(source, R.id.fws_mtz_textView, "field 'fwsMtzTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fws_mtz_relat, "field 'fwsMtzRelat' and method 'onViewClicked'");
    target.fwsMtzRelat = Utils.castView(view, R.id.fws_mtz_relat, "field 'fwsMtzRelat'", RelativeLayout.class);
    fwsMtzRelatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fwsDpzTextView = Utils.findRequiredViewAsType(source, R.id.fws_dpz_textView, "field 'fwsDpzTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fws_dpz_relat, "field 'fwsDpzRelat' and method 'onViewClicked'");
    target.fwsDpzRelat = Utils.castView(view, R.id.fws_dpz_relat, "field 'fwsDpzRelat'", RelativeLayout.class);
    fwsDpzRelatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fwsCkzTextView = Utils.findRequiredViewAsType(source, R.id.fws_ckz_textView, "field 'fwsCkzTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fws_ckz_relat, "field 'fwsCkzRelat' and method 'onViewClicked'");
    target.fwsCkzRelat = Utils.castView(view, R.id.fws_ckz_relat, "field 'fwsCkzRelat'", RelativeLayout.class);
    fwsCkzRelatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fwsZtzTextView = Utils.findRequiredViewAsType(source, R.id.fws_ztz_textView, "field 'fwsZtzTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fws_ztz_relat, "field 'fwsZtzRelat' and method 'onViewClicked'");
    target.fwsZtzRelat = Utils.castView(view, R.id.fws_ztz_relat, "field 'fwsZtzRelat'", RelativeLayout.class);
    fwsZtzRelatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only looked up and stored; none of them gets a click listener, including
    // fwsDetailsaddressRelat.
    target.detailsTitle = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'detailsTitle'", TextView.class);
    target.fwsDetailsaddressTextView = Utils.findRequiredViewAsType(source, R.id.fws_detailsaddress_textView, "field 'fwsDetailsaddressTextView'", EditText.class);
    target.fwsDetailsaddressRelat = Utils.findRequiredViewAsType(source, R.id.fws_detailsaddress_relat, "field 'fwsDetailsaddressRelat'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.myTextView = Utils.findRequiredViewAsType(source, R.id.myTextView, "field 'myTextView'", TextView.class);
    target.myTextViewRelativelayout = Utils.findRequiredViewAsType(source, R.id.myTextViewRelativelayout, "field 'myTextViewRelativelayout'", RelativeLayout.class);
    target.nameTextview = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    target.fwsNameEditText = Utils.findRequiredViewAsType(source, R.id.fws_name_editText, "field 'fwsNameEditText'", EditText.class);
    target.phoneTextview = Utils.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    // Required lookup checked against TextView, so the view with this id must be a TextView or a
    // subclass of it.
    target.fwsPhoneEditText = Utils.findRequiredViewAsType(source, R.id.fws_phone_editText, "field 'fwsPhoneEditText'", TextView.class);
    target.fwsAddressTextView = Utils.findRequiredViewAsType(source, R.id.fws_address_textView, "field 'fwsAddressTextView'", TextView.class);
    // The address row follows the same click wiring as the rows above, even though it appears
    // after the plain fields.
    view = Utils.findRequiredView(source, R.id.fws_address_relat, "field 'fwsAddressRelat' and method 'onViewClicked'");
    target.fwsAddressRelat = Utils.castView(view, R.id.fws_address_relat, "field 'fwsAddressRelat'", RelativeLayout.class);
    fwsAddressRelatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fwsYyzzTextView = Utils.findRequiredViewAsType(source, R.id.fws_yyzz_textView, "field 'fwsYyzzTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fws_yyzz_relat, "field 'fwsYyzzRelat' and method 'onViewClicked'");
    target.fwsYyzzRelat = Utils.castView(view, R.id.fws_yyzz_relat, "field 'fwsYyzzRelat'", RelativeLayout.class);
    fwsYyzzRelatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fwsSfzZmTextView = Utils.findRequiredViewAsType(source, R.id.fws_sfz_zm_textView, "field 'fwsSfzZmTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fws_sfz_zm_relat, "field 'fwsSfzZmRelat' and method 'onViewClicked'");
    target.fwsSfzZmRelat = Utils.castView(view, R.id.fws_sfz_zm_relat, "field 'fwsSfzZmRelat'", RelativeLayout.class);
    fwsSfzZmRelatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fwsSfzFmTextView = Utils.findRequiredViewAsType(source, R.id.fws_sfz_fm_textView, "field 'fwsSfzFmTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fws_sfz_fm_relat, "field 'fwsSfzFmRelat' and method 'onViewClicked'");
    target.fwsSfzFmRelat = Utils.castView(view, R.id.fws_sfz_fm_relat, "field 'fwsSfzFmRelat'", RelativeLayout.class);
    fwsSfzFmRelatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fwsZyzsTextView = Utils.findRequiredViewAsType(source, R.id.fws_zyzs_textView, "field 'fwsZyzsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fws_zyzs_relat, "field 'fwsZyzsRelat' and method 'onViewClicked'");
    target.fwsZyzsRelat = Utils.castView(view, R.id.fws_zyzs_relat, "field 'fwsZyzsRelat'", RelativeLayout.class);
    fwsZyzsRelatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The save button is routed to the same onViewClicked handler as the rows rather than to a
    // handler of its own.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onViewClicked'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", Button.class);
    saveButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // agreement is a plain TextView, but it is still made clickable and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onViewClicked'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    agreementClickView = view;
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
    FwsAddActivity target = this.target;
    // A second unbind, or one on an instance whose target was never set, fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a call that enters later already sees the bindings as
    // cleared.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released, even if the activity
    // object outlives its window.
    target.fwsDjTextView = null;
    target.fwsDjRelat = null;
    target.fwsJfpzTextView = null;
    target.fwsJfpzRelat = null;
    target.fwsMtzTextView = null;
    target.fwsMtzRelat = null;
    target.fwsDpzTextView = null;
    target.fwsDpzRelat = null;
    target.fwsCkzTextView = null;
    target.fwsCkzRelat = null;
    target.fwsZtzTextView = null;
    target.fwsZtzRelat = null;
    target.detailsTitle = null;
    target.fwsDetailsaddressTextView = null;
    target.fwsDetailsaddressRelat = null;
    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.myTextView = null;
    target.myTextViewRelativelayout = null;
    target.nameTextview = null;
    target.fwsNameEditText = null;
    target.phoneTextview = null;
    target.fwsPhoneEditText = null;
    target.fwsAddressTextView = null;
    target.fwsAddressRelat = null;
    target.fwsYyzzTextView = null;
    target.fwsYyzzRelat = null;
    target.fwsSfzZmTextView = null;
    target.fwsSfzZmRelat = null;
    target.fwsSfzFmTextView = null;
    target.fwsSfzFmRelat = null;
    target.fwsZyzsTextView = null;
    target.fwsZyzsRelat = null;
    target.title = null;
    target.saveButton = null;
    target.agreement = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity. The field is then dropped too.
    fwsDjRelatClickView.setOnClickListener(null);
    fwsDjRelatClickView = null;
    fwsJfpzRelatClickView.setOnClickListener(null);
    fwsJfpzRelatClickView = null;
    fwsMtzRelatClickView.setOnClickListener(null);
    fwsMtzRelatClickView = null;
    fwsDpzRelatClickView.setOnClickListener(null);
    fwsDpzRelatClickView = null;
    fwsCkzRelatClickView.setOnClickListener(null);
    fwsCkzRelatClickView = null;
    fwsZtzRelatClickView.setOnClickListener(null);
    fwsZtzRelatClickView = null;
    fwsAddressRelatClickView.setOnClickListener(null);
    fwsAddressRelatClickView = null;
    fwsYyzzRelatClickView.setOnClickListener(null);
    fwsYyzzRelatClickView = null;
    fwsSfzZmRelatClickView.setOnClickListener(null);
    fwsSfzZmRelatClickView = null;
    fwsSfzFmRelatClickView.setOnClickListener(null);
    fwsSfzFmRelatClickView = null;
    fwsZyzsRelatClickView.setOnClickListener(null);
    fwsZyzsRelatClickView = null;
    saveButtonClickView.setOnClickListener(null);
    saveButtonClickView = null;
    agreementClickView.setOnClickListener(null);
    agreementClickView = null;
  }
}
