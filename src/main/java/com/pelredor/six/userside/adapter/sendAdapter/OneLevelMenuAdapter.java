/*
 * Renders first-level menu items as text labels, coloring the item whose isType() is true
 * differently from the rest. Taps on a label are registered as child clicks, so the host handles
 * them through BaseQuickAdapter's child-click listener.
 */
package com.pelredor.six.userside.adapter.sendAdapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.model.TypeModel;

public class OneLevelMenuAdapter extends BaseQuickAdapter<TypeModel, BaseViewHolder> {
    public OneLevelMenuAdapter() {
        super(R.layout.one_level_menu_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TypeModel model) {
        baseViewHolder.setText(R.id.one_level_menu, model.getStr());
        TextView textView = baseViewHolder.getView(R.id.one_level_menu);
        baseViewHolder.addOnClickListener(R.id.one_level_menu);
        // Both branches set a color, so a recycled row never keeps the highlight of the item it
        // showed before.
        if (model.isType()) {
            textView.setTextColor(Color.parseColor("#fbd100"));
        } else {
            textView.setTextColor(Color.parseColor("#5a5959"));
        }
    }
}
