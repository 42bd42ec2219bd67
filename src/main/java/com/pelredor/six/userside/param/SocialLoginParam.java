/*
 * Holds type, appId, deviceToken, accessToken, expireTime, deviceType and openId.
 * BindAccounLoginParam has all of these fields with the same names and types.
 */
package com.pelredor.six.userside.param;

public class SocialLoginParam {

    /**
     * type and deviceType are ints, so unset values read as 0.
     */
    private int type;
    private String appId;
    private String deviceToken;
    private String accessToken;
    /**
     * Kept as a String; nothing here converts it to a time.
     */
    private String expireTime;
    private int deviceType;
    private String openId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
