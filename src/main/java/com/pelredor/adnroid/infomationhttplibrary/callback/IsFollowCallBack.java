package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 判断是否关注回调
 * @param <T> 返回数据泛型
 */
public abstract class IsFollowCallBack<T> extends BaseCallback<T> {


}
