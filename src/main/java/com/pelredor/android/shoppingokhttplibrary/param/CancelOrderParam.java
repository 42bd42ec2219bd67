/*
 * Holds one order sequence string, given either through the one-argument constructor or later
 * through the setter.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 订单取消
 *
 */

public class CancelOrderParam {
    private String orderSequence;

    public CancelOrderParam(String orderSequence) {
        this.orderSequence = orderSequence;
    }

    /**
     * Leaves orderSequence null until setOrderSequence is called, so this form needs a setter call
     * before use.
     */
    public CancelOrderParam() {
    }

    public String getOrderSequence() {
        return orderSequence;
    }

    public void setOrderSequence(String orderSequence) {
        this.orderSequence = orderSequence;
    }
}
