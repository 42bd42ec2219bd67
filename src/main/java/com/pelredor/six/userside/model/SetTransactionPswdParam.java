/*
 * Holds an auth code together with an old and a new password string for one request. The class
 * does no comparison or check of its own, and all three fields start as null.
 */
package com.pelredor.six.userside.model;

public class SetTransactionPswdParam {

    private String authCode;
    private String oldPassword;
    private String newPassword;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
