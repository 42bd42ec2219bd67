/*
 * Holds one order id in a mutable field, read and set through its getter and setter.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 确认收货
 */
public class UserConfirmOrderParam {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
