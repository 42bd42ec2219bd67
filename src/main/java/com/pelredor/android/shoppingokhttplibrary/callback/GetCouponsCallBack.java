package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 查询优惠券信息
 * @param <T>
 */
public abstract class GetCouponsCallBack<T> extends BaseCallback<T> {
}
