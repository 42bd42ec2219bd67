/*
 * Holds the inputs of one withdrawal request. The amount is a string, so numeric parsing and
 * checks happen elsewhere.
 */
package com.pelredor.six.userside.model;

public class WithdrawModel {
    /**
     * These five fields have package-private access and can be read or changed directly by any
     * class in this package, bypassing the setters. Only transactionPassword is private.
     */
    String amount;
    String trueName;
    /**
     * Both type and channelType default to 0 when unset. The class defines no named constants for
     * their values.
     */
    int type;
    int channelType;
    String peeAccount;
    private String transactionPassword;

    public String getTransactionPassword() {
        return transactionPassword;
    }

    public void setTransactionPassword(String transactionPassword) {
        this.transactionPassword = transactionPassword;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getPeeAccount() {
        return peeAccount;
    }

    public void setPeeAccount(String peeAccount) {
        this.peeAccount = peeAccount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
