/*
 * Connects a DetailsActivity to the views under a root: the constructor finds each required view,
 * casts it into the activity's field, and gives six clickable ones a debounced listener that
 * forwards to onViewClicked. Those six views are also held here so that unbind can detach their
 * listeners. unbind clears all of it and throws if called a second time.
 */
package com.pelredor.six.userside.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what a repeat call detects.
   */
  private DetailsActivity target;

  /**
   * Each of the six view fields keeps one view that received a listener here, solely so unbind can
   * clear that listener.
   */
  private View view2131298281;

  private View view2131298215;

  private View view2131298315;

  private View view2131296466;

  private View view2131297647;

  private View view2131298258;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // Searches from the decor view, so this form needs the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or the view is of another class, and the
   * first failure aborts the rest of the binding.
   */
  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    target.wvHelp1 = Utils.findRequiredViewAsType(source, R.id.wv_help1, "field 'wvHelp1'", WebView.class);
    target.shopImgview = Utils.findRequiredViewAsType(source, R.id.shopImgview, "field 'shopImgview'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    // The field and the listener come from one lookup, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.shopInButton, "field 'shopInButton' and method 'onViewClicked'");
    target.shopInButton = Utils.castView(view, R.id.shopInButton, "field 'shopInButton'", TextView.class);
    view2131298281 = view;
    // Repeated fast taps reach onViewClicked once, so a double tap on a card button does not start
    // the same detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.seviceImgview = Utils.findRequiredViewAsType(source, R.id.seviceImgview, "field 'seviceImgview'", ImageView.class);
    target.seviceName = Utils.findRequiredViewAsType(source, R.id.seviceName, "field 'seviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.serviceInButton, "field 'serviceInButton' and method 'onViewClicked'");
    target.serviceInButton = Utils.castView(view, R.id.serviceInButton, "field 'serviceInButton'", TextView.class);
    view2131298215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.shoppingImgview = Utils.findRequiredViewAsType(source, R.id.shoppingImgview, "field 'shoppingImgview'", ImageView.class);
    target.shoppingName = Utils.findRequiredViewAsType(source, R.id.shoppingName, "field 'shoppingName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shoppingInButton, "field 'shoppingInButton' and method 'onViewClicked'");
    target.shoppingInButton = Utils.castView(view, R.id.shoppingInButton, "field 'shoppingInButton'", TextView.class);
    view2131298315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The three card containers are bound without listeners.
    target.rela1 = Utils.findRequiredViewAsType(source, R.id.rela1, "field 'rela1'", RelativeLayout.class);
    target.relat2 = Utils.findRequiredViewAsType(source, R.id.relat2, "field 'relat2'", RelativeLayout.class);
    target.relat3 = Utils.findRequiredViewAsType(source, R.id.relat3, "field 'relat3'", RelativeLayout.class);
    // back is routed to onViewClicked, which calls onBackPressed, so the return to MainActivity
    // after an ad launch applies to this button too.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mobile_btn, "field 'mobileBtn' and method 'onViewClicked'");
    target.mobileBtn = Utils.castView(view, R.id.mobile_btn, "field 'mobileBtn'", ImageView.class);
    view2131297647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onViewClicked'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    view2131298258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled first, so any later call throws already cleared,
    // even one that follows an exception further down.
    DetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; activity code that reads these fields
    // afterwards sees null.
    target.wvHelp1 = null;
    target.shopImgview = null;
    target.shopName = null;
    target.shopInButton = null;
    target.seviceImgview = null;
    target.seviceName = null;
    target.serviceInButton = null;
    target.shoppingImgview = null;
    target.shoppingName = null;
    target.shoppingInButton = null;
    target.rela1 = null;
    target.relat2 = null;
    target.relat3 = null;
    target.back = null;
    target.title = null;
    target.mobileBtn = null;
    target.shareBtn = null;

    // Removing each listener breaks the link from the view back to the activity that runs through
    // the anonymous listener.
    view2131298281.setOnClickListener(null);
    view2131298281 = null;
    view2131298215.setOnClickListener(null);
    view2131298215 = null;
    view2131298315.setOnClickListener(null);
    view2131298315 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131297647.setOnClickListener(null);
    view2131297647 = null;
    view2131298258.setOnClickListener(null);
    view2131298258 = null;
  }
}
