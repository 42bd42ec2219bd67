package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 推荐活动列表
 *
 */
public class RecommendSeckillListParam {
}
