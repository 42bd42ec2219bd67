/*
 * Pairs a string id with an int amount. The amount defaults to zero and is not range-checked.
 */
package com.pelredor.six.userside.model;

public class UpdateAmountModel {

    private String id;
    private int amount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
