package com.pelredor.android.shoppinglibrary.view.goodsDetailsPage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pager of the goods details tabs. While the details page has slid on to its picture-and-text
 * part (setSlide(true)) the tabs are hidden and swiping between pages is turned off; pages can
 * still be changed in code.
 */
public class ShoppingDetailsViewPage extends ViewPager {
    private boolean slide;

    public ShoppingDetailsViewPage(Context context) {
        super(context);
    }

    public ShoppingDetailsViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlide(boolean slide) {
        this.slide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !slide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !slide && super.onTouchEvent(ev);
    }
}
