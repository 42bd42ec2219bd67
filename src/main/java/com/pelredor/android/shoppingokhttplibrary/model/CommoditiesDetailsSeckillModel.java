/*
 * Holds the figures for one seckill item. These are ids for the item, plan and goods, the SKU,
 * current and sold counts, normal and seckill prices, a purchase restriction, and start and end
 * times as longs. Accessors only store and return values. Prices and the restriction count are
 * doubles and counts are ints. msRestrictCount has two setters, one for each numeric type, and
 * both write the same double field.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.io.Serializable;

/**
 * @Description 秒杀详情
 */
public class CommoditiesDetailsSeckillModel implements Serializable {
    /**
     * id : 57e5e6c6-b4b3-42d1-9428-1f5da9ada830
     * msPlanId : 49cfb3b3-06ba-4a3d-8e11-074570d573e6
     * msGoodsId : 92677ceb-ee47-49ce-9566-5973f7c7dc03
     * msGoodsNowCount : 2
     * msSaleCount : 11
     * skuId : e4ae43fa306e4b96ae24af54f945ee30
     * skuName : 19
     * msPrice : 19.0
     * msSeckillPrice : 9.0
     * msRestrictCount : 1.0
     * msStartTime : 1585534800000
     * msEndTime : 1586269799000
     * msIsRestrict : 0
     */
    private String id;
    private String msPlanId;
    private String msGoodsId;
    /**
     * msGoodsNowCount and msSaleCount are independent ints; nothing here updates one when the
     * other changes.
     */
    private int msGoodsNowCount;
    private int msSaleCount;
    private String skuId;
    private String skuName;
    /**
     * Prices are doubles, so values carry binary floating-point rounding; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double msPrice;
    private double msSeckillPrice;
    /**
     * Kept as a double even though it is a count; the sample comment shows 1.0.
     */
    private double msRestrictCount;
    /**
     * Start and end are raw longs with no check that the start comes before the end.
     */
    private long msStartTime;
    private long msEndTime;
    /**
     * An int flag separate from msRestrictCount; nothing here keeps the two in step.
     */
    private int msIsRestrict;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsPlanId() {
        return msPlanId;
    }

    public void setMsPlanId(String msPlanId) {
        this.msPlanId = msPlanId;
    }

    /**
     * The double overload: setMsRestrictCount(1.5) resolves here and stores 1.5.
     */
    public void setMsRestrictCount(double msRestrictCount) {
        this.msRestrictCount = msRestrictCount;
    }

    public String getMsGoodsId() {
        return msGoodsId;
    }

    public void setMsGoodsId(String msGoodsId) {
        this.msGoodsId = msGoodsId;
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

    public double getMsPrice() {
        return msPrice;
    }

    public void setMsPrice(double msPrice) {
        this.msPrice = msPrice;
    }

    public double getMsSeckillPrice() {
        return msSeckillPrice;
    }

    public void setMsSeckillPrice(double msSeckillPrice) {
        this.msSeckillPrice = msSeckillPrice;
    }

    public double getMsRestrictCount() {
        return msRestrictCount;
    }

    /**
     * The int overload: setMsRestrictCount(1) resolves here and widens to 1.0, so both setters
     * write the same field.
     */
    public void setMsRestrictCount(int msRestrictCount) {
        this.msRestrictCount = msRestrictCount;
    }

    public long getMsStartTime() {
        return msStartTime;
    }

    public void setMsStartTime(long msStartTime) {
        this.msStartTime = msStartTime;
    }

    public long getMsEndTime() {
        return msEndTime;
    }

    public void setMsEndTime(long msEndTime) {
        this.msEndTime = msEndTime;
    }

    public int getMsIsRestrict() {
        return msIsRestrict;
    }

    public void setMsIsRestrict(int msIsRestrict) {
        this.msIsRestrict = msIsRestrict;
    }
}
