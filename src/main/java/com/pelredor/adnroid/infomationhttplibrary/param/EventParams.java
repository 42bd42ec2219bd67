/*
 * Holds the query for an activity list: app id, activity type, paging and an optional classify
 * value. Unlike CommonParam, the paging fields have no initializers, so current and size start at
 * 0 and a caller must set them to ask for a real page.
 */
package com.pelredor.adnroid.infomationhttplibrary.param;

/**
 *  活动参数
 */
public class EventParams {
    private String appId;
    private int activityType;
    /**
     * Both are primitive ints with no default, so an instance that never calls setCurrent or
     * setSize carries 0 for each.
     */
    private int current  ;
    private int size  ;
    /**
     * The only boxed field here, so it alone can be left null when no classify filter is wanted.
     */
    private Integer classify;

    public Integer getClassify() {
        return classify;
    }

    public void setClassify(Integer classify) {
        this.classify = classify;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
