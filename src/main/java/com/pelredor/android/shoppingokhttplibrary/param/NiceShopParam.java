package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 精选商品的列表
 *
 */
public class NiceShopParam {
}
