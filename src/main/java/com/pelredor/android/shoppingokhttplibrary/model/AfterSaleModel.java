package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * 申请售后结果
 */
public class AfterSaleModel {
}
