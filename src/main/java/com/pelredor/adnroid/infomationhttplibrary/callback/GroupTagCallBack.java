package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * TAG分组列表回调
 * @param <T> 返回数据泛型
 */
public abstract class GroupTagCallBack<T> extends BaseCallback<T> {


}
