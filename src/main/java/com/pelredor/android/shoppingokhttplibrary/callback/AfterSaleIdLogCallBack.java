package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 根据售后编号获取售后日志
 * @param <T>
 */
public abstract class AfterSaleIdLogCallBack<T> extends BaseCallback<T>{
}
