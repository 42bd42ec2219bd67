/*
 * Share callback receiving an activity, integer type, untyped model and mark.
 */
package com.pelredor.android.shoppinglibrary.call;

import android.app.Activity;

public interface ShareCallBack {
    void shareCallBack(Activity activity, int type, Object model, String mark);
}
