package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 用户订单详情
 * @param <T>
 */
public abstract class OrderDetailsCallBack<T> extends BaseCallback<T> {

}
