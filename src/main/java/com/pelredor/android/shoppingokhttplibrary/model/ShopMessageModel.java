/*
 * Holds a shop's id, name, logo and introduction as four strings, each null until set. The class
 * only stores and returns them, so any formatting or defaulting happens where they are read.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * 店铺信息
 */
public class ShopMessageModel {
    private String id;
    private String name;
    private String logo;
    private String introduction;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
