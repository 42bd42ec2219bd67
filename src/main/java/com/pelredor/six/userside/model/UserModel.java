/*
 * Serializable holder for a token, a yunxinId, a name and an avatar, all plain strings with
 * unchecked accessors. It declares no serialVersionUID, so changing its fields changes the derived
 * one.
 */
package com.pelredor.six.userside.model;

import java.io.Serializable;

public class UserModel implements Serializable {
    /**
     * Stored and returned exactly as given.
     */
    private String token;
    private String yunxinId;
    private String name;
    private String avatar;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getYunxinId() {
        return yunxinId;
    }

    public void setYunxinId(String yunxinId) {
        this.yunxinId = yunxinId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
