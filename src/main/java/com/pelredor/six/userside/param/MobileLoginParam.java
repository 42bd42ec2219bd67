/*
 * Holds a mobile number, its auth code, the appId and device details. Every field also appears,
 * with the same type, in BindAccounLoginParam.
 */
package com.pelredor.six.userside.param;

public class MobileLoginParam {

    private String mobile;
    private String authCode;
    private String appId;
    /**
     * An int, so an unset device type reads as 0; deviceToken stays null until set.
     */
    private int deviceType;
    private String deviceToken;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
