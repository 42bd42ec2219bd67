/*
 * Binds each Bean of a popup list to item_listview_popwin. Its name is shown, item_pop is
 * registered for the adapter's child-click listener, and choose_icon is visible only when
 * isSelect() is true.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.model.Bean;

public class PopWinAdapter extends BaseQuickAdapter<Bean, BaseViewHolder> {
    public PopWinAdapter() {
        super(R.layout.item_listview_popwin);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Bean item) {
        viewHolder.setText(R.id.listview_popwind_tv, item.getName());
        viewHolder.addOnClickListener(R.id.item_pop);
        View viewById = viewHolder.getView(R.id.choose_icon);
        if (item.isSelect()) {
            viewById.setVisibility(View.VISIBLE);
        } else {
            viewById.setVisibility(View.GONE);
        }
    }
}
