/*
 * Gathers the shop, commodity, SKU, category, count and price of one order line; it stores these
 * values and checks none of them.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 下单可用活动
 */
public class ActivityOrderUsableParam {
    private String shopId;
    private String commodityId;
    private String commoditySkuId;
    /**
     * A String here, whereas ActivityCommodityListParam holds its categoryId as a Long, so values
     * moving between the two need converting.
     */
    private String categoryId;
    private Integer commodityCount;
    /**
     * Kept as a String of whole fen, so 12.50 yuan is set as "1250"; nothing here parses it or
     * checks that it is numeric.
     */
    private String price;//单位:分

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getCommodityCount() {
        return commodityCount;
    }

    public void setCommodityCount(Integer commodityCount) {
        this.commodityCount = commodityCount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
