/*
 * Wraps a SwipeRefreshLayout around a vertical RecyclerView and drives a BaseQuickAdapter through
 * paged loading: pulling down or autoRefresh asks for the start page, and reaching the list's end
 * asks for the next page. Pull-to-refresh stays disabled until setRefreshListener is called.
 * setAdapter must come before setEmptyView, setLoadMoreListener, onSuccess and onError, which
 * otherwise throw NullPointerException. After each request the caller reports onSuccess with the
 * page number, or onError, and the layout switches between the loading, empty and error views and
 * turns load-more on or off.
 */
package com.pelredor.android.informationlibrary.views;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.android.informationlibrary.R;

import java.util.Collection;

public class SixRefreshLayout extends FrameLayout {
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private SixRefreshLayout.onRefreshListener refreshListener;
    /**
     * A page holding at least this many items means more may follow; with 10, a page of 7 items
     * ends load-more.
     */
    private int pageSize = 10;
    /**
     * The page number that onSuccess treats as a refresh rather than an appended page.
     */
    private int startPage = 1;

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    private void initViews(Context context) {
        mRefreshLayout = new SwipeRefreshLayout(context);
        // Stays off until a refresh listener is set, and onSuccess reads this enabled state to
        // decide whether to manage refresh and load-more state at all.
        mRefreshLayout.setEnabled(false);
        addView(mRefreshLayout);

        mRecyclerView = new RecyclerView(context);
        mRefreshLayout.addView(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        mRefreshLayout.setColorSchemeResources(R.color.org_color);

    }


    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void autoRefresh() {
        // Posted so the spinner starts once the view is attached; setRefreshing(true) does not
        // fire the swipe listener, so the listener is called here directly.
        mRefreshLayout.post(() -> {
            mRefreshLayout.setRefreshing(true);
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        });
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.mAdapter = adapter;
        this.mRecyclerView.setAdapter(adapter);
        this.mAdapter.bindToRecyclerView(this.mRecyclerView);
        // The loading layout fills the empty list until the first onSuccess or onError replaces
        // it.
        setEmptyView(R.layout.loading_view);
    }

    public void setEmptyView(int layoutResId) {
        if (mAdapter == null) {
            throw new NullPointerException("setEmptyView must after setAdapter");
        }
        this.mAdapter.setEmptyView(layoutResId);
    }

    public boolean isRefreshing() {
        return this.mRefreshLayout.isRefreshing();
    }

    public void setRefreshing(boolean refreshing) {
        this.mRefreshLayout.setRefreshing(refreshing);
    }

    public SixRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public SixRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initViews(context);
    }

    public SixRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setRefreshListener(@NonNull SixRefreshLayout.onRefreshListener listener) {
        this.refreshListener = listener;
        this.mRefreshLayout.setEnabled(true);
        this.mRefreshLayout.setOnRefreshListener(() -> listener.onRefresh());
    }

    public void setLoadMoreListener(@NonNull SixRefreshLayout.onLoadMoreListener listener) {
        if (this.mAdapter == null) {
            throw new NullPointerException("setLoadMoreListener must after setAdapter");
        }
        this.mAdapter.setOnLoadMoreListener(() -> listener.onLoadMore(), this.mRecyclerView);
    }

    public void onSuccess(Collection data, int page) {
        if (mAdapter == null) {
            throw new NullPointerException("onSuccess must after setAdapter");
        }
        if (mRefreshLayout != null) {
            // Without a refresh listener, no refresh or paging state is touched and the data is
            // only appended below.
            if (mRefreshLayout.isEnabled()) {
                // The start page replaces the current data; later pages are appended
                if (page == startPage) {
                    setRefreshing(false);
                    // Puts the load-more footer back in its loading state, so an earlier end or
                    // failure does not carry over after a refresh.
                    mAdapter.notifyLoadMoreToLoading();
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    if (data != null) {
                        // With pageSize 10, a first page of 10 items keeps load-more on, while 9
                        // items or null data turn it off.
                        mAdapter.setEnableLoadMore(data.size() >= pageSize);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    // A full later page finishes this load-more round and allows another, while a
                    // short page marks the end of the list.
                    if (data.size() >= pageSize) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            }

            if (data != null) {
                mAdapter.addData(data);
            }
            // Swaps the loading view for the empty layout when nothing was loaded.
            if (mAdapter.getData().isEmpty()) {
                setEmptyView(R.layout.empty_view);
            }
        }
    }

    public void onError() {
        if (mAdapter == null) {
            throw new NullPointerException("onError must after setAdapter");
        }
        // A running refresh means the failed request was a refresh, and otherwise it is taken as a
        // failed load-more.
        if (isRefreshing()) {
            if (mAdapter.getData().isEmpty()) {
                // The error layout appears only when no earlier items remain to show.
                setEmptyView(R.layout.error_view);
            }
            setRefreshing(false);
        } else {
            mAdapter.loadMoreFail();
        }
    }


    public interface onRefreshListener {
        void onRefresh();
    }

    public interface onLoadMoreListener {
        void onLoadMore();
    }
}
