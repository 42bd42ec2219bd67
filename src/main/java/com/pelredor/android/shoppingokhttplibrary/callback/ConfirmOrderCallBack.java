package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *  订单确认接口
 * @param <T>
 */
public abstract class ConfirmOrderCallBack<T> extends BaseCallback<T> {
}
