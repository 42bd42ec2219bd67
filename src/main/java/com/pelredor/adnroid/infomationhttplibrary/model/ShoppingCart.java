/*
 * Represents one cart line for a commodity SKU in a shop, with quantity, stock, prices, an order
 * type, freight, seckill pricing and two boolean flags. It is a plain mutable bean: every setter
 * stores its argument unchanged, and no method computes a total or checks that the quantity fits
 * the stock. Unlike GoodsInfo, it does not implement Serializable, and it keeps item prices as
 * double while freight is an Integer, so code that mixes them must convert types explicitly.
 */
package com.pelredor.adnroid.infomationhttplibrary.model;

public class ShoppingCart {
    private String id;
    private String appId;
    private String shopId;
    private String shopName;//店铺名称
    private String commodityId;
    private String commodityName;
    private String commodityCoverImage;
    /**
     * No setter checks commodityCount against commodityStock or rejects negative values. A line
     * total such as commodityCount * commodityPrice is computed by the caller; for example, 3 *
     * 12.5 gives 37.5.
     */
    private int commodityCount;
    private String commoditySkuId;
    private String commoditySkuName;
    /**
     * Double prices carry binary rounding: adding 0.1 and 0.2 gives 0.30000000000000004, so sums
     * over several lines need rounding to two decimals before display.
     */
    private double commodityLastPrice;
    private double commodityPrice;
    private boolean publishStatus;
    private String commodityCategoryId;
    private String userId;
    private int commodityStock;//商品库存

    /**
     * usablePrice and disusablePrice are ints that default to 0 and are independent of
     * commodityStock; nothing keeps their sum equal to it.
     */
    private int usablePrice;//可用库存
    private int disusablePrice;//不可用库存

    /**
     * This Integer is null until set, so switch (getType()) or assigning it to an int on a null
     * value throws NullPointerException.
     */
    private Integer type;// 0:个人消费  1：购物车 2：虚拟  3：发布二手

    /**
     * Adding the freight to a double price unboxes it. A null freight therefore makes
     * getCommodityPrice() + getFreightPrice() throw NullPointerException.
     */
    private Integer freightPrice;//运费

    /**
     * The accessors are isSeckill and setSeckill, so bean-style tools see a property named
     * seckill. Nothing here picks seckillPrice over commodityPrice when the flag is true; the
     * caller chooses which price to use.
     */
    private boolean isSeckill;//是否为秒杀
    private double seckillPrice;//秒杀单价

    /**
     * isClicked starts false; it and iscl are separate flags that no method links.
     */
    private boolean isClicked;//是否被选中

    private boolean iscl;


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

    public int getCommodityStock() {
        return commodityStock;
    }

    public void setCommodityStock(int commodityStock) {
        this.commodityStock = commodityStock;
    }

    public int getUsablePrice() {
        return usablePrice;
    }

    public void setUsablePrice(int usablePrice) {
        this.usablePrice = usablePrice;
    }

    public int getDisusablePrice() {
        return disusablePrice;
    }

    public void setDisusablePrice(int disusablePrice) {
        this.disusablePrice = disusablePrice;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(Integer freightPrice) {
        this.freightPrice = freightPrice;
    }

    public boolean isSeckill() {
        return isSeckill;
    }

    public void setSeckill(boolean seckill) {
        isSeckill = seckill;
    }

    public double getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(double seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public boolean isIscl() {
        return iscl;
    }

    public void setIscl(boolean iscl) {
        this.iscl = iscl;
    }
}
