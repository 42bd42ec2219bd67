package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *  获取商品详情
 * @param <T>
 */
public abstract class CommoditiesDetailsCallBack<T> extends BaseCallback<T> {
}
