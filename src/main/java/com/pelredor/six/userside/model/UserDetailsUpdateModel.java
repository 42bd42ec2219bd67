/*
 * Holds only a nickname and an avatar string, each null unless set. Both names also appear as
 * fields in UserDetailsModel.
 */
package com.pelredor.six.userside.model;

public class UserDetailsUpdateModel {

    private String nickname;
    private String avatar;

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
