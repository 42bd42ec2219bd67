/*
 * Holds one commodity line for a points-based purchase as a mutable bean: each private field has a
 * plain getter and setter, nothing is computed or checked, and every field keeps its Java default
 * (null, 0 or false) until a setter runs. It declares the same fields, names and types as
 * ReceptionCommodityModel, so values can be copied field by field between the two.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * @desc 类描述：积分
 */
public class IntegralCommodityModel {

    private String commoditySkuName;
    private String commodityCoverImage;
    private String commodityId;
    private String appId;
    private String shopId;
    private String commodityName;
    /**
     * A plain int with no range check; it is 0 until set, and a negative value is stored as given.
     */
    private int commodityNum;
    private String commoditySkuId;
    /**
     * Both prices are kept as strings exactly as set, so any arithmetic needs the caller to parse
     * them first, and a null or non-numeric value is not caught here.
     */
    private String commodityPrice;
    private String discountsPrice;
    /**
     * Defaults to false, so an object built without a call to setVerify reads as false from
     * isVerify.
     */
    private boolean verify;
    private String activityId;
    private int cycle;
    /**
     * Stored without bounds; it is 0 when never set, the same value an explicit zero gives, so the
     * two cases cannot be told apart.
     */
    private int integral;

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
