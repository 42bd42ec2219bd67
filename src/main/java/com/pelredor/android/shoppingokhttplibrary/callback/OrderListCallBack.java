package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 用户订单列表
 * @param <T>
 */
public abstract class OrderListCallBack<T> extends BaseCallback<T> {

}
