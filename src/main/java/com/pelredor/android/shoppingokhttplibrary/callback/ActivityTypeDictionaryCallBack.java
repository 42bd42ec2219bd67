package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 获取活动状态字典
 * @param <T>
 */
public abstract class ActivityTypeDictionaryCallBack<T> extends BaseCallback<T>{
}
