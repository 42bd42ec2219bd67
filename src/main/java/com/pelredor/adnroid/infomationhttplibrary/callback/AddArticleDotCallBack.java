package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 新增文章打点回调
 * @param <T> 返回数据泛型
 */
public abstract class AddArticleDotCallBack<T> extends BaseCallback<T> {


}
