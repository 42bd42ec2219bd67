package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *   删除用户地址
 * @param <T>
 */
public abstract class DeleteAddressCallBack<T> extends BaseCallback<T>{
}
