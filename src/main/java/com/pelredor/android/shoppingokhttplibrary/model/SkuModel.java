/*
 * Serializable SKU record for one commodity variant: code, name, stock figures, images, market and
 * sale prices, sale flags, and an optional nested SeckillBean. The bean carries a seckill plan's
 * own goods, counts, prices, limits, timestamps and review or shelf data. Both classes are plain
 * holders with getters and setters and no logic. Nothing links stock to lowStock, salePrice to the
 * seckill prices, or this SKU's id to the bean's skuId. The seckill field stays null unless set,
 * so callers must check it before reading the bean's members.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the fields of this class; changing
 * them breaks deserialization of instances written earlier.
 */
public class SkuModel implements Serializable {

    /**
     * Its setter overloads setSale(int) further down, and the argument's static type picks the
     * field: setSale(true) writes this boolean, while setSale(3) writes the int sale.
     */
    private boolean isSale;

    public boolean isSale() {
        return isSale;
    }

    public void setSale(boolean sale) {
        isSale = sale;
    }

    /**
     * Stored independently of the int sale field; neither is computed from the other.
     */
    private int saleNumber;

    public int getSaleNumber() {
        return saleNumber;
    }

    public void setSaleNumber(int saleNumber) {
        this.saleNumber = saleNumber;
    }

    private String id;
    private String commodityId;
    private String skuCode;
    private String name;
    /**
     * stock and lowStock are plain ints; no check keeps stock non-negative or compares it with
     * lowStock.
     */
    private int stock;
    private int lowStock;
    /**
     * Read with getSale(), whereas isSale() returns the separate boolean flag; both accessors
     * exist for the name sale.
     */
    private int sale;
    /**
     * Kept as a single String that this class neither splits nor validates.
     */
    private String images;
    private String lucencyImage;
    /**
     * Double prices here versus int msPrice and msSeckillPrice in SeckillBean; this class offers
     * no conversion between them.
     */
    private double marketPrice;
    private double salePrice;
    /**
     * Null until set, and nothing in this class creates a default bean, so getSeckill() can return
     * null.
     */
    private SeckillBean seckill;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getLowStock() {
        return lowStock;
    }

    public void setLowStock(int lowStock) {
        this.lowStock = lowStock;
    }

