package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * @Description 确认下单
 */
public abstract class UserConfirmOrderCallBack <T> extends BaseCallback<T> {
}
