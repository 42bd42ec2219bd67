/*
 * Supplies a list of category modules, each row showing a module title above a grid of that
 * module's sub-entries. For every bind, getView builds a fresh HomeItemAdapter from the row's data
 * list and installs a click callback on it. When a grid cell reports a tapped position, the
 * callback opens HomeClassifyActivity with two extras: the cell index as "position" and the
 * module's id as the string "id". The list passed to the constructor is stored by reference, not
 * copied.
 */
package com.pelredor.six.userside.adapter.sendAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.firstActivity.HomeClassifyActivity;
import com.pelredor.six.userside.model.CategoryBean;
import com.pelredor.six.userside.view.GridViewForScrollView;

import java.util.List;

public class HomeAdapter extends BaseAdapter {

    private Context context;
    private List<CategoryBean.DataBean> categories;

    public HomeAdapter(Context context, List<CategoryBean.DataBean> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the host view shows no rows.
        if( categories !=null ){
            return categories.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids follow positions rather than the items
        // themselves.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        final CategoryBean.DataBean dataBean = categories.get(position);
        List<CategoryBean.DataBean.DataListBean> dataList =
                dataBean.getDataList();
        // Child views are looked up only when a row is inflated. Recycled rows reuse the holder
        // stored in their tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home, null);
            viewHold = new ViewHold();
            viewHold.gridView=convertView.findViewById(R.id.gridView);
            viewHold.blank=convertView.findViewById(R.id.blank);
            convertView.setTag(viewHold);
        }else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // A new grid adapter is built on every bind, so a recycled row shows the current module's
        // entries, not those of the module it held before.
        HomeItemAdapter primaryAdapter = new HomeItemAdapter(context, dataList);
        viewHold.blank.setText(dataBean.getModuleTitle());
        viewHold.gridView.setAdapter(primaryAdapter);
        primaryAdapter.setOnClick(new HomeItemAdapter.OnClick() {
            @Override
            public void onChanged(int pos) {
                Intent intent = new Intent(context, HomeClassifyActivity.class);
                intent.putExtra("position",pos);
                // The captured outer position selects the module whose grid was tapped, while pos
                // is the cell inside that grid. The module id is turned into a String by
                // concatenation.
                intent.putExtra("id",""+categories.get(position).getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches the grid and title views, so findViewById runs once per inflated row.
     */
    private static class ViewHold{
        private GridViewForScrollView gridView;
        private TextView blank;
    }
}
