/*
 * Holds a single order sequence string with a getter and setter; with only the implicit
 * constructor, it starts null.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 子单号查询信息
 *
 */

public class QueryByShopOrderSequenceParam {

    private String orderSequence;

    public String getOrderSequence() {
        return orderSequence;
    }

    public void setOrderSequence(String orderSequence) {
        this.orderSequence = orderSequence;
    }
}
