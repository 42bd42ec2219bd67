/*
 * Binds SearchActivity's fields to views looked up by id in a root view, and routes clicks on the
 * back, clear-history and search-type views to onViewClicked. Each lookup is a required one, so
 * binding fails if a view is absent from the layout. unbind clears the bound fields and the three
 * click listeners, and may run only once.
 */
package com.pelredor.six.userside.activity.firstActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelredor.six.userside.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SearchActivity target;

  private View backView;
  private View clearHistorySearchView;
  private View searchTypeView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    // Kept so that unbind can detach its click listener.
    backView = view;
    // Click handling goes through ButterKnife's debouncing listener, which drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'imageSearch'", ImageView.class);
    target.searchInfor = Utils.findRequiredViewAsType(source, R.id.search_infor, "field 'searchInfor'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clear_history_search, "field 'clearHistorySearch' and method 'onViewClicked'");
    target.clearHistorySearch = Utils.castView(view, R.id.clear_history_search, "field 'clearHistorySearch'", TextView.class);
    clearHistorySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_type, "field 'searchTypeText' and method 'onViewClicked'");
    target.searchTypeText = Utils.castView(view, R.id.search_type, "field 'searchTypeText'", TextView.class);
    searchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain view binding, with no cast and no listener.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call fails here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.imageSearch = null;
    target.searchInfor = null;
    target.recyclerView = null;
    target.clearHistorySearch = null;
    target.searchTypeText = null;
    target.view = null;

    // Detaching the listeners stops the views from keeping a reference to the activity through the
    // target.
    backView.setOnClickListener(null);
    backView = null;
    clearHistorySearchView.setOnClickListener(null);
    clearHistorySearchView = null;
    searchTypeView.setOnClickListener(null);
    searchTypeView = null;
  }
}
