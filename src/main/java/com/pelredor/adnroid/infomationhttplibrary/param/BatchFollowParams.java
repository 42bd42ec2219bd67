/*
 * Holds an app id, a main id and a classify type, each a String set and read back through plain
 * accessors with no checks.
 */
package com.pelredor.adnroid.infomationhttplibrary.param;

/**
 * 批量关注参数
 */
public class BatchFollowParams {
    private String appId;
    private String mainId;
    /**
     * A String here, while FansParam and FollowParams keep their classifyType as an Integer.
     */
    private String classifyType;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getClassifyType() {
        return classifyType;
    }

    public void setClassifyType(String classifyType) {
        this.classifyType = classifyType;
    }
}
