package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *  查询积分兑换列表
 * @param <T>
 */
public abstract class IntegralCommodityListCallBack<T> extends BaseCallback<T> {
}
