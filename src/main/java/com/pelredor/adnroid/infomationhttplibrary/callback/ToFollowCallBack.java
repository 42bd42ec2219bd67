package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 关注或者取消关注回调
 * @param <T> 返回数据泛型
 */
public abstract class ToFollowCallBack<T> extends BaseCallback<T> {


}
