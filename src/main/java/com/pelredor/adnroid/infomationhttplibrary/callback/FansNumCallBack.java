package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 粉丝数量回调
 * @param <T> 返回数据泛型
 */
public abstract class FansNumCallBack<T> extends BaseCallback<T> {


}
