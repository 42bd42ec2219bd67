package com.pelredor.adnroid.infomationhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 活动统计回调
 * @param <T> 返回数据泛型
 */
public abstract class EventReportCallBack<T> extends BaseCallback<T> {


}
