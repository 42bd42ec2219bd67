/*
 * Holds an app id and a user id as mutable string fields with plain getters and setters; neither
 * is checked or defaulted.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 查询工作人员信息
 */
public class UserWorkingQueryByIdParam {
    private String appId;
    private String userId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
