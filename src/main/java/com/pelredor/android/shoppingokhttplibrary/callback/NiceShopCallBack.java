package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 获取优品商城列表
 * @param <T>
 */
public abstract class NiceShopCallBack<T> extends BaseCallback<T>{
}
