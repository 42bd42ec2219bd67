/*
 * Holds one order id string for a sub-order action; it stays null until set.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 删除子订单（id作为路径）
 */
public class DeleteShopOrderParam {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
