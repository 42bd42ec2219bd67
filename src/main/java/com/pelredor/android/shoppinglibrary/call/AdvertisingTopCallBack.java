/*
 * Callback that hands an implementer the current activity together with an advertising model.
 */
package com.pelredor.android.shoppinglibrary.call;

import android.app.Activity;

import com.pelredor.android.shoppingokhttplibrary.model.AdvertisingModel;

public interface AdvertisingTopCallBack {
    void advertisingTopCallBack(Activity activity, AdvertisingModel model);
}
