package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *   添加商品到购物车
 * @param <T>
 */
public abstract class ShoppingCartsAddCallBack<T> extends BaseCallback<T>{
}
