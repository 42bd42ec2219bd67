package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *
 * 查询商城列表
 *
 * @param <T>
 */
public abstract class OrderShopListCallBack<T> extends BaseCallback<T>{

}
