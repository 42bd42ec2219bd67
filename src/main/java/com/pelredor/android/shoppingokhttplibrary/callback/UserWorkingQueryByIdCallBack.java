/*
 * Adds no members to BaseCallback; only its type name sets it apart.
 */
package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

public abstract class UserWorkingQueryByIdCallBack  <T> extends BaseCallback<T> {
}
