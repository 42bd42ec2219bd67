/*
 * Base for ListView adapters that show a List with one row layout. getView reuses or inflates a
 * row, then passes it, the item and its position to the subclass's setItem, which can find child
 * views through getChildView. refresh swaps in a new list and redraws.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommentAdapter<T> extends BaseAdapter {

    /**
     * The list is held by reference and read directly by getCount and getItem, so it must not be
     * null.
     */
    protected List<T> mData;
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected int mLayoutRes;

    public CommentAdapter(Context context, List<T> data, int layoutId) {
        mData = data;
        mContext = context;
        mLayoutRes = layoutId;
        mInflater = LayoutInflater.from(mContext);
    }

    //重新刷新数据
    public void refresh(List<T> data) {
        // The reference is replaced before notifying, so the redraw reads the new list; any
        // exception is printed and swallowed.
        try {
            mData = data;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取到数据集合的长度
     */
    @Override
    public int getCount() {
        return mData.size();
    }


    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated, without a parent, only when no view is offered for reuse; exceptions
        // from inflating or setItem are printed and convertView is still returned.
        try {
            if (convertView == null) {
                convertView = mInflater.inflate(mLayoutRes, null);
            }
            setItem(convertView, getItem(position),position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    protected abstract void setItem(View convertView, T bean,int postion);

    public <V extends View> V getChildView(View convertView,int viewId) {
        return HelperHolder.get(convertView, viewId);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }
}
