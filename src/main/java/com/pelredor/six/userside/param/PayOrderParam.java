/*
 * Holds an int payType and an orderSequence string; an unset payType reads as 0 and an unset
 * sequence as null.
 */
package com.pelredor.six.userside.param;

public class PayOrderParam {

    private int payType;
    private String orderSequence;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getOrderSequence() {
        return orderSequence;
    }

    public void setOrderSequence(String orderSequence) {
        this.orderSequence = orderSequence;
    }
}
