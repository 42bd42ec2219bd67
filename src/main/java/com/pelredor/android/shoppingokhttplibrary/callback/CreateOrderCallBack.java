package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *  提交订单
 * @param <T>
 */
public abstract class CreateOrderCallBack<T> extends BaseCallback<T> {
}
