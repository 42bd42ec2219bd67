package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 活动中心（微商后台）商品列表
 */
public class NowGoodsListParam {
}
