/*
 * Carries the app id and activity id of an activity request; both are plain strings that stay null
 * until their setters run.
 */
package com.pelredor.adnroid.infomationhttplibrary.param;

/**
 * 活动详情
 */
public class TopicParams {
    private String appId;
    private String activityId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
