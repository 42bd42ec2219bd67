/*
 * Holds one commodity id string; it stays null until set, and the class does nothing else.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 商品详情（id作为路径）
 */
public class CommodityDetailsParam {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
