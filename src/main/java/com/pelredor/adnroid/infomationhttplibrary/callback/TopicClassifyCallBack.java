package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 获取话题分类回调
 * @param <T> 返回数据泛型
 */
public abstract class TopicClassifyCallBack<T> extends BaseCallback<T> {


}
