/*
 * Holds an activity id and a commodity name filter for listing the commodities that can be claimed
 * in an activity. Both are plain strings that stay null until set.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 活动中心（微商后台）领取商品列表
 */
public class ReceptionCommodityParam {
    private String activityId;
    private String commodityName;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }
}
