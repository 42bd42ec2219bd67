package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 单个子订单详情查询接口(使用场景：子订单详情，商家查看，用户查看自身订单详情)
 * @param <T>
 */
public abstract class QueryByShopOrderSequenceCallBack<T> extends BaseCallback<T>{
}
