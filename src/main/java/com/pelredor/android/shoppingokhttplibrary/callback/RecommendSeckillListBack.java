package com.pelredor.android.shoppingokhttplibrary.callback;

import com.pelredor.android.okhttplibrary.network.BaseCallback;

/**
 * 获取推荐秒杀列表
 * @param <T>
 */
public abstract class RecommendSeckillListBack<T> extends BaseCallback<T>{
}
