package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 购物车删除
 *
 */
public class ShoppingCartsDeleteParam {
}
