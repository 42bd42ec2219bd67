package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * @Description 工作流审批回调
 */
public abstract class WfProcessDetailsCallBack<T> extends BaseCallback<T> {
}
