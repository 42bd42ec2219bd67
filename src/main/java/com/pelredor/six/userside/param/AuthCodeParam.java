/*
 * Holds a mobile number and an int authCodeType; an unset type reads as 0 and an unset mobile as
 * null.
 */
package com.pelredor.six.userside.param;

public class AuthCodeParam {

    private String mobile;
    private int authCodeType;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getAuthCodeType() {
        return authCodeType;
    }

    public void setAuthCodeType(int authCodeType) {
        this.authCodeType = authCodeType;
    }
}
