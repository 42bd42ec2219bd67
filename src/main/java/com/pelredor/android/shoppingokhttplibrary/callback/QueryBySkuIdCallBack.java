package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 根据skuId商品详情
 * @param <T>
 */
public abstract class QueryBySkuIdCallBack<T> extends BaseCallback<T>{
}
