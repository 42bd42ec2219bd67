package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 加载活动商品列表
 * @param <T>
 */
public abstract class ActivityCommodityListCallBack<T> extends BaseCallback<T>{
}
