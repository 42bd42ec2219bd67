/*
 * Holds one coupon id string; it stays null until setId is called.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 领取优惠券（id作为路径）
 */
public class GetCouponsParam {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
