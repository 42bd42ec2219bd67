package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 分页数据
 *
 */
public class PagingParam {
}
