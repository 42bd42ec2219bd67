package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 点击数据统计回调
 * @param <T> 返回数据泛型
 */
public abstract class ClickStatisticsCallBack<T> extends BaseCallback<T> {


}
