/*
 * Pairs a process id string with an int refund amount. The amount holds whole units only, is zero
 * by default, and is not checked to be positive.
 */
package com.pelredor.six.userside.model;

public class WfProcessRefundModel {

    private String processId;
    private int amount;

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
