/*
 * Carries a single activityId string, null until set, and has no logic beyond its getter and
 * setter.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 活动分类字典
 */
public class ActivityTypeDictionaryParam {
    private String activityId;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
