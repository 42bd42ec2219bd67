package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 获取各分类文章数量回调
 * @param <T> 返回数据泛型
 */
public abstract class ClassfyArticleNumCallBack<T> extends BaseCallback<T> {


}
