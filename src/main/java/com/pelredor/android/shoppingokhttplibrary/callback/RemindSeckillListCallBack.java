package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 开启提醒
 * @param <T>
 */
public abstract class RemindSeckillListCallBack<T> extends BaseCallback<T>{
}
