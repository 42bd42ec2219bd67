package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *   查询正在特卖的商品数量
 * @param <T>
 */
public abstract class NowGoodsListCallBack<T> extends BaseCallback<T>{
}
