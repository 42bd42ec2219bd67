/*
 * Holds a shop's name, image and open flag. The flag is a primitive boolean read through isState,
 * so it is false until set and has no separate value for unknown.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * 店铺营业状态
 */
public class WorkStateModel {
    private String shopName;
    private String shopImage;
    private boolean state;//是否营业

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
