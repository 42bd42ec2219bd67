package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * 售后寄回结果
 */
public class AfterSaleSendModel {
}
