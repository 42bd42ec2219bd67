package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * 无数据返回
 */
public class StringModel {
}
