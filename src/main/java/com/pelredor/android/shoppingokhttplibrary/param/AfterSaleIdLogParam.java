package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 订单号查询售后记录
 *
 */
public class AfterSaleIdLogParam {
}
