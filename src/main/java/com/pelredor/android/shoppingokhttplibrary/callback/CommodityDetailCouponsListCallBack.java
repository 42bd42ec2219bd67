package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 查询商品可用的优惠券
 * @param <T>
 */
public abstract class CommodityDetailCouponsListCallBack<T> extends BaseCallback<T>{
}
