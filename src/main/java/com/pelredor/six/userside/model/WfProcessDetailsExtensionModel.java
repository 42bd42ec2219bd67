/*
 * Holds an audit status and auditor id, content, an images string, a budget amount, a servicing
 * time, a service name and an expire time. There is no logic beyond getters and setters.
 */
package com.pelredor.six.userside.model;

public class WfProcessDetailsExtensionModel {

    private int auditStatus;
    private String auditorId;
    private String content;
    /**
     * Stored as one string, not a list, so splitting any multiple values is up to the reader.
     */
    private String images;
    /**
     * A double, so values such as 0.1 are binary approximations and sums may not come out exact.
     */
    private double budgetAmount;
    /**
     * Stored as a long while expireTime is an int, so the two have different ranges. The int tops
     * out at 2147483647.
     */
    private long servicingTime;
    private String serviceName;
    private int expireTime;

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditorId() {
        return auditorId;
    }

    public void setAuditorId(String auditorId) {
        this.auditorId = auditorId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public double getBudgetAmount() {
        return budgetAmount;
    }

    public void setBudgetAmount(double budgetAmount) {
        this.budgetAmount = budgetAmount;
    }

    public long getServicingTime() {
        return servicingTime;
    }

    public void setServicingTime(long servicingTime) {
        this.servicingTime = servicingTime;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }
}
