package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 商品详情页面
 * @param <T>
 */
public abstract class CommodityDetailsCallBack<T> extends BaseCallback<T> {
}