    public int getSale() {
        return sale;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getLucencyImage() {
        return lucencyImage;
    }

    public void setLucencyImage(String lucencyImage) {
        this.lucencyImage = lucencyImage;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public SeckillBean getSeckill() {
        return seckill;
    }

    public void setSeckill(SeckillBean seckill) {
        this.seckill = seckill;
    }

    /**
     * Static nested and Serializable: Java serialization of SkuModel also writes this field, and a
     * non-Serializable type here would make it throw NotSerializableException.
     */
    public static class SeckillBean implements Serializable {

        private String id;
        private String appId;
        private String msPlanId;
        private String msType;
        private String msGoodsName;
        private String msGoodsId;
        private String msGoodsImage;
        /**
         * msGoodsCount, msGoodsNowCount and msSaleCount are independent ints; no method derives
         * one from another.
         */
        private int msGoodsCount;
        private int msGoodsNowCount;
        private int msSaleCount;
        /**
         * Held as a String rather than a number, so it is never computed from the counts above and
         * must be parsed before any arithmetic.
         */
        private String msCountPercent;
        private String skuId;
        private String skuName;
        private String msMerchantId;
        private int msBuyState;
        private int msSort;
        /**
         * int prices, unlike SkuModel's double marketPrice and salePrice, and not checked against
         * each other.
         */
        private int msPrice;
        private int msSeckillPrice;
        /**
         * Stored apart from msIsRestrict, so nothing here ties the limit count to the restriction
         * flag.
         */
        private int msRestrictCount;
        /**
         * A long timestamp whose unit this class does not state, as with msCheckTime and
         * msCreateTime.
         */
        private long msEndTime;
        private String checkUserId;
        private long msCheckTime;
        private String shelfUserId;
        /**
         * int status codes for which this class defines no constants and performs no range checks.
         */
        private int shelfState;
        private int msIsRecommend;
        private String recommendUserId;
        private long msCreateTime;
        private int msIsRestrict;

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

        public String getMsPlanId() {
            return msPlanId;
        }

        public void setMsPlanId(String msPlanId) {
            this.msPlanId = msPlanId;
        }

        public String getMsType() {
            return msType;
        }

        public void setMsType(String msType) {
            this.msType = msType;
        }

        public String getMsGoodsName() {
            return msGoodsName;
        }

        public void setMsGoodsName(String msGoodsName) {
            this.msGoodsName = msGoodsName;
        }

        public String getMsGoodsId() {
            return msGoodsId;
        }

        public void setMsGoodsId(String msGoodsId) {
            this.msGoodsId = msGoodsId;
        }

        public String getMsGoodsImage() {
            return msGoodsImage;
        }

        public void setMsGoodsImage(String msGoodsImage) {
            this.msGoodsImage = msGoodsImage;
        }

        public int getMsGoodsCount() {
            return msGoodsCount;
        }

        public void setMsGoodsCount(int msGoodsCount) {
            this.msGoodsCount = msGoodsCount;
        }

        public int getMsGoodsNowCount() {
            return msGoodsNowCount;
        }

        public void setMsGoodsNowCount(int msGoodsNowCount) {
            this.msGoodsNowCount = msGoodsNowCount;
        }

        public int getMsSaleCount() {
            return msSaleCount;
        }

        public void setMsSaleCount(int msSaleCount) {
            this.msSaleCount = msSaleCount;
        }

        public String getMsCountPercent() {
            return msCountPercent;
        }

        public void setMsCountPercent(String msCountPercent) {
            this.msCountPercent = msCountPercent;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getMsMerchantId() {
            return msMerchantId;
        }

        public void setMsMerchantId(String msMerchantId) {
            this.msMerchantId = msMerchantId;
        }

        public int getMsBuyState() {
            return msBuyState;
        }

        public void setMsBuyState(int msBuyState) {
            this.msBuyState = msBuyState;
        }

        public int getMsSort() {
            return msSort;
        }

        public void setMsSort(int msSort) {
            this.msSort = msSort;
        }

        public int getMsPrice() {
            return msPrice;
        }

        public void setMsPrice(int msPrice) {
            this.msPrice = msPrice;
        }

        public int getMsSeckillPrice() {
            return msSeckillPrice;
        }

        public void setMsSeckillPrice(int msSeckillPrice) {
            this.msSeckillPrice = msSeckillPrice;
        }

        public int getMsRestrictCount() {
            return msRestrictCount;
        }

        public void setMsRestrictCount(int msRestrictCount) {
            this.msRestrictCount = msRestrictCount;
        }

        public long getMsEndTime() {
            return msEndTime;
        }

        public void setMsEndTime(long msEndTime) {
            this.msEndTime = msEndTime;
        }

        public String getCheckUserId() {
            return checkUserId;
        }

        public void setCheckUserId(String checkUserId) {
            this.checkUserId = checkUserId;
        }

        public long getMsCheckTime() {
            return msCheckTime;
        }

        public void setMsCheckTime(long msCheckTime) {
            this.msCheckTime = msCheckTime;
        }

        public String getShelfUserId() {
            return shelfUserId;
        }

        public void setShelfUserId(String shelfUserId) {
            this.shelfUserId = shelfUserId;
        }

        public int getShelfState() {
            return shelfState;
        }

        public void setShelfState(int shelfState) {
            this.shelfState = shelfState;
        }

        public int getMsIsRecommend() {
            return msIsRecommend;
        }

        public void setMsIsRecommend(int msIsRecommend) {
            this.msIsRecommend = msIsRecommend;
        }

        public String getRecommendUserId() {
            return recommendUserId;
        }

        public void setRecommendUserId(String recommendUserId) {
            this.recommendUserId = recommendUserId;
        }

        public long getMsCreateTime() {
            return msCreateTime;
        }

        public void setMsCreateTime(long msCreateTime) {
            this.msCreateTime = msCreateTime;
        }

        public int getMsIsRestrict() {
            return msIsRestrict;
        }

        /**
         * Any int is accepted as the flag value, and no mapping to a boolean is done here.
         */
        public void setMsIsRestrict(int msIsRestrict) {
            this.msIsRestrict = msIsRestrict;
        }
    }
}
