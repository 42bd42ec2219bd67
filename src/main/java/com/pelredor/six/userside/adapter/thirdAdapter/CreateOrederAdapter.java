/*
 * Shows order options as one text label per TypeModel. R.id.single_menu is registered as a
 * clickable child, so the host handles a tap through BaseQuickAdapter's child-click listener.
 */
package com.pelredor.six.userside.adapter.thirdAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.model.TypeModel;

public class CreateOrederAdapter extends BaseQuickAdapter<TypeModel,BaseViewHolder> {
    public CreateOrederAdapter() {
        super(R.layout.service_xiadan_shop_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TypeModel model) {
        ImageView image = baseViewHolder.getView(R.id.image_type);
        baseViewHolder.setText(R.id.text_two_menu,model.getStr());
        baseViewHolder.addOnClickListener(R.id.single_menu);
    }

}
