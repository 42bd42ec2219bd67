package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 获取商城信息
 * @param <T>
 */
public abstract class ShopMessageCallBack<T> extends BaseCallback<T>{
}
