/*
 * Shows each TypeModel string as a tappable option and reports taps through the item-child click
 * listener. Every bind resets the view to the select_false drawable and gray text, so any selected
 * look drawn elsewhere is undone when the row is rebound.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.model.TypeModel;

public class ServiceXiaDanAdapter extends BaseQuickAdapter<TypeModel, BaseViewHolder> {
    public ServiceXiaDanAdapter() {
        super(R.layout.service_xiadan_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeModel item) {

        TextView selectedTextView = (TextView) helper.getView(R.id.selected_TextView);
        helper.setText(R.id.selected_TextView, item.getStr());
        helper.addOnClickListener(R.id.selected_TextView);
        // This reset runs for every item, so no selected state survives a notify or a scroll.
        selectedTextView.setBackground(mContext.getResources().getDrawable(R.drawable.select_false));
        selectedTextView.setTextColor(mContext.getResources().getColor(R.color.gray));
    }



}
