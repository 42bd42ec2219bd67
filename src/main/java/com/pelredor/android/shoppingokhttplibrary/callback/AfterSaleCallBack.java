package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 申请售后
 * @param <T>
 */
public abstract class AfterSaleCallBack<T> extends BaseCallback<T>{
}
