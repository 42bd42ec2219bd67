package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *  加载推荐商品
 * @param <T>
 */
public abstract class CommodityrecommendListCallBack<T> extends BaseCallback<T>{
}
