package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 积分商品查询
 *
 */

public class IntegralCommodityParam {
}
