/*
 * Holds one address id string; it stays null until setId is called.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 删除收货地址
 */
public class DeleteAddressParam {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
