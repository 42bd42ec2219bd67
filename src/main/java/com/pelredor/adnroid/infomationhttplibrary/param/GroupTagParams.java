/*
 * Holds a classifies id and an app id, both Strings that are null until set, with plain accessors.
 */
package com.pelredor.adnroid.infomationhttplibrary.param;

public class GroupTagParams {
    private String classifiesId;
    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getClassifiesId() {
        return classifiesId;
    }

    public void setClassifiesId(String classifiesId) {
        this.classifiesId = classifiesId;
    }
}
