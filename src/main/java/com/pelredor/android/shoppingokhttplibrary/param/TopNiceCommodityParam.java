/*
 * Holds an activity id and a condition id, both plain strings that stay null until set; neither is
 * checked against the other.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 活动中心置顶商品
 */
public class TopNiceCommodityParam {
    private String activityId;
    private String conditionId;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }
}
