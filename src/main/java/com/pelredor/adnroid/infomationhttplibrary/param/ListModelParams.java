/*
 * Holds an app key, a classify id and an app id for a column list request; all three are Strings
 * that are null until set.
 */
package com.pelredor.adnroid.infomationhttplibrary.param;

/**
 *   获取栏目列表入参
 */
public class ListModelParams {
    /**
     * Both app_key and appId are kept, so a caller fills whichever one the request needs.
     */
    private String app_key;
    private String classifyId;
    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }
}
