package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 取消订单
 * @param <T>
 */
public abstract class CancelOrderCallBack<T> extends BaseCallback<T> {
}
