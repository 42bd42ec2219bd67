/*
 * Holds one line of an order: the commodity and SKU it refers to, its cover image, amounts and
 * count, its own id, and a shopOrderId that links it to the order. Getters and setters pass fields
 * straight through with no checks or derived values.
 */
package com.pelredor.android.shoppinglibrary.model;

public class ShopOrderListItemModel {
    private String commodityCoverImage;
    /**
     * The int amounts and commodityCount start at 0, so a line that was never set reads as zero
     * rather than missing.
     */
    private int commodityAmount;
    private String commodityName;
    private String commodityId;
    /**
     * discountsAmount and payAmount are stored as given; nothing here derives them from
     * commodityAmount.
     */
    private int discountsAmount;
    private int payAmount;
    private int commodityCount;
    /**
     * SKU id and name are set independently; nothing keeps them matched.
     */
    private String commoditySkuId;
    private String commoditySkuName;
    /**
     * id is this line's own key, separate from commodityId, commoditySkuId and shopOrderId.
     */
    private String id;
    private String shopOrderId;
    /**
     * 是否是称重商品
     */
    private int isWeightGoods;

    /**
     * Returns the raw int; nothing here maps it to true or false.
     */
    public int getIsWeightGoods() {
        return isWeightGoods;
    }

    public void setIsWeightGoods(int isWeightGoods) {
        this.isWeightGoods = isWeightGoods;
    }

    public String getCommodityCoverImage() {
        return commodityCoverImage;
    }

    public void setCommodityCoverImage(String commodityCoverImage) {
        this.commodityCoverImage = commodityCoverImage;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public int getCommodityAmount() {
        return commodityAmount;
    }

    public void setCommodityAmount(int commodityAmount) {
        this.commodityAmount = commodityAmount;
    }

    public int getDiscountsAmount() {
        return discountsAmount;
    }

    public void setDiscountsAmount(int discountsAmount) {
        this.discountsAmount = discountsAmount;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopOrderId() {
        return shopOrderId;
    }

    public void setShopOrderId(String shopOrderId) {
        this.shopOrderId = shopOrderId;
    }

}
