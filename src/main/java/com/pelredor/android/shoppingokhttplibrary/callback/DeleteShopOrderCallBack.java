package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 逻辑删除子订单
 * @param <T>
 */
public abstract class DeleteShopOrderCallBack<T> extends BaseCallback<T>{
}
