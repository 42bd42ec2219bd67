/*
 * Binds Bean rows to a name label and a check icon, and registers the whole row as a clickable
 * child. A row whose name equals the fixed label string hides the icon. Other rows show the icon
 * with one of two icon-font strings, chosen by isSelect.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.model.Bean;

public class CommentRecyclerViewAdapter extends BaseQuickAdapter<Bean, BaseViewHolder> {

    public CommentRecyclerViewAdapter() {
        super(R.layout.comment_recyclerview_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Bean bean) {
        baseViewHolder.addOnClickListener(R.id.commentRecyclerViewItem);
        // equals is called on the name, so it must not be null. INVISIBLE keeps the icon's space,
        // so the text stays aligned with rows that show the icon.
        if (bean.getName().equals("自定义尺寸")) {
            baseViewHolder.setText(R.id.textView, bean.getName());
            baseViewHolder.getView(R.id.round_checkIcon).setVisibility(View.INVISIBLE);
        } else {
            baseViewHolder.setText(R.id.textView, bean.getName());
            baseViewHolder.getView(R.id.round_checkIcon).setVisibility(View.VISIBLE);
            if (bean.isSelect())
                baseViewHolder.setText(R.id.round_checkIcon, R.string.round_check_fille656);
            else
                baseViewHolder.setText(R.id.round_checkIcon, R.string.round_checke657);
        }
    }
}
