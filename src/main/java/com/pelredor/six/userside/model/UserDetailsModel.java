/*
 * Serializable holder of one user's profile fields, all kept as strings, with plain getters and
 * setters. Nothing is validated or normalized, so every field is null until set. It declares no
 * serialVersionUID, so Java serialization derives one from the class shape, and adding or removing
 * a field changes it.
 */
package com.pelredor.six.userside.model;

import java.io.Serializable;

public class UserDetailsModel implements Serializable {
    private String id;
    private String nickname;
    private String avatar;
    private String mobile;
    private String invitationCode;
    private String inviterId;
    /**
     * Kept as a string, not a date type, so whatever format it arrives in is stored unparsed.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getInviterId() {
        return inviterId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
