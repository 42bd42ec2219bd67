package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter for rows of several kinds, each drawn by an {@link ItemBinder} of its view
 * type, that fetches older rows when the first row comes into view (as a chat does when scrolled
 * to the top). New rows are added at the end, fetched rows at the start.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T> extends RecyclerView.Adapter<BaseMultiItemFetchLoadAdapter.ItemViewHolder> {

    private final List<T> mData = new ArrayList<>();
    private RequestFetchMoreListener mFetchMoreListener;
    private boolean mFetchMoreEnable = true;
    private boolean mFetching;

    /**
     * The view type of a row.
     */
    protected abstract int getViewType(T item);

    /**
     * A binder that creates and fills rows of the view type.
     */
    protected abstract ItemBinder<T> createBinder(int viewType);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    public void addData(Collection<? extends T> items) {
        int start = mData.size();
        mData.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void setOnFetchMoreListener(RequestFetchMoreListener listener) {
        mFetchMoreListener = listener;
    }

    /**
     * Older rows have been fetched: they go before the first row, and the next fetch may start.
     */
    public void fetchMoreComplete(List<T> older) {
        mFetching = false;
        if (older != null && !older.isEmpty()) {
            mData.addAll(0, older);
            notifyItemRangeInserted(0, older.size());
        }
    }

    /**
     * There is nothing older; no more fetches are asked for.
     */
    public void fetchMoreEnd() {
        mFetching = false;
        mFetchMoreEnable = false;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBinder<T> binder = createBinder(viewType);
        return new ItemViewHolder(binder.createView(parent), binder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ((ItemBinder<T>) holder.binder).bind(mData.get(position), position);
        if (position == 0 && mFetchMoreEnable && !mFetching && mFetchMoreListener != null && mData.size() > 0) {
            mFetching = true;
            // Asked after this layout pass, since fetched rows change the list.
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    if (mFetchMoreListener != null) {
                        mFetchMoreListener.onFetchMoreRequested();
                    }
                }
            });
        }
    }

    public interface RequestFetchMoreListener {
        void onFetchMoreRequested();
    }

    /**
     * Creates the view of one row and fills it with a row's item.
     */
    public abstract static class ItemBinder<T> {
        public abstract View createView(ViewGroup parent);

        public abstract void bind(T item, int position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ItemBinder<?> binder;

        ItemViewHolder(View itemView, ItemBinder<?> binder) {
            super(itemView);
            this.binder = binder;
        }
    }
}
