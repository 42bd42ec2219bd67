/*
 * Binds daily check-in cells, each showing its day count. A nonzero score switches the cell to a
 * checked look: an orange count, a checked icon and a "+score" label. The layout's original color
 * and icon are saved in view tags on a view's first bind. A recycled cell whose new item has no
 * score can then be put back to that look.
 */
package com.pelredor.six.userside.adapter.task;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.model.CheckInModel;

public class CheckInAdapter extends BaseQuickAdapter<CheckInModel, BaseViewHolder> {

    public CheckInAdapter() {
        super(R.layout.check_in_item);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CheckInModel item) {
        TextView countDayText = helper.getView(R.id.check_num);
        countDayText.setText(String.valueOf(item.getCountDay()));
        ImageView imgCheckin = helper.getView(R.id.checkin_img);
        TextView score = helper.getView(R.id.score);
        // The tag is empty only on a view's first bind. The colors and drawable saved here are
        // therefore the layout's defaults, not values left by an earlier item.
        if (countDayText.getTag(R.id.check_num) == null) {
            countDayText.setTag(R.id.check_num, countDayText.getTextColors());
            imgCheckin.setTag(R.id.checkin_img, imgCheckin.getDrawable());
        }
        // For example, a score of 5 shows "+5". A score of 0 restores the saved defaults and hides
        // the label with GONE, so it takes no space.
        if (item.getScore()!=0){
            countDayText.setTextColor(ContextCompat.getColor(mContext,R.color.color_orange));
            imgCheckin.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_ico_alreadycheck));
            score.setVisibility(View.VISIBLE);
            score.setText("+"+String.valueOf(item.getScore()));
        }else {
            countDayText.setTextColor((ColorStateList) countDayText.getTag(R.id.check_num));
            imgCheckin.setImageDrawable((Drawable) imgCheckin.getTag(R.id.checkin_img));
            score.setVisibility(View.GONE);
        }
    }
}
