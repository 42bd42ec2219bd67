package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 撤销售后服务申请
 * @param <T>
 */
public abstract class AfterSaleCencalCallBack<T> extends BaseCallback<T>{
}
