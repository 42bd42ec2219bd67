package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 商品列表页面
 * @param <T>
 */
public abstract class CommoditySkusSearchCallBack<T> extends BaseCallback<T> {
}
