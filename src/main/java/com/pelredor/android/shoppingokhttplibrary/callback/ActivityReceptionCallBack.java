package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 查询用户是否领取过活动券
 * @param <T>
 */
public abstract class ActivityReceptionCallBack<T> extends BaseCallback<T>{
}
