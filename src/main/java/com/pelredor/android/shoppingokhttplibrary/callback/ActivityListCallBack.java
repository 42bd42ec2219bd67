package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 加载活动列表
 * @param <T>
 */
public abstract class ActivityListCallBack<T> extends BaseCallback<T>{
}
