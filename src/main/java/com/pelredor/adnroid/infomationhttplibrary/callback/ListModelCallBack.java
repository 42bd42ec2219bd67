package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 查询作品列表回调
 * @param <T> 返回数据泛型
 */
public abstract class ListModelCallBack<T> extends BaseCallback<T> {


}
