// Generated code from Butter Knife. Do not modify!
package com.pelredor.six.userside.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.six.userside.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects FirstFragment's view fields to views under a given root and routes clicks on eight of
 * them to target.onViewClicked. Each of those eight views is also kept in a view7f field. unbind
 * nulls every target field and then uses the view7f fields to take the eight listeners off.
 */
public class FirstFragment_ViewBinding implements Unbinder {
  private FirstFragment target;

  /**
   * Each view7f field keeps one clickable view so that unbind can remove its listener; all are set
   * only in the constructor.
   */
  private View view7f0903f1;

  private View view7f090401;

  private View view7f090456;

  private View view7f09056e;

  private View view7f090505;

  private View view7f09027b;

  private View view7f090047;

  private View view7f090444;

  /**
   * No single-argument constructor exists here, so the root must always be given; every lookup
   * searches only within source.
   */
  @UiThread
  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    // view is reused for each clickable view. Each one is found, cast into its field, stored in
    // its view7f field and then given a listener.
    View view;
    // recycler_View and recyclerView are separate fields bound to different ids, recycler_view and
    // recyclerViewrecyclerView.
    target.recycler_View = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_View'", RecyclerView.class);
    // headerLayout is bound to the id R.id.a and must be a RelativeLayout.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.a, "field 'headerLayout'", RelativeLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewrecyclerView, "field 'recyclerView'", RecyclerView.class);
    // recyclerViewImage is bound as a TextView; the type check follows the layout, not the field's
    // name.
    target.recyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recyclerView_image, "field 'recyclerViewImage'", TextView.class);
    // findRequiredView is used instead of findRequiredViewAsType because the untyped view is
    // needed for the listener; castView then checks it against IconFontTextview.
    view = Utils.findRequiredView(source, R.id.scan_qrCode_icon, "field 'scanQrCodeIcon' and method 'onViewClicked'");
    target.scanQrCodeIcon = Utils.castView(view, R.id.scan_qrCode_icon, "field 'scanQrCodeIcon'", IconFontTextview.class);
    view7f0903f1 = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the next
    // main-thread pass, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onViewClicked with the clicked view, so that method
        // must tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppCompatTextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.mToolBar, "field 'mToolBar'", Toolbar.class);
    target.imageviewTitle = Utils.findRequiredViewAsType(source, R.id.imageview_title, "field 'imageviewTitle'", ImageView.class);
    // searchRelativelayout is a RelativeLayout that is clickable as a whole, not only through a
    // child view.
    view = Utils.findRequiredView(source, R.id.search_relativelayout, "field 'searchRelativelayout' and method 'onViewClicked'");
    target.searchRelativelayout = Utils.castView(view, R.id.search_relativelayout, "field 'searchRelativelayout'", RelativeLayout.class);
    view7f090401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // viewTitle is taken as a plain View, so no type is checked for it.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    // shangmenweixiu, yiwuxihu, tongchengshangcheng and ksImage are all clickable ImageViews,
    // wired the same way as scanQrCodeIcon.
    view = Utils.findRequiredView(source, R.id.shangmenweixiu, "field 'shangmenweixiu' and method 'onViewClicked'");
    target.shangmenweixiu = Utils.castView(view, R.id.shangmenweixiu, "field 'shangmenweixiu'", ImageView.class);
    view7f090456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiwuxihu, "field 'yiwuxihu' and method 'onViewClicked'");
    target.yiwuxihu = Utils.castView(view, R.id.yiwuxihu, "field 'yiwuxihu'", ImageView.class);
    view7f09056e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tongchengshangcheng, "field 'tongchengshangcheng' and method 'onViewClicked'");
    target.tongchengshangcheng = Utils.castView(view, R.id.tongchengshangcheng, "field 'tongchengshangcheng'", ImageView.class);
    view7f090505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchInfor = Utils.findRequiredViewAsType(source, R.id.search_infor, "field 'searchInfor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ksImage, "field 'ksImage' and method 'onViewClicked'");
    target.ksImage = Utils.castView(view, R.id.ksImage, "field 'ksImage'", ImageView.class);
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // address is a TextView that also takes clicks.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    view7f090047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // settingAddress is a second clickable RelativeLayout, besides searchRelativelayout.
    view = Utils.findRequiredView(source, R.id.setting_address, "field 'settingAddress' and method 'onViewClicked'");
    target.settingAddress = Utils.castView(view, R.id.setting_address, "field 'settingAddress'", RelativeLayout.class);
    view7f090444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the fields are bound for display only, without listeners.
    target.adddImage = Utils.findRequiredViewAsType(source, R.id.adddImage, "field 'adddImage'", ImageView.class);
    target.niceMerchantTextView = Utils.findRequiredViewAsType(source, R.id.niceMerchantTextView, "field 'niceMerchantTextView'", TextView.class);
    target.niceMerchantRecyclerView = Utils.findRequiredViewAsType(source, R.id.niceMerchantRecyclerView, "field 'niceMerchantRecyclerView'", RecyclerView.class);
    // niceMerchantView and nicePeopleView are untyped Views like viewTitle.
    target.niceMerchantView = Utils.findRequiredView(source, R.id.niceMerchantView, "field 'niceMerchantView'");
    target.nicePeopleTextView = Utils.findRequiredViewAsType(source, R.id.nicePeopleTextView, "field 'nicePeopleTextView'", TextView.class);
    target.nicePeopleRecyclerView = Utils.findRequiredViewAsType(source, R.id.nicePeopleRecyclerView, "field 'nicePeopleRecyclerView'", RecyclerView.class);
    target.nicePeopleView = Utils.findRequiredView(source, R.id.nicePeopleView, "field 'nicePeopleView'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstFragment target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any access to these fields on the fragment gives null.
    target.recycler_View = null;
    target.headerLayout = null;
    target.mAppBarLayout = null;
    target.title = null;
    target.recyclerView = null;
    target.recyclerViewImage = null;
    target.scanQrCodeIcon = null;
    target.mTitle = null;
    target.mToolBar = null;
    target.imageviewTitle = null;
    target.searchRelativelayout = null;
    target.refreshLayout = null;
    target.viewTitle = null;
    target.shangmenweixiu = null;
    target.yiwuxihu = null;
    target.tongchengshangcheng = null;
    target.searchInfor = null;
    target.ksImage = null;
    target.address = null;
    target.settingAddress = null;
    target.adddImage = null;
    target.niceMerchantTextView = null;
    target.niceMerchantRecyclerView = null;
    target.niceMerchantView = null;
    target.nicePeopleTextView = null;
    target.nicePeopleRecyclerView = null;
    target.nicePeopleView = null;
    target.banner = null;

    // Listeners are removed through the kept views, because the matching target fields were
    // already nulled above.
    view7f0903f1.setOnClickListener(null);
    view7f0903f1 = null;
    view7f090401.setOnClickListener(null);
    view7f090401 = null;
    view7f090456.setOnClickListener(null);
    view7f090456 = null;
    view7f09056e.setOnClickListener(null);
    view7f09056e = null;
    view7f090505.setOnClickListener(null);
    view7f090505 = null;
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
    view7f090047.setOnClickListener(null);
    view7f090047 = null;
    view7f090444.setOnClickListener(null);
    view7f090444 = null;
  }
}
