package com.pelredor.android.shoppinglibrary.view.goodsDetailsPage;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * Behavior of the two-part goods details page; OnPageChanged is told when the page reaches its
 * top part or its bottom (picture-and-text) part.
 */
public class ShopPageBehavior extends CoordinatorLayout.Behavior<View> {

    public ShopPageBehavior() {
    }

    public ShopPageBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnPageChanged {
        void toTop();

        void toBottom();
    }
}
