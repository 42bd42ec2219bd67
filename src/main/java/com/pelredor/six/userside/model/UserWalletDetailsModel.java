/*
 * Holds two boxed Double amounts that stay null until set. Unboxing either getter's result into a
 * primitive double throws a NullPointerException in that case.
 */
package com.pelredor.six.userside.model;

public class UserWalletDetailsModel {

    private Double amount;
    private Double canOutAmount;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getCanOutAmount() {
        return canOutAmount;
    }

    public void setCanOutAmount(Double canOutAmount) {
        this.canOutAmount = canOutAmount;
    }
}
