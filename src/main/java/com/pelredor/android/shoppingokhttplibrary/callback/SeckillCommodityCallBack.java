package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *
 * 查询秒杀活动商品列表
 *
 * @param <T>
 */
public abstract class SeckillCommodityCallBack<T> extends BaseCallback<T>{
}
