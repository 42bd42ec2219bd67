/*
 * Shows each string item as the text of dotTextView in the dot_item layout, with no click
 * handling.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;

public class DotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DotAdapter() {
        super(R.layout.dot_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.dotTextView,s);
    }
}
