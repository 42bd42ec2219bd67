/*
 * Describes one coupon shown for a commodity: name and description, validity window, pull window,
 * amount and minimum, publish count, scope settings and type. Every field is set and read directly
 * with no conversion. The time fields therefore stay text, and the numeric fields default to 0
 * until set. Its fields overlap with ActivityOrderUsableModel.PmShopCouponListBean, but the two
 * types are unrelated and differ in detail.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.io.Serializable;

/**
 * @Description 商品优惠券列表
 */
public class CommodityDetailCouponsListModel implements Serializable {
    /**
     * name : 优惠券的名称
     * description : 描述
     * platformStatus : true
     * absoluteEndTime : 2018-06-25 10:42:50
     * absoluteStartTime : 2018-06-25 10:42:50
     * absoluteStatus : true
     * amount : 1001
     * id : axczxxzcbghjdf123546hadsfaeh
     * limitMin : 0
     * publishCount : 100
     * pullEndTime : 10
     * pullLimitStatus : 1
     * pullStartTime : 10
     * scopeCount : 1
     * scopeStatus : 1
     * type : 1
     */

    private String name;
    private String description;
    /**
     * platformStatus and absoluteStatus are primitive booleans, so they read false when never set.
     */
    private boolean platformStatus;
    private String absoluteEndTime;
    private String absoluteStartTime;
    private boolean absoluteStatus;
    /**
     * amount and limitMin are whole ints, and the class keeps no link between them; for example,
     * amount 1001 with limitMin 0 is stored exactly as given.
     */
    private int amount;
    /**
     * id is a String here, whereas PmShopCouponListBean uses a Long. Matching the two needs a
     * conversion such as Long.parseLong, which throws NumberFormatException on text that is not
     * numeric.
     */
    private String id;
    private int limitMin;
    private int publishCount;
    /**
     * pullStartTime and pullEndTime are Strings even though the sample comment shows plain
     * numbers, and they are never parsed here.
     */
    private String pullEndTime;
    private int pullLimitStatus;
    private String pullStartTime;
    /**
     * scopeCount exists only in this coupon type, not in PmShopCouponListBean.
     */
    private int scopeCount;
    private int scopeStatus;
    /**
     * An unset type reads 0, the int default, which cannot be told apart from a stored 0.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isPlatformStatus() {
        return platformStatus;
    }

    public void setPlatformStatus(boolean platformStatus) {
        this.platformStatus = platformStatus;
    }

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

    public boolean isAbsoluteStatus() {
        return absoluteStatus;
    }

    public void setAbsoluteStatus(boolean absoluteStatus) {
        this.absoluteStatus = absoluteStatus;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLimitMin() {
        return limitMin;
    }

    public void setLimitMin(int limitMin) {
        this.limitMin = limitMin;
    }

    public int getPublishCount() {
        return publishCount;
    }

    public void setPublishCount(int publishCount) {
        this.publishCount = publishCount;
    }

    public String getPullEndTime() {
        return pullEndTime;
    }

    public void setPullEndTime(String pullEndTime) {
        this.pullEndTime = pullEndTime;
    }

    public int getPullLimitStatus() {
        return pullLimitStatus;
    }

    public void setPullLimitStatus(int pullLimitStatus) {
        this.pullLimitStatus = pullLimitStatus;
    }

    public String getPullStartTime() {
        return pullStartTime;
    }

    public void setPullStartTime(String pullStartTime) {
        this.pullStartTime = pullStartTime;
    }

    public int getScopeCount() {
        return scopeCount;
    }

    public void setScopeCount(int scopeCount) {
        this.scopeCount = scopeCount;
    }

    public int getScopeStatus() {
        return scopeStatus;
    }

    public void setScopeStatus(int scopeStatus) {
        this.scopeStatus = scopeStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
