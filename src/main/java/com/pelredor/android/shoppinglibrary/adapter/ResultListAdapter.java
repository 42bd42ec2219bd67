/*
 * Feeds a ListView of city search results from a list of ShopCity, inflating rows from the city
 * picker library's resources and showing each city's name. Rows are reused through a
 * ResultViewHolder kept in the view's tag, and changeData swaps the contents and refreshes the
 * list.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelredor.android.shoppinglibrary.model.ShopCity;
import com.zaaach.citypicker.R;

import java.util.List;

public class ResultListAdapter extends BaseAdapter {

    private List<ShopCity> mCities;
    private Context mContext;


    public ResultListAdapter(Context context, List<ShopCity> data) {
        this.mCities = data;
        this.mContext = context;
    }

    /**
     * When a list is already held, it is cleared and refilled in place, so the same list object
     * given to the constructor is changed too. When none is held, the argument is stored by
     * reference.
     */
    public void changeData(List<ShopCity> data) {
        if (mCities == null) {
            mCities = data;
        } else {
            mCities.clear();
            mCities.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public ShopCity getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultViewHolder viewHolder;
        // A new row is inflated only when there is no view to reuse; a reused row gets its holder
        // back from the tag instead of calling findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cp_item_search_result_listview, parent, false);
            viewHolder = new ResultViewHolder();
            viewHolder.name = convertView.findViewById(R.id.tv_item_result_listview_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ResultViewHolder) convertView.getTag();
        }
        // getCount returns 0 while mCities is null, so the list asks for rows only when mCities is
        // set.
        viewHolder.name.setText(mCities.get(position).getName());
        return convertView;
    }

    public static class ResultViewHolder {
        TextView name;
    }
}
