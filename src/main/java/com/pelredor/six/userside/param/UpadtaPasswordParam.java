/*
 * Holds a mobile number, an auth code and a password as Strings, each null until set; no value is
 * checked.
 */
package com.pelredor.six.userside.param;

public class UpadtaPasswordParam {

    private String mobile;
    private String authCode;
    private String password;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
