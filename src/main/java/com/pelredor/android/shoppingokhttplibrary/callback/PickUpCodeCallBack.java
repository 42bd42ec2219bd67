package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *   获取提货码
 * @param <T>
 */
public abstract class PickUpCodeCallBack<T> extends BaseCallback<T>{
}
