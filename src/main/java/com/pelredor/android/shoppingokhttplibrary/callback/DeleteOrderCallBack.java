package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 删除订单及所有子订单
 * @param <T>
 */
public abstract class DeleteOrderCallBack<T> extends BaseCallback<T> {
}
