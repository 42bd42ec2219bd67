/*
 * Carries the id of a sub-order together with three status codes, for payment, process and order
 * state, and has no logic of its own.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * 子单号查询流程信息
 */
public class QueryByShopOrderSequenceModel {
    private String id;
    /**
     * The three statuses are primitive ints, so a value that was never set reads as 0 and cannot
     * be told apart from a real status of 0.
     */
    private int payStatus;
    private int processStatus;
    private int orderStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(int processStatus) {
        this.processStatus = processStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
