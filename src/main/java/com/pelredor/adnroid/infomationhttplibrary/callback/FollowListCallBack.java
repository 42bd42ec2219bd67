package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 关注列表回调
 * @param <T> 返回数据泛型
 */
public abstract class FollowListCallBack<T> extends BaseCallback<T> {


}
