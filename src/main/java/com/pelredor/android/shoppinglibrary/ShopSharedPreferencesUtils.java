package com.pelredor.android.shoppinglibrary;

import android.content.Context;

import com.pelredor.six.userside.utils.SharedPreferencesUtils;

/**
 * Stores objects as JSON in the preferences file given by name; the app's utility does the work.
 */
public class ShopSharedPreferencesUtils extends SharedPreferencesUtils {

    public ShopSharedPreferencesUtils(Context context, String name) {
        super(context, name);
    }
}
