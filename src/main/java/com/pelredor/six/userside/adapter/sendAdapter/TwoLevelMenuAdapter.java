/*
 * Shows second-level menu entries as one text label per TypeModel. R.id.single_menu is registered
 * as a clickable child, so the host handles a selection through BaseQuickAdapter's child-click
 * listener.
 */
package com.pelredor.six.userside.adapter.sendAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.model.TypeModel;

public class TwoLevelMenuAdapter  extends BaseQuickAdapter<TypeModel,BaseViewHolder> {
    public TwoLevelMenuAdapter() {
        super(R.layout.classification_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TypeModel model) {
        ImageView image = baseViewHolder.getView(R.id.image_two_menu);
        baseViewHolder.setText(R.id.text_two_menu,model.getStr());
        baseViewHolder.addOnClickListener(R.id.single_menu);
    }

}
