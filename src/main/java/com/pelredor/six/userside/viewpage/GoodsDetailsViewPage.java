/*
 * ViewPager whose touch interception can be switched off. After setSlide(true) it never
 * intercepts, so child views get the gestures; otherwise it behaves like a plain ViewPager.
 */
package com.pelredor.six.userside.viewpage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class GoodsDetailsViewPage extends ViewPager {

    /**
     * Starts false, so paging works until setSlide(true) is called.
     */
    private boolean isSlide = false;

    public GoodsDetailsViewPage(Context context) {
        super(context);
    }

    public GoodsDetailsViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlide(boolean isSlide) {
        this.isSlide = isSlide;
    }

    /**
     * 拦截事件
     */

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false keeps drags with the child views instead of turning them into page
        // swipes.
        if (isSlide) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    // 事件分发
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isSlide) {
            return super.dispatchTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
