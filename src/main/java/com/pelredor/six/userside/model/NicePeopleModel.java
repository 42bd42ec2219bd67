/*
 * Holds one user's id, an app id, a nickname and an avatar value, all as strings that stay null
 * until set; the class has no behaviour beyond its getters and setters.
 */
package com.pelredor.six.userside.model;

public class NicePeopleModel {

    private String userId;
    private String appId;
    private String nickname;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
