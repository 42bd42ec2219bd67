package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *  发起支付接口
 * @param <T>
 */
public abstract class PayMentCallBack<T> extends BaseCallback<T> {
}
