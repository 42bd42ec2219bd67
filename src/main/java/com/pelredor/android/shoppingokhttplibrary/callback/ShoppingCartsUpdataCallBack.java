package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *   更新购物车商品
 * @param <T>
 */
public abstract class ShoppingCartsUpdataCallBack<T> extends BaseCallback<T>{
}
