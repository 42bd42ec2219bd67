/*
 * Describes one recommended item, pointing at its commodity, SKU and shop by string id, and
 * carries a name, a cover image and two prices; it only stores these values.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * 平台推荐
 */
public class PlatformRecommendationModel {
    private String commodityId;
    private String commoditySkuId;
    private String shopId;
    private String commodityName;
    private String commodityCoverImage;
    /**
     * Prices are whole fen in an int, so 1999 means 19.99 yuan, and an unset price reads as 0.
     */
    private int commodityPrice;//单位:分
    /**
     * No code keeps this below commodityPrice or derives one price from the other; both are stored
     * exactly as set.
     */
    private int discountsPrice;//单位:分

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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityCoverImage() {
        return commodityCoverImage;
    }

    public void setCommodityCoverImage(String commodityCoverImage) {
        this.commodityCoverImage = commodityCoverImage;
    }

    public int getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(int commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public int getDiscountsPrice() {
        return discountsPrice;
    }

    public void setDiscountsPrice(int discountsPrice) {
        this.discountsPrice = discountsPrice;
    }
}
