package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 *  加载平台推荐商品
 * @param <T>
 */
public abstract class PlatformRecommendationCallBack<T> extends BaseCallback<T>{
}
