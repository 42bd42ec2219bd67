package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * 评价结果
 */
public class EvaluateModel {
}
