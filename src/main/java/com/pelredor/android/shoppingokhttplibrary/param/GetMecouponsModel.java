/*
 * Plain mutable record of one coupon's values: start and end times kept as strings, an integer
 * amount and minimum limit, descriptive text, a shop name and a platform status flag, each with
 * its own getter and setter.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 *  优惠券
 */

public class GetMecouponsModel {

    /**
     * Both times are kept as raw strings; nothing here parses them or checks that the end comes
     * after absoluteStartTime.
     */
    private String absoluteEndTime;
    private String absoluteStartTime;
    /**
     * Primitive int, so an unset amount reads as 0 rather than null; limitMin behaves the same
     * way.
     */
    private int amount;
    private String description;
    private int limitMin;
    private String name;
    private boolean platformStatus;     //false为可用，true不可用
    private String shopName;

    public String getAbsoluteEndTime() {
        return absoluteEndTime;
    }

    public void setAbsoluteEndTime(String absoluteEndTime) {
        this.absoluteEndTime = absoluteEndTime;
    }

    public String getAbsoluteStartTime() {
        return absoluteStartTime;
    }

    public void setAbsoluteStartTime(String absoluteStartTime) {
        this.absoluteStartTime = absoluteStartTime;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLimitMin() {
        return limitMin;
    }

    public void setLimitMin(int limitMin) {
        this.limitMin = limitMin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The boolean getter uses the is-prefix form, so the accessor pair is isPlatformStatus and
     * setPlatformStatus.
     */
    public boolean isPlatformStatus() {
        return platformStatus;
    }

    public void setPlatformStatus(boolean platformStatus) {
        this.platformStatus = platformStatus;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
