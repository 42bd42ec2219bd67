package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 申请售后商品列表
 * @param <T>
 */
public abstract class AfterSaleListCallBack<T> extends BaseCallback<T>{
}
