/*
 * Mutable holder for a single order commodity id string, read and written only through its getter
 * and setter; it stays null until set.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 售后条件查询
 * （微商后台）
 *
 */
public class AfterSaleIdQueryParam {
    /**
     * orderCommodityId : BC1B2F33AC0641F0FC1B2F33AC0641F0
     */

    private String orderCommodityId;

    public String getOrderCommodityId() {
        return orderCommodityId;
    }

    public void setOrderCommodityId(String orderCommodityId) {
        this.orderCommodityId = orderCommodityId;
    }
}
