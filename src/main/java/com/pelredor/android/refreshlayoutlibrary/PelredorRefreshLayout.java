package com.pelredor.android.refreshlayoutlibrary;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A refresh layout around its own RecyclerView that does the paging of a list screen: the
 * screen sets the adapter and the listeners, asks for a page in them, and hands each result to
 * onSuccess with its page number (page 1 replaces the rows, later pages are appended) or reports
 * onError. A page shorter than the page size ends loading more. While the list is empty it shows
 * a loading, empty or error line.
 */
public class PelredorRefreshLayout extends SmartRefreshLayout {

    private static final int START_PAGE = 1;

    private final RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private int pageSize = 10;

    public PelredorRefreshLayout(Context context) {
        this(context, null);
    }

    public PelredorRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecyclerView);
        // Until the first result arrives the list shows that it is loading.
        adapter.setEmptyView(createStateView("加载中..."));
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Switches pull-to-refresh and loading more on or off.
     */
    public void setIsenble(boolean enableRefresh, boolean enableLoadMore) {
        setEnableRefresh(enableRefresh);
        setEnableLoadMore(enableLoadMore);
    }

    public void setRefreshListener(@NonNull final onRefreshListener listener) {
        setOnRefreshListener(refreshLayout -> listener.onRefresh(refreshLayout));
    }

    public void setLoadMoreListener(@NonNull final onLoadMoreListener listener) {
        setOnLoadMoreListener(refreshLayout -> listener.onLoadMore(refreshLayout));
    }

    /**
     * One page of rows has arrived. Page 1 replaces the list and ends the refresh; any other page
     * is appended and ends the load. Fewer rows than the page size (or none) means there is
     * nothing more to load.
     */
    @SuppressWarnings("unchecked")
    public void onSuccess(Collection data, int page) {
        if (mAdapter == null) {
            throw new NullPointerException("onSuccess must after setAdapter");
        }
        int size = data == null ? 0 : data.size();
        if (page == START_PAGE) {
            finishRefresh();
            finishLoadMore();
            mAdapter.setNewData(data == null ? new ArrayList() : new ArrayList(data));
        } else {
            finishLoadMore();
            if (data != null && !data.isEmpty()) {
                mAdapter.addData(data);
            }
        }
        setNoMoreData(size < pageSize);
        if (mAdapter.getData().isEmpty()) {
            mAdapter.setEmptyView(createStateView("暂无数据"));
        }
    }

    /**
     * A request failed: the refresh or load ends; an empty list says so, rows already shown stay.
     */
    public void onError() {
        finishRefresh();
        finishLoadMore();
        if (mAdapter != null && mAdapter.getData().isEmpty()) {
            mAdapter.setEmptyView(createStateView("加载失败，下拉重试"));
        }
    }

    private TextView createStateView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.GRAY);
        view.setTextSize(14);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (40 * getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public interface onRefreshListener {
        void onRefresh(RefreshLayout refreshLayout);
    }

    public interface onLoadMoreListener {
        void onLoadMore(RefreshLayout refreshLayout);
    }
}
