/*
 * Callback that hands an implementer the current activity for login.
 */
package com.pelredor.android.shoppinglibrary.call;

import android.app.Activity;

public interface LoginCallBack {
    void loginCallBack(Activity activity);
}
