/*
 * Holds appId, auth code, mobile, password and inviter code as Strings, each null until set.
 */
package com.pelredor.six.userside.param;

import java.io.Serializable;

/**
 * Serializable, and every field is a String, so the whole object can pass through Java
 * serialization.
 */
public class RegisterParam implements Serializable {

    private String appId;
    private String authCode;
    private String mobile;
    private String password;
    /**
     * No setter checks or trims its value, so an empty inviterCode and a null one are both kept as
     * given.
     */
    private String inviterCode;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getInviterCode() {
        return inviterCode;
    }

    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }
}
