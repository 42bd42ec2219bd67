/*
 * Carries one string result in obj, null until set; nothing here parses it.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * 通用返回（obj为订单号/支付串）
 */
public class GetCouponsModel {
    private String obj;

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}
