package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 获取活动列表回调
 * @param <T> 返回数据泛型
 */
public abstract class EventListCallBack<T> extends BaseCallback<T> {


}
