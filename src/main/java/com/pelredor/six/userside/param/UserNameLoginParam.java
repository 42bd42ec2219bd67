/*
 * Holds appId, username and password as Strings, each null until set; no setter checks or changes
 * its value.
 */
package com.pelredor.six.userside.param;

public class UserNameLoginParam {

    private String appId;
    private String username;
    private String password;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
