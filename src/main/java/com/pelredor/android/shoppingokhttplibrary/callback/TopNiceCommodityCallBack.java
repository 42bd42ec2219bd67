package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 查询优品商城置顶商品
 * @param <T>
 */
public abstract class TopNiceCommodityCallBack<T> extends BaseCallback<T> {
}
