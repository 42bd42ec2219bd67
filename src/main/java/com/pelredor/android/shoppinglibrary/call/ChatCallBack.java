/*
 * Chat callback receiving an activity with a commodity object or order number.
 */
package com.pelredor.android.shoppinglibrary.call;

import android.app.Activity;

public interface ChatCallBack {

    void chatshopCallBack(Activity activity, Object commodity);
    void chatshopOrderCallBack(Activity activity, String orderNo);

}
