/*
 * Holds one goods entry from a reminder list as a mutable bean: every field is private with a
 * plain getter and setter, nothing is derived or checked, and unset fields read back as null, 0 or
 * false. Its fields largely match NowDataListModel.GoodsListBean, but here both prices are ints
 * rather than doubles. It also lacks the type field, msSort and the two goods counts, so copying
 * between the two classes needs care with those fields.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * @desc 类描述：提醒
 */

public class RemindSeckillListModel {

    private String id;
    private String checkUserId;
    private String appId;
    private String msPlanId;
    private String msType;
    private String msGoodsName;
    private String msGoodsId;
    private String msGoodsImage;
    private String msMerchantId;
    /**
     * msIsRecommend and msIsRestrict are int codes stored without interpretation; any int,
     * including the default 0, passes through.
     */
    private int msIsRecommend;
    /**
     * Prices are ints, so a fractional amount from a double source has to be narrowed before it
     * can be set; for example, casting 12.5 gives 12.
     */
    private int msPrice;
    private int msSeckillPrice;
    private int msIsRestrict;
    /**
     * Times are longs kept as set, with no check that msStartTime comes before msEndTime.
     */
    private long msStartTime;
    private long msEndTime;
    /**
     * skuId and skuName are separate strings; setting one does not touch the other.
     */
    private String skuId;
    private String skuName;
    /**
     * Stored as given, so a negative count is kept; it is 0 when never set.
     */
    private int remindCount;
    /**
     * buyState and remindState default to false and are read through isBuyState and isRemindState;
     * neither setter changes the other flag or remindCount.
     */
    private boolean buyState;
    private boolean remindState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCheckUserId() {
        return checkUserId;
    }

    public void setCheckUserId(String checkUserId) {
        this.checkUserId = checkUserId;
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

    public String getMsMerchantId() {
        return msMerchantId;
    }

    public void setMsMerchantId(String msMerchantId) {
        this.msMerchantId = msMerchantId;
    }

    public int getMsIsRecommend() {
        return msIsRecommend;
    }

    public void setMsIsRecommend(int msIsRecommend) {
        this.msIsRecommend = msIsRecommend;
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

    public int getMsIsRestrict() {
        return msIsRestrict;
    }

    public void setMsIsRestrict(int msIsRestrict) {
        this.msIsRestrict = msIsRestrict;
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

    public boolean isBuyState() {
        return buyState;
    }

    public void setBuyState(boolean buyState) {
        this.buyState = buyState;
    }

    public int getRemindCount() {
        return remindCount;
    }

    public void setRemindCount(int remindCount) {
        this.remindCount = remindCount;
    }

    public boolean isRemindState() {
        return remindState;
    }

    public void setRemindState(boolean remindState) {
        this.remindState = remindState;
    }
}
