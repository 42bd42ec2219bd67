/*
 * Binds the left-hand category list, painting each row white when its model is selected and a
 * different fixed colour otherwise. Row taps are forwarded to the adapter's child click listener.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppingokhttplibrary.model.ForegroundCategoriesTreeModel;

public class ClassifyLeftRecyclerViewAdapter extends BaseQuickAdapter<ForegroundCategoriesTreeModel, BaseViewHolder> {

    public ClassifyLeftRecyclerViewAdapter() {
        super(R.layout.classif_left_recyclerview_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForegroundCategoriesTreeModel item) {
        View leftBgView = helper.getView(R.id.leftBg);
        // Selection lives in the model's isSelect flag, so the caller must update those flags and
        // refresh the list for the highlight to move.
        if (item.isSelect()) {
            leftBgView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            leftBgView.setBackgroundColor(Color.parseColor("#F2F5EE"));
        }
        helper.setText(R.id.textView, item.getName());
        helper.addOnClickListener(R.id.leftBg);
    }
}
