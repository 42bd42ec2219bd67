/*
 * Holds a commodity id and one of its SKU ids for an activity lookup. The two are set separately,
 * and nothing here checks that the SKU belongs to the commodity.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 商品sku参加的活动
 */
public class SkuActivityParam {
    private String commodityId;
    private String commoditySkuId;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommoditySkuId() {
        return commoditySkuId;
    }

    public void setCommoditySkuId(String commoditySkuId) {
        this.commoditySkuId = commoditySkuId;
    }
}
