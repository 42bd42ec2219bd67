/*
 * Holds filters and paging for a sub-order list. It has the same user, status, pay, delete, count
 * and paging fields as the order list, plus received and evaluate status. Every field is boxed and
 * starts null, so an unset filter stays distinguishable from zero or false.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 子订单列表
 */
public class OrderShopListParam {
    private String userId;
    private Integer status;
    private Integer payStatus;
    /**
     * receivedStatus and evaluateStatus are bare integer codes; any int is stored, and this class
     * maps none of them to names.
     */
    private Integer receivedStatus;
    private Integer evaluateStatus;
    private Integer deleteStatus;
    /**
     * searchCount may be null, true or false; reading it into a boolean while it is null throws
     * NullPointerException.
     */
    private Boolean searchCount;
    private Integer current;
    private Integer size;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Integer getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(Integer receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public Integer getEvaluateStatus() {
        return evaluateStatus;
    }

    public void setEvaluateStatus(Integer evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public Integer getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(Integer deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public Boolean getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(Boolean searchCount) {
        this.searchCount = searchCount;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }
}
