/*
 * Holds one order sequence string, given either through the one-argument constructor or later
 * through the setter.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 订单删除
 *
 */

public class DeleteOrderParam {
    private String orderSequence;

    public DeleteOrderParam(String orderSequence) {
        this.orderSequence = orderSequence;
    }

    /**
     * Leaves orderSequence null until setOrderSequence is called, so this form needs a setter call
     * before use.
     */
    public DeleteOrderParam() {
    }

    public String getOrderSequence() {
        return orderSequence;
    }

    public void setOrderSequence(String orderSequence) {
        this.orderSequence = orderSequence;
    }
}
