/*
 * Holds the full detail record of one sale-plan goods entry as a mutable bean with plain getters
 * and setters, no logic and no shared state. Its types differ from the list models: appId, id,
 * msGoodsId, msPlanId and msMerchantId are ints rather than strings, msType is an int, and the
 * times are strings rather than longs. Moving values between this class and
 * NowDataListModel.GoodsListBean or RemindSeckillListModel therefore needs explicit conversion.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * @desc 类描述：秒杀商品详情
 */
public class SeckillCommodityDetailsModel {

    /**
     * Int ids default to 0, so an unset id and an id of 0 look the same to callers.
     */
    private int appId;
    private int checkUserId;
    private int id;
    /**
     * An int code, unlike the boolean buyState in the list models; values are stored with no
     * meaning attached here.
     */
    private int msBuyState;
    /**
     * Times are kept as strings exactly as set; no parsing or format check happens, so callers
     * must parse them before comparing.
     */
    private String msCheckTime;
    /**
     * A string, not a number; it is not derived from msGoodsNowCount or msGoodsCount here, so it
     * stays whatever was last set.
     */
    private String msCountPercent;
    private String msCreateTime;
    private String msEndTime;
    /**
     * msGoodsCount and msGoodsNowCount are independent ints; nothing ties them to each other or to
     * msCountPercent.
     */
    private int msGoodsCount;
    private int msGoodsId;
    private String msGoodsImage;
    private String msGoodsName;
    private int msGoodsNowCount;
    private int msIsRecommend;
    private int msIsRestrict;
    private int msMerchantId;
    private int msPlanId;
    /**
     * Prices are doubles with a single setter each, unlike GoodsListBean, which also has int
     * overloads.
     */
    private double msPrice;
    /**
     * The restriction and sale counts are doubles, so a caller who wants a whole number must
     * convert; for example, (int) 3.0 gives 3.
     */
    private double msRestrictCount;
    private double msSaleCount;
    private double msSeckillPrice;
    private int msSort;
    /**
     * msType is an int here, while msTypeName is a separate string; setting one leaves the other
     * unchanged.
     */
    private int msType;
    private String msTypeName;
    private int recommendUserId;
    /**
     * The shelf state and the user ids are plain ints with no interpretation or checks.
     */
    private int shelfState;
    private int shelfUserId;
    /**
     * skuId and skuName stay strings, as in the list models, so these two copy across without
     * conversion.
     */
    private String skuId;
    private String skuName;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getCheckUserId() {
        return checkUserId;
    }

    public void setCheckUserId(int checkUserId) {
        this.checkUserId = checkUserId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMsBuyState() {
        return msBuyState;
    }

    public void setMsBuyState(int msBuyState) {
        this.msBuyState = msBuyState;
    }

    public String getMsCheckTime() {
        return msCheckTime;
    }

    public void setMsCheckTime(String msCheckTime) {
        this.msCheckTime = msCheckTime;
    }

    public String getMsCountPercent() {
        return msCountPercent;
    }

    public void setMsCountPercent(String msCountPercent) {
        this.msCountPercent = msCountPercent;
    }

    public String getMsCreateTime() {
        return msCreateTime;
    }

    public void setMsCreateTime(String msCreateTime) {
        this.msCreateTime = msCreateTime;
    }

    public String getMsEndTime() {
        return msEndTime;
    }

    public void setMsEndTime(String msEndTime) {
        this.msEndTime = msEndTime;
    }

    public int getMsGoodsCount() {
        return msGoodsCount;
    }

    public void setMsGoodsCount(int msGoodsCount) {
        this.msGoodsCount = msGoodsCount;
    }

    public int getMsGoodsId() {
        return msGoodsId;
    }

    public void setMsGoodsId(int msGoodsId) {
        this.msGoodsId = msGoodsId;
    }

    public String getMsGoodsImage() {
        return msGoodsImage;
    }

    public void setMsGoodsImage(String msGoodsImage) {
        this.msGoodsImage = msGoodsImage;
    }

    public String getMsGoodsName() {
        return msGoodsName;
    }

    public void setMsGoodsName(String msGoodsName) {
        this.msGoodsName = msGoodsName;
    }

    public int getMsGoodsNowCount() {
        return msGoodsNowCount;
    }

    public void setMsGoodsNowCount(int msGoodsNowCount) {
        this.msGoodsNowCount = msGoodsNowCount;
    }

    public int getMsIsRecommend() {
        return msIsRecommend;
    }

    public void setMsIsRecommend(int msIsRecommend) {
        this.msIsRecommend = msIsRecommend;
    }

    public int getMsIsRestrict() {
        return msIsRestrict;
    }

    public void setMsIsRestrict(int msIsRestrict) {
        this.msIsRestrict = msIsRestrict;
    }

    public int getMsMerchantId() {
        return msMerchantId;
    }

    public void setMsMerchantId(int msMerchantId) {
        this.msMerchantId = msMerchantId;
    }

    public int getMsPlanId() {
        return msPlanId;
    }

    public void setMsPlanId(int msPlanId) {
        this.msPlanId = msPlanId;
    }

    public double getMsPrice() {
        return msPrice;
    }

    public void setMsPrice(double msPrice) {
        this.msPrice = msPrice;
    }

    public double getMsRestrictCount() {
        return msRestrictCount;
    }

    public void setMsRestrictCount(double msRestrictCount) {
        this.msRestrictCount = msRestrictCount;
    }

    public double getMsSaleCount() {
        return msSaleCount;
    }

    public void setMsSaleCount(double msSaleCount) {
        this.msSaleCount = msSaleCount;
    }

    public double getMsSeckillPrice() {
        return msSeckillPrice;
    }

    public void setMsSeckillPrice(double msSeckillPrice) {
        this.msSeckillPrice = msSeckillPrice;
    }

    public int getMsSort() {
        return msSort;
    }

    public void setMsSort(int msSort) {
        this.msSort = msSort;
    }

    public int getMsType() {
        return msType;
    }

    public void setMsType(int msType) {
        this.msType = msType;
    }

    public String getMsTypeName() {
        return msTypeName;
    }

    public void setMsTypeName(String msTypeName) {
        this.msTypeName = msTypeName;
    }

    public int getRecommendUserId() {
        return recommendUserId;
    }

    public void setRecommendUserId(int recommendUserId) {
        this.recommendUserId = recommendUserId;
    }

    public int getShelfState() {
        return shelfState;
    }

    public void setShelfState(int shelfState) {
        this.shelfState = shelfState;
    }

    public int getShelfUserId() {
        return shelfUserId;
    }

    public void setShelfUserId(int shelfUserId) {
        this.shelfUserId = shelfUserId;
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
}
