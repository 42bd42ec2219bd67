package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 创建文章回调
 * @param <T> 返回数据泛型
 */
public abstract class CreateArticleCallBack<T> extends BaseCallback<T> {


}
