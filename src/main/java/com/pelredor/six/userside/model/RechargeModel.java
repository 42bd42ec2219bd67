/*
 * Holds a single package-private int amount that defaults to 0 and has no range check.
 */
package com.pelredor.six.userside.model;

public class RechargeModel {
    int  amount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
