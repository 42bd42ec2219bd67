/*
 * Holds one commodity row of an activity listing as plain strings: id, name, cover image, price,
 * SKU and shop. Getters return exactly what the setters stored. There is no parsing, checking or
 * defaulting, so every field stays null until it is set.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * @Description 活动商品列表
 */
public class ActivityCommodityListModel {
    //商品id
    private String commodityId;
    //商品名称
    private String commodityName;
    //封面图
    private String commodityCoverImage;
    //起至金额
    private String commodityPrice;
    //sku编码
    private String commoditySkuId;
    //sku名称
    private String commoditySkuName;

    /**
     * The shop id is kept as text here, while CommoditiesFreightModel.ShopFreightInfosBean keys
     * shops by an int.
     */
    private String shopId;

    /**
     * This is a String, like commodityPrice, while the bean types in ActivityOrderUsableModel hold
     * discountsPrice as an int. Moving a value between them therefore needs parsing; for example
     * "12" becomes 12.
     */
    private String discountsPrice;

    public String getDiscountsPrice() {
        return discountsPrice;
    }

    public void setDiscountsPrice(String discountsPrice) {
        this.discountsPrice = discountsPrice;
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

    public String getCommodityCoverImage() {
        return commodityCoverImage;
    }

    public void setCommodityCoverImage(String commodityCoverImage) {
        this.commodityCoverImage = commodityCoverImage;
    }

    public String getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(String commodityPrice) {
        this.commodityPrice = commodityPrice;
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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
