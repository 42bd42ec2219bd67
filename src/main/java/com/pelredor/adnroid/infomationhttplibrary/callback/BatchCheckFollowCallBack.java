package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 批量判断是否关注回调
 * @param <T> 返回数据泛型
 */
public abstract class BatchCheckFollowCallBack<T> extends BaseCallback<T> {


}
