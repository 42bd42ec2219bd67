/*
 * Connects the order-form activity to the views in its layout and later releases them. The
 * constructor looks up each required view by resource id and stores it in a field of the target
 * activity. It also attaches a click listener to the pay view that calls the activity's
 * onViewClicked. unbind undoes all of this: it sets every field back to null and detaches that
 * listener. It can succeed only once per binding.
 */
package com.pelredor.six.userside.activity.firstActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class ServiceXiaDanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to tell
   * that the binding was already cleared.
   */
  private ServiceXiaDanActivity target;

  /**
   * Holds the pay view so unbind can remove its click listener after the target's own field is
   * nulled.
   */
  private View view2131297806;

  @UiThread
  public ServiceXiaDanActivity_ViewBinding(ServiceXiaDanActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceXiaDanActivity_ViewBinding(final ServiceXiaDanActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from the layout or the view has
    // another type; the quoted field name only labels that error, so a layout change that drops an
    // id surfaces here at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.addrName = Utils.findRequiredViewAsType(source, R.id.addr_name, "field 'addrName'", TextView.class);
    target.addrPhone = Utils.findRequiredViewAsType(source, R.id.addr_phone, "field 'addrPhone'", TextView.class);
    target.selectAddr = Utils.findRequiredViewAsType(source, R.id.select_addr, "field 'selectAddr'", LinearLayout.class);
    target.addrContext = Utils.findRequiredViewAsType(source, R.id.addr_context, "field 'addrContext'", TextView.class);
    target.recyclerViewOder = Utils.findRequiredViewAsType(source, R.id.recyclerViewOder, "field 'recyclerViewOder'", RecyclerView.class);
    target.payment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payment'", TextView.class);
    target.jifenTextView = Utils.findRequiredViewAsType(source, R.id.jifen_textView, "field 'jifenTextView'", TextView.class);
    target.jifenImage = Utils.findRequiredViewAsType(source, R.id.jifen_image, "field 'jifenImage'", ImageView.class);
    target.intorImageView = Utils.findRequiredViewAsType(source, R.id.intor_imageView, "field 'intorImageView'", ImageView.class);
    target.jifenRelativelayout = Utils.findRequiredViewAsType(source, R.id.jifen_relativelayout, "field 'jifenRelativelayout'", RelativeLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The pay view is found untyped first because it serves two bindings, the field and the click
    // handler, as the description string states.
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    view2131297806 = view;
    // The debouncing listener drops a rapid second tap, so a quick double-tap on pay reaches
    // onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.discountTitleTextview = Utils.findRequiredViewAsType(source, R.id.discount_title_textview, "field 'discountTitleTextview'", TextView.class);
    target.backL = Utils.findRequiredViewAsType(source, R.id.back_l, "field 'backL'", ImageView.class);
    target.selectDiscount = Utils.findRequiredViewAsType(source, R.id.select_discount, "field 'selectDiscount'", RelativeLayout.class);
    target.discountName = Utils.findRequiredViewAsType(source, R.id.discount_name, "field 'discountName'", TextView.class);
    target.discountCount = Utils.findRequiredViewAsType(source, R.id.discount_count, "field 'discountCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceXiaDanActivity target = this.target;
    // Calling unbind a second time lands here and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity, even though the
    // local copy is still used below.
    this.target = null;

    target.mTitle = null;
    target.mToolBar = null;
    target.mAppBarLayout = null;
    target.addrName = null;
    target.addrPhone = null;
    target.selectAddr = null;
    target.addrContext = null;
    target.recyclerViewOder = null;
    target.payment = null;
    target.jifenTextView = null;
    target.jifenImage = null;
    target.intorImageView = null;
    target.jifenRelativelayout = null;
    target.remark = null;
    target.recyclerview = null;
    target.pay = null;
    target.discountTitleTextview = null;
    target.backL = null;
    target.selectDiscount = null;
    target.discountName = null;
    target.discountCount = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which the
    // view would otherwise keep alive.
    view2131297806.setOnClickListener(null);
    view2131297806 = null;
  }
}
