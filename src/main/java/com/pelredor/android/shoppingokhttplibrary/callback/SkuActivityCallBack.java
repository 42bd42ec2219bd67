package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 查询商品的活动信息
 * @param <T>
 */
public abstract class SkuActivityCallBack<T> extends BaseCallback<T>{
}
