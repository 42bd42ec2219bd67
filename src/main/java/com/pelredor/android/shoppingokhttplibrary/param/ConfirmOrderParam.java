package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 确认订单
 */
public class ConfirmOrderParam {
}
