/*
 * Carries one commodity line as a mutable bean with the same fields and types as
 * IntegralCommodityModel, exposed through plain getters and setters; no value is computed,
 * validated or shared, and each field keeps its Java default until set.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * Declares no constructor, so only the implicit no-argument one exists and objects are filled
 * through setters after creation.
 */
public class ReceptionCommodityModel {

    private String commoditySkuName ;
    private String commodityCoverImage ;
    private String commodityId ;
    private String appId ;
    private String shopId ;
    private String commodityName ;
    /**
     * A quantity as a plain int, stored unchecked; it is 0 until set.
     */
    private int commodityNum ;
    private String commoditySkuId ;
    /**
     * commodityPrice and discountsPrice are strings held as given; turning them into numbers, and
     * handling null or malformed text, is left to the caller.
     */
    private String commodityPrice ;
    private String discountsPrice ;
    /**
     * False by default, so isVerify returns false for any object on which setVerify was never
     * called.
     */
    private boolean verify ;
    private String activityId ;
    /**
     * cycle and integral are ints with no bounds check; an unset field and an explicit 0 read back
     * the same.
     */
    private int cycle ;
    private int  integral ;

    public String getCommoditySkuName() {
        return commoditySkuName;
    }

    public void setCommoditySkuName(String commoditySkuName) {
        this.commoditySkuName = commoditySkuName;
    }

    public String getCommodityCoverImage() {
        return commodityCoverImage;
    }

    public void setCommodityCoverImage(String commodityCoverImage) {
        this.commodityCoverImage = commodityCoverImage;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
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

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public int getCommodityNum() {
        return commodityNum;
    }

    public void setCommodityNum(int commodityNum) {
        this.commodityNum = commodityNum;
    }

    public String getCommoditySkuId() {
        return commoditySkuId;
    }

    public void setCommoditySkuId(String commoditySkuId) {
        this.commoditySkuId = commoditySkuId;
    }

    public String getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(String commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public String getDiscountsPrice() {
        return discountsPrice;
    }

    public void setDiscountsPrice(String discountsPrice) {
        this.discountsPrice = discountsPrice;
    }

    public boolean isVerify() {
        return verify;
    }

    public void setVerify(boolean verify) {
        this.verify = verify;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
