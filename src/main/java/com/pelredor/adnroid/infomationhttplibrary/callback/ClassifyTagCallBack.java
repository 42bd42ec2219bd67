package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 分类标签回调
 * @param <T> 返回数据泛型
 */
public abstract class ClassifyTagCallBack<T> extends BaseCallback<T> {


}
