package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * 确认订单结果
 */
public class ConfirmOrderModel {
}
