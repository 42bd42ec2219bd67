package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *  获取推荐商品
 * @param <T>
 */
public abstract class  CommoditiesCallBack<T> extends BaseCallback<T> {
}
