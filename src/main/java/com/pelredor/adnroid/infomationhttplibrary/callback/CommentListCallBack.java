package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 评论列表回调
 * @param <T> 返回数据泛型
 */
public abstract class CommentListCallBack<T> extends BaseCallback<T> {


}
