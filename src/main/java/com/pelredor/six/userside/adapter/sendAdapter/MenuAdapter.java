/*
 * Feeds a list menu of plain strings and highlights one row. getView inflates item_second_menu
 * only for a new row view and keeps its name and marker views in a ViewHolder stored as the view's
 * tag, so recycled views skip the lookups. It then compares the position with selectItem to pick
 * the colours. setSelectItem only stores the index, so the list shows the change only after the
 * caller calls notifyDataSetChanged.
 */
package com.pelredor.six.userside.adapter.sendAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelredor.six.userside.R;

import java.util.List;

/**
 * Left-hand category menu of a two-column list. The row set with setSelectItem is shown on white
 * with a marker, the others on grey.
 */
public class MenuAdapter extends BaseAdapter {

    private Context context;
    private List<String> menuList;
    /**
     * Starts at 0, so the first row is highlighted until a caller sets another index; an index
     * outside the list highlights no row.
     */
    private int selectItem = 0;

    public MenuAdapter(Context context, List<String> menuList) {
        this.context = context;
        this.menuList = menuList;
    }

    public int getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the menu shows no rows instead of failing.
        return menuList == null ? 0 : menuList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row view is inflated and given a holder; a recycled one brings its holder in
        // its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_second_menu, null);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.menu_item_name);
            holder.marker = convertView.findViewById(R.id.menu_item_marker);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(menuList.get(position));
        // Both branches set every attribute, so a recycled row never keeps an old highlight.
        if (position == selectItem) {
            convertView.setBackgroundColor(Color.WHITE);
            holder.name.setTextColor(Color.parseColor("#333333"));
            holder.marker.setVisibility(View.VISIBLE);
        } else {
            convertView.setBackgroundColor(Color.parseColor("#f5f5f5"));
            holder.name.setTextColor(Color.parseColor("#5a5959"));
            holder.marker.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    private static class ViewHolder {
        private TextView name;
        private View marker;
    }
}
