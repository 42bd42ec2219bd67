/*
 * Carries two double totals, cashOut and income, each set and read independently, with no sum or
 * difference computed here.
 */
package com.pelredor.six.userside.model;

public class UserWalletLogCashPillModel {

    private double cashOut;
    private double income;

    public double getCashOut() {
        return cashOut;
    }

    public void setCashOut(double cashOut) {
        this.cashOut = cashOut;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }
}
