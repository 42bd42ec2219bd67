package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 推荐列表查询
 */
public class CommodityrecommendListParam {
}
