/*
 * Describes one cart addition: the shop, the commodity with its category and cover image, the
 * chosen SKU, a unit price, a count and a stock figure. Values are only stored and returned;
 * nothing checks the count against the stock or ties the SKU to the commodity.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 加入购物车
 */
public class ShoppingCartsAddParam {
    private String shopId;
    /**
     * shopName and commodityName travel with their ids, and nothing here keeps the names in step
     * with the ids.
     */
    private String shopName;
    private String commodityId;
    private String commodityName;
    private String commodityCategoryId;
    private String commodityCoverImage;
    /**
     * commoditySkuId and commoditySkuName pick the variant; either may be left null.
     */
    private String commoditySkuId;
    private String commoditySkuName;
    /**
     * The price is in the smallest unit, so 19.90 is set as 1990, and as an Integer it cannot
     * exceed 2,147,483,647.
     */
    private Integer commodityPrice;//单位:分
    /**
     * commodityCount and commodityStock are Strings, unlike the Integer price. A count of 2 is set
     * as "2", and nothing here parses or compares the two.
     */
    private String commodityCount;
    private String commodityStock;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityCategoryId() {
        return commodityCategoryId;
    }

    public void setCommodityCategoryId(String commodityCategoryId) {
        this.commodityCategoryId = commodityCategoryId;
    }

    public String getCommodityCoverImage() {
        return commodityCoverImage;
    }

    public void setCommodityCoverImage(String commodityCoverImage) {
        this.commodityCoverImage = commodityCoverImage;
    }

    public String getCommoditySkuId() {
        return commoditySkuId;
    }

    public void setCommoditySkuId(String commoditySkuId) {
        this.commoditySkuId = commoditySkuId;
    }

    public String getCommoditySkuName() {
        return commoditySkuName;
    }

    public void setCommoditySkuName(String commoditySkuName) {
        this.commoditySkuName = commoditySkuName;
    }

    public Integer getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(Integer commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public String getCommodityCount() {
        return commodityCount;
    }

    public void setCommodityCount(String commodityCount) {
        this.commodityCount = commodityCount;
    }

    public String getCommodityStock() {
        return commodityStock;
    }

    public void setCommodityStock(String commodityStock) {
        this.commodityStock = commodityStock;
    }
}
