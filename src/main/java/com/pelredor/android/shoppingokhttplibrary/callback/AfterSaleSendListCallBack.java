package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 用户发货
 * @param <T>
 */
public abstract  class AfterSaleSendListCallBack<T> extends BaseCallback<T> {
}
