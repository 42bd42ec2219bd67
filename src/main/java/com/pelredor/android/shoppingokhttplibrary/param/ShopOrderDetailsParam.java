/*
 * Holds one id string; the field is package-private, so code in the same package can reach it
 * without the accessors.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 根据商品子单查询商品子单详情
 */

public class ShopOrderDetailsParam {

    /**
     * id : eyjASRD
     */

    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
