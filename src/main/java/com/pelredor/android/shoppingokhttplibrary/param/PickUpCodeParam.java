/*
 * Holds one order id string for a pickup-code request; it stays null until set.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 提货码（id作为路径）
 */
public class PickUpCodeParam {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
