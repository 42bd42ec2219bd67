/*
 * Binds a label chip, setting its text and choosing the background fill and text color from the
 * item's selected flag. Taps on the label are forwarded as child clicks.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.model.LabelModel;

public class ActivityLabelAdapter extends BaseQuickAdapter<LabelModel, BaseViewHolder> {


    public ActivityLabelAdapter() {
        super(R.layout.activity_search_label);
    }


    @Override
    protected void convert(BaseViewHolder helper, LabelModel item) {
        helper.setText(R.id.label, item.getStr());
        TextView label = (TextView) helper.getView(R.id.label);
        View labelRelativeLayout = helper.getView(R.id.labelRelativeLayout);
        // The cast requires the row's background to be a GradientDrawable; setColor then changes
        // its fill color in place.
        GradientDrawable background = (GradientDrawable) labelRelativeLayout.getBackground();
        // A selected label gets the light warm fill and the F3B157 text color, and others get the
        // grey fill and the 333333 text color. Both branches set both values, so recycled rows
        // never keep old colors.
        if (item.isSelected()) {
            background.setColor(Color.parseColor("#FEF8E8"));
            label.setTextColor(ContextCompat.getColor(mContext, R.color.textView_color_F3B157));
        } else {
            background.setColor(Color.parseColor("#F7F7F7"));
            label.setTextColor(ContextCompat.getColor(mContext, R.color.textView_color_333333));

        }
        helper.addOnClickListener(R.id.label);

    }
}
