package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *   获取用户收货地址
 * @param <T>
 */
public abstract class AddressListCallBack<T> extends BaseCallback<T> {
}
