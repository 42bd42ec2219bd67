/*
 * Holds one shop id string; it stays null until setId is called.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 店铺信息（id作为路径）
 */
public class ShopMessageParam {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
