/*
 * Holds a staff member's user id, display name and avatar as three strings, each null until set;
 * the class has no logic beyond its getters and setters.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * 工作人员信息
 */
public class WorkingModel {
    private String userId;
    private String workName;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
