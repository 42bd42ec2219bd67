package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 创建样板房回调
 * @param <T> 返回数据泛型
 */
public abstract class CreateWholeHouseCallBack<T> extends BaseCallback<T> {


}
