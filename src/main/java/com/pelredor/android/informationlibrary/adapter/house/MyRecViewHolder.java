/*
 * Holds one swipeable list row, made of a content layer that slides and a slider beneath it, and
 * reports them to WeSwipeHelper through its callback so the helper knows which view to move and
 * how far.
 */
package com.pelredor.android.informationlibrary.adapter.house;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import cn.we.swipe.helper.WeSwipeHelper;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.R;

public class MyRecViewHolder extends BaseViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {
    public TextView slide; //底部滑块
    public ConstraintLayout textView; //item层

    public MyRecViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.item_content);
        slide = itemView.findViewById(R.id.item_slide);
    }

    @Override
    public View needSwipeLayout() {
        return textView;
    }

    @Override
    public View onScreenView() {
        return textView;
    }

    @Override
    public float getSwipeWidth() {
        // The width is 0 until the row has been laid out; 100 is used only when the layout has no
        // item_slide view.
        return slide != null ? slide.getWidth() : 100; //没有滑块时使用默认宽度
    }
}
