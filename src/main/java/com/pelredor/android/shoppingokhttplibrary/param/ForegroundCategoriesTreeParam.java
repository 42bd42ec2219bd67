/*
 * Wraps one Boolean flag, serviceStatus.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 前台分类树
 */
public class ForegroundCategoriesTreeParam {
    private Boolean serviceStatus;

    /**
     * The only constructor requires the flag but accepts null, which gives a third state beside
     * true and false.
     */
    public ForegroundCategoriesTreeParam(Boolean serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public Boolean getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(Boolean serviceStatus) {
        this.serviceStatus = serviceStatus;
    }
}
