package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 新增评论回调
 * @param <T> 返回数据泛型
 */
public abstract class SaveCommentCallBack<T> extends BaseCallback<T> {


}
