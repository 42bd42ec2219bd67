package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 获取文章详情回调
 * @param <T> 返回数据泛型
 */
public abstract class ArticleCallBack<T> extends BaseCallback<T> {


}
