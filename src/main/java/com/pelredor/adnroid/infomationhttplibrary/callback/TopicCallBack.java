package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 话题回调
 * @param <T> 返回数据泛型
 */
public abstract class TopicCallBack<T> extends BaseCallback<T> {


}
