package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 取消点赞回调
 * @param <T> 返回数据泛型
 */
public abstract class CancelGiveLikeCallBack<T> extends BaseCallback<T> {


}
