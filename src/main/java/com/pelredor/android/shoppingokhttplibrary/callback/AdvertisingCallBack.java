package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 查询广告图
 * @param <T>
 */
public abstract class AdvertisingCallBack<T> extends BaseCallback<T> {
}
