package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 购物车列表查询
 *
 */
public class ShoppingCartsListParam {
}
