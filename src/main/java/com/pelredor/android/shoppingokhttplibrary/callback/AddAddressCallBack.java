package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *   新增用户地址
 * @param <T>
 */
public abstract class AddAddressCallBack<T> extends BaseCallback<T>{
}
