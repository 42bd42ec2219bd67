package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 取消提醒
 * @param <T>
 */
public abstract class RemindSeckillListBack<T> extends BaseCallback<T>{
}
