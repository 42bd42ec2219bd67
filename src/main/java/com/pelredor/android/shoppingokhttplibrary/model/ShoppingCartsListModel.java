/*
 * Serializable cart row that also implements MultiItemEntity, so a multi-type list adapter can
 * display it. getItemType always returns 0, so every instance maps to the same view type whatever
 * its own type field holds. All state is plain fields behind getters and setters, with no
 * validation, cross-field checks or computed values: stock, count, prices and flags are stored
 * exactly as set. It carries more fields than ShoppingCartsAddModel, and its two commodity prices
 * are double rather than int.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ShoppingCartsListModel implements Serializable, MultiItemEntity {

    /**
     * Held as an int rather than a boolean, and this class gives no meaning to particular values;
     * with getter getIsWeightGoods, bean tools see the property as isWeightGoods.
     */
    private int isWeightGoods;

    /**
     * With a field named isSale and accessors isSale() and setSale(), bean-style tools name this
     * property sale, not isSale.
     */
    private boolean isSale;

    public boolean isSale() {
        return isSale;
    }

    public void setSale(boolean sale) {
        isSale = sale;
    }

    private int saleNumber;

    public int getSaleNumber() {
        return saleNumber;
    }

    public void setSaleNumber(int saleNumber) {
        this.saleNumber = saleNumber;
    }

    private int integralPrice;

    public int getIntegralPrice() {
        return integralPrice;
    }

    public void setIntegralPrice(int integralPrice) {
        this.integralPrice = integralPrice;
    }

    private boolean iscl;

    public boolean isIscl() {
        return iscl;
    }

    public void setIscl(boolean iscl) {
        this.iscl = iscl;
    }

    /**
     * Mutable state kept on the model itself, so every holder of the same instance sees a change
     * made through setClicked.
     */
    private boolean isClicked;

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    /**
     * 商品库存
     */
    private int commodityStock;

    public int getCommodityStock() {
        return commodityStock;
    }

    public void setCommodityStock(int commodityStock) {
        this.commodityStock = commodityStock;
    }

    /**
     * usablePrice and disusablePrice are independent ints; nothing here keeps them consistent with
     * each other or with the double commodity prices.
     */
    private int usablePrice;

    public int getUsablePrice() {
        return usablePrice;
    }

    public void setUsablePrice(int usablePrice) {
        this.usablePrice = usablePrice;
    }

    private int disusablePrice;

    public int getDisusablePrice() {
        return disusablePrice;
    }

    public void setDisusablePrice(int disusablePrice) {
        this.disusablePrice = disusablePrice;
    }

    /**
     * Boxed Integer that stays null until set, so assigning getType() to an int before then throws
     * NullPointerException; getItemType never reads it.
     */
    private Integer type;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Also a boxed Integer: reading it into an int while null throws NullPointerException, so
     * check for null first.
     */
    private Integer freightPrice;

    public Integer getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(Integer freightPrice) {
        this.freightPrice = freightPrice;
    }

    /**
     * Nothing links this flag to seckillPrice; a false flag does not clear the price.
     */
    private boolean isSeckill;

    public boolean isSeckill() {
        return isSeckill;
    }

    public void setSeckill(boolean seckill) {
        isSeckill = seckill;
    }

    /**
     * A double, unlike the int seckill prices in SkuModel.SeckillBean.
     */
    private double seckillPrice;

    public double getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(double seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    private String id;
    private String appId;
    private String shopId;
    private String shopName;
    private String commodityId;
    private String commodityName;
    private String commodityCoverImage;
    /**
     * No bound against commodityStock: a count of 5 with a stock of 2 is stored unchanged.
     */
    private int commodityCount;
    private String commoditySkuId;
    private String commoditySkuName;
    /**
     * Double here but int in ShoppingCartsAddModel; copying 12.5 into the add model needs a cast,
     * and the cast gives 12.
     */
    private double commodityLastPrice;
    private double commodityPrice;
    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 是否已经上架
     */
    private boolean publishStatus;
    /**
     * 商品分类ID
     */
    private String commodityCategoryId;
    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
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

    public double getCommodityLastPrice() {
        return commodityLastPrice;
    }

    public void setCommodityLastPrice(double commodityLastPrice) {
        this.commodityLastPrice = commodityLastPrice;
    }

    public double getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(double commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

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

    @Override
    public int getItemType() {
        // Constant 0 regardless of the type field, so all cart rows share the adapter layout
        // registered for key 0.
        return 0;
    }

    public int getIsWeightGoods() {
        return isWeightGoods;
    }

    public void setIsWeightGoods(int isWeightGoods) {
        this.isWeightGoods = isWeightGoods;
    }
}
