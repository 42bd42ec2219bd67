package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *    删除购物车商品（逻辑删除）
 * @param <T>
 */
public abstract class ShoppingCartsDeleteCallBack<T> extends BaseCallback<T>{
}
