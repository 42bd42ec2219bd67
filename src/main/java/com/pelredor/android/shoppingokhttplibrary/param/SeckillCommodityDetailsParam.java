package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 秒杀商品详情
 */
public class SeckillCommodityDetailsParam {
}
