package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 查询订单可以参加的活动
 * @param <T>
 */
public abstract class ActivityOrderUsableCallBack<T> extends BaseCallback<T> {
}
