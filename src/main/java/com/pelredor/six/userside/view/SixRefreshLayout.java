/*
 * Wraps a SwipeRefreshLayout that holds a vertical RecyclerView, and drives a BaseQuickAdapter
 * through paged loading. setAdapter must be called before setEmptyView, setLoadMoreListener,
 * onSuccess or onError, since each of these throws without an adapter. Pull-to-refresh stays
 * disabled until setRefreshListener is called. onSuccess then compares the page index with
 * startPage to choose between resetting the list and finishing a load-more. onError uses the
 * spinner state to tell a failed refresh from a failed load-more.
 */
package com.pelredor.six.userside.view;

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
import com.pelredor.six.userside.R;

import java.util.Collection;

public class SixRefreshLayout extends FrameLayout {
    /**
     * Each result's size is compared with this: a full page, such as 10 items out of 10, means
     * more pages may follow.
     */
    private int pageSize = 10;
    private int startPage = 1;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private BaseQuickAdapter mAdapter;
    private onRefreshListener refreshListener;

    public interface onRefreshListener {
        void onRefresh();
    }

    public interface onLoadMoreListener {
        void onLoadMore();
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

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    private void initViews(Context context) {
        mRefreshLayout = new SwipeRefreshLayout(context);
        // Stays disabled until a refresh listener is set, and onSuccess reads this flag to decide
        // whether to run its paging logic at all.
        mRefreshLayout.setEnabled(false);
        this.addView(mRefreshLayout);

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
        // Posted to the view's message queue so the spinner is set after pending work, and then
        // the listener fires as if the user had pulled.
        this.mRefreshLayout.post(() -> {
            this.mRefreshLayout.setRefreshing(true);
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        });
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Shows the loading layout until onSuccess or onError swaps in the empty or error layout.
        setEmptyView(R.layout.loading_view);
    }

    public void setEmptyView(int layoutResId) {
        if (mAdapter == null)
            throw new NullPointerException("setEmptyView must after setAdapter");
        mAdapter.setEmptyView(layoutResId);
    }

    public boolean isRefreshing() {
        return mRefreshLayout.isRefreshing();
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshLayout.setRefreshing(refreshing);
    }

    public void setRefreshListener(@NonNull onRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        // Enabling the layout here is what makes onSuccess treat incoming results as paged.
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(() -> {
            refreshListener.onRefresh();
        });
    }

    public void setLoadMoreListener(@NonNull onLoadMoreListener listener) {
        if (mAdapter == null)
            throw new NullPointerException("setLoadMoreListener must after setAdapter");
        mAdapter.setOnLoadMoreListener(() -> {
            listener.onLoadMore();
        }, mRecyclerView);
    }

    @SuppressWarnings("unchecked")
    public void onSuccess(Collection collection, int pageIndex) {
        if (mAdapter == null)
            throw new NullPointerException("onSuccess must after setAdapter");
        if (mRefreshLayout == null) return;

        if (mRefreshLayout.isEnabled()) {
            // With startPage 1, page 1 clears the old data and resets load-more; page 2 with 7
            // items and a page size of 10 calls loadMoreEnd.
            if (pageIndex == startPage) {
                setRefreshing(false);
                mAdapter.notifyLoadMoreToLoading();
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                if (collection != null)
                    mAdapter.setEnableLoadMore(collection.size() >= pageSize);
                else
                    mAdapter.setEnableLoadMore(false);
            } else {
                if (collection.size() >= pageSize)
                    mAdapter.loadMoreComplete();
                else
                    mAdapter.loadMoreEnd();
            }
        }

        if (collection != null)
            mAdapter.addData(collection);

        // If nothing has been added at all, for example when the first page came back empty, the
        // empty layout replaces the loading one.
        if (mAdapter.getData().isEmpty())
            setEmptyView(R.layout.empty_view);
    }

    public void onError() {
        if (mAdapter == null)
            throw new NullPointerException("onError must after setAdapter");

        // A visible spinner means the failure belongs to a refresh; otherwise it is reported as a
        // failed load-more page.
        if (isRefreshing()) {
            if (mAdapter.getData().isEmpty())
                setEmptyView(R.layout.error_view);
            setRefreshing(false);
        } else {
            mAdapter.loadMoreFail();
        }

    }
}
