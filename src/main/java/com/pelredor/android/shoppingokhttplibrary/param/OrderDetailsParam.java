/*
 * Holds a single order sequence string with a getter and setter; only the implicit no-argument
 * constructor exists, so it starts null.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 查询订单明细
 * （该订单编号是订单主子表其中之一）
 *
 */

public class OrderDetailsParam {

    private String orderSequence;

    public String getOrderSequence() {
        return orderSequence;
    }

    public void setOrderSequence(String orderSequence) {
        this.orderSequence = orderSequence;
    }
}
