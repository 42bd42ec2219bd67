package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 获取关注列表
 * @param <T>
 */
public abstract class FollowListCallBack<T> extends BaseCallback<T>{
}
