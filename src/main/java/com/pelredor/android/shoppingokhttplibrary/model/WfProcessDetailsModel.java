/*
 * Holds a workflow app id as a long and a worker id as a string; an unset workAppId reads as 0,
 * not null.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * 流程详情
 */
public class WfProcessDetailsModel {
    private long workAppId;
    private String workerId;

    public long getWorkAppId() {
        return workAppId;
    }

    public void setWorkAppId(long workAppId) {
        this.workAppId = workAppId;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }
}
