package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *  获取商品运费
 * @param <T>
 */
public abstract class CommoditiesFreightCallBack<T> extends BaseCallback<T>{
}
