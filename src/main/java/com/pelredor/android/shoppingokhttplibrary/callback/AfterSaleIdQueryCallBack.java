package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 根据服务单号查询售后服务详情
 * @param <T>
 */
public abstract class AfterSaleIdQueryCallBack<T> extends BaseCallback<T>{
}
