package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 获取活动模板
 * @param <T>
 */
public abstract class ActivityModelCallBack<T> extends BaseCallback<T>{
}
