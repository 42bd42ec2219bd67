package com.pelredor.android.shoppinglibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Lays its children out left to right with no space between them, as the article library's
 * FlowLayout does, and starts a new row when the next one does not fit. A tap on a child reports
 * the child and its index to the OnItemClickListener.
 */
public class FlowLayout extends com.pelredor.android.informationlibrary.views.FlowLayout {
    private OnItemClickListener onItemClickListener;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }

    /**
     * Applies to the children present now and to those added later.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        for (int i = 0; i < getChildCount(); i++) {
            bindClick(getChildAt(i));
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (onItemClickListener != null) {
            bindClick(child);
        }
    }

    private void bindClick(final View child) {
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = indexOfChild(v);
                if (onItemClickListener != null && index >= 0) {
                    onItemClickListener.click(v, index);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void click(View view, int index);
    }
}
