/*
 * Holds the query for topic classifies: a classify type, an attribution string, a parent id and an
 * app key. Both ints default to 0 and both Strings to null, so an unset parentId reads as 0.
 */
package com.pelredor.adnroid.infomationhttplibrary.param;

public class TopicClassifyParams {
    private int classifyType;
    private String classifyAttribution;
    private int parentId;
    /**
     * Only app_key is kept here, with no appId field, unlike most of the other parameter classes.
     */
    private String app_key;

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public int getClassifyType() {
        return classifyType;
    }

    public void setClassifyType(int classifyType) {
        this.classifyType = classifyType;
    }

    public String getClassifyAttribution() {
        return classifyAttribution;
    }

    public void setClassifyAttribution(String classifyAttribution) {
        this.classifyAttribution = classifyAttribution;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
