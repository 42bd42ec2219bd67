package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *   查询购物车商品列表
 * @param <T>
 */
public abstract class ShoppingCartsListCallBack<T> extends BaseCallback<T>{
}
