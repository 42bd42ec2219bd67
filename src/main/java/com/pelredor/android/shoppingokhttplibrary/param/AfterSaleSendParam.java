package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 售后寄回
 */
public class AfterSaleSendParam {
}
