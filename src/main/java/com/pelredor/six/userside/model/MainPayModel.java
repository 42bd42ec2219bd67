/*
 * Holder for an order sequence and a transaction password, both Strings stored and returned as
 * given; orderSequence is package-private, so code in this package can also reach it directly.
 */
package com.pelredor.six.userside.model;

public class MainPayModel {
    String orderSequence;
    private String transactionPassword;

    public String getTransactionPassword() {
        return transactionPassword;
    }

    public void setTransactionPassword(String transactionPassword) {
        this.transactionPassword = transactionPassword;
    }

    public String getOrderSequence() {
        return orderSequence;
    }

    public void setOrderSequence(String orderSequence) {
        this.orderSequence = orderSequence;
    }
}
