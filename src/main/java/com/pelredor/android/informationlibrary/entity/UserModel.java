/*
 * Serializable profile of the user held in InfomationUIApp.userModel; screens treat a null
 * userModel as not logged in. name and avatar become the sender of a published article, and userId
 * is parsed with Long.valueOf for collect requests, so it must hold a decimal number.
 */
package com.pelredor.android.informationlibrary.entity;

import java.io.Serializable;

public class UserModel implements Serializable {
    private String id;
    private String userId;
    private String name;
    private String avatar;
    private String phone;
    private int age;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
