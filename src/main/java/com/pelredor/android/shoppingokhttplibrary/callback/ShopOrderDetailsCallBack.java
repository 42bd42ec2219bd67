package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 查询商城下正常订单数量
 * @param <T>
 */
public abstract class ShopOrderDetailsCallBack<T> extends BaseCallback<T>{
}
