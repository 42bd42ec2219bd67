/*
 * Builds the rows of a list from category modules, where each row shows the module's title above a
 * nested RecyclerView of that module's items. getView reuses recycled row views through a ViewHold
 * stored in the view's tag. Modules with no items collapse their title and inner list.
 */
package com.pelredor.six.userside.activity.merchant;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.model.CategoryBean;

import java.util.List;

public class ShopHomeAdapter extends BaseAdapter {

    private Context context;
    private List<CategoryBean.DataBean> foodDatas;


    public ShopHomeAdapter(Context context, List<CategoryBean.DataBean> foodDatas) {
        this.context = context;
        this.foodDatas = foodDatas;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list stays empty instead of failing.
        if (foodDatas != null) {
            return foodDatas.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        return foodDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryBean.DataBean dataBean = foodDatas.get(position);
        ViewHold viewHold;
        // The row is inflated once and its child lookups are cached in the tag. Recycled rows skip
        // this block, so any new child view must be looked up here and stored in ViewHold.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.shop_item_home, null);
            viewHold = new ViewHold();
            viewHold.recyclerView = (RecyclerView) convertView.findViewById(R.id.recyclerView);
            viewHold.blank =  (TextView) convertView.findViewById(R.id.blank);
            viewHold.titileRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.titileRelativeLayout);
            convertView.setTag(viewHold);

        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // Rows are recycled, so both branches must set visibility. Otherwise a row that showed a
        // non-empty module could keep its title visible for an empty one.
        if(dataBean.getDataList().size() >  0){
            // The inner list must not scroll on its own inside the outer list
            viewHold.recyclerView.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // A fresh inner adapter and layout manager are created on every bind, including binds
            // of recycled rows.
            ShopHomeItemAdapter recyclerAdapter = new ShopHomeItemAdapter();
            viewHold.blank.setText(dataBean.getModuleTitle());
            viewHold.recyclerView.setAdapter(recyclerAdapter);
            recyclerAdapter.setNewData(dataBean.getDataList());

            viewHold.titileRelativeLayout.setVisibility(View.VISIBLE);
            viewHold.recyclerView.setVisibility(View.VISIBLE);
        }else {
            viewHold.titileRelativeLayout.setVisibility(View.GONE);
            viewHold.recyclerView.setVisibility(View.GONE);
        }

        return convertView;
    }



    private static class ViewHold {
        private RecyclerView recyclerView;
        private TextView blank;
        private RelativeLayout titileRelativeLayout;
    }
}
