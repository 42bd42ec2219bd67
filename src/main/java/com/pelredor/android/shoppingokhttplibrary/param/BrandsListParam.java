package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 品牌精选列表
 */
public class BrandsListParam {
}
