/*
 * Serializable holder for one cart entry: shop, commodity, SKU, count, prices, category, publish
 * flag and user id. It has only plain getters and setters, with no validation or derived values,
 * so fields keep their Java defaults (null strings, 0 ints, false publishStatus) until set. Count
 * and both prices are int here, while ShoppingCartsListModel holds its commodity prices as double.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes it, and previously serialized instances then fail to deserialize.
 */
public class ShoppingCartsAddModel implements Serializable {

    private String id;
    private String shopId;
    private String shopName;
    private String commodityId;
    private String commodityName;
    private String commodityCoverImage;
    /**
     * Any int is accepted, so zero or negative counts are stored as given.
     */
    private int commodityCount;
    private String commoditySkuId;
    private String commoditySkuName;
    /**
     * An int, so it cannot carry a fraction: copying 12.5 from ShoppingCartsListModel needs an
     * explicit cast, which yields 12.
     */
    private int commodityLastPrice;
    private int commodityPrice;
    /**
     * 商品分类ID
     */
    private String commodityCategoryId;
    /**
     * 是否已经上架
     */
    private boolean publishStatus;
    private String userId;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getCommodityCoverImage() {
        return commodityCoverImage;
    }

    public void setCommodityCoverImage(String commodityCoverImage) {
        this.commodityCoverImage = commodityCoverImage;
    }

    public int getCommodityCount() {
        return commodityCount;
    }

    public void setCommodityCount(int commodityCount) {
        this.commodityCount = commodityCount;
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

    public int getCommodityLastPrice() {
        return commodityLastPrice;
    }

    public void setCommodityLastPrice(int commodityLastPrice) {
        this.commodityLastPrice = commodityLastPrice;
    }

    public int getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(int commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    /**
     * The is-prefixed boolean getter makes bean-style tools name this property publishStatus.
     */
    public boolean isPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(boolean publishStatus) {
        this.publishStatus = publishStatus;
    }

    public String getCommodityCategoryId() {
        return commodityCategoryId;
    }

    public void setCommodityCategoryId(String commodityCategoryId) {
        this.commodityCategoryId = commodityCategoryId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
