/*
 * Holds a flat set of numeric and string settings. Each field is read and written only through its
 * own getter and setter pair. The class does no validation, sets no defaults beyond Java's and
 * derives nothing, so every value is stored exactly as it was set.
 */
package com.pelredor.six.userside.model;

public class SysCommonTimeModel {

    /**
     * Both id and createTime are plain strings, so any format or time-zone handling happens
     * wherever they are filled or read, never here.
     */
    private String id;
    private String createTime;
    /**
     * Every int field starts at 0 until set, so an unpopulated instance reports zero for each of
     * these amounts rather than failing.
     */
    private int workInitialPrice;
    private int expressInitialPrice;
    private int workInitialKm;
    private int expressInitialKm;
    /**
     * The work and express groups mirror each other field by field, but the names do not match
     * exactly here (workMoreKmBase against expressMoreKm). Accessor names must therefore be copied
     * as they stand when mapping between the two groups.
     */
    private int workMoreKmBase;
    private int expressMoreKm;
    private int workMoreMoney;
    private int expressMoreMoney;
    /**
     * These two ratios are the only double fields in the class, so they are the only values here
     * that can hold fractions. There is no range check, so any value, including a negative one, is
     * stored as given.
     */
    private double expressRatio;
    private double merchantRatio;
    /**
     * nearKm is a whole number like the other distance fields, so a fractional distance cannot be
     * represented.
     */
    private int nearKm;
    private int nightPrice;
    /**
     * The night window bounds are kept as raw strings and nothing here compares them. An end
     * earlier than the start is stored unchanged, and any parsing or wrap-around handling belongs
     * to the code that reads them.
     */
    private String nightStartTime;
    private String nightEndTime;
    /**
     * The weight-related values are ints, so they share the zero default and the whole-number
     * limit of the price fields.
     */
    private int expressInitialWeight;
    private int expressWeightBase;
    private int expressWeightMoreMoney;
    /**
     * inviterAddScore is a standalone int with no link to any other field.
     */
    private int inviterAddScore;
    /**
     * The key and value are two independent strings. Nothing ties one to the other, so either can
     * be null while the other is set.
     */
    private String afterWorkerGetTimeKey;
    private String afterWorkerGetTimeValue;
    /**
     * afterOrderTime is an int, unlike the string key and value just above it, even though the
     * names look related.
     */
    private int afterOrderTime;

    public int getAfterOrderTime() {
        return afterOrderTime;
    }

    public void setAfterOrderTime(int afterOrderTime) {
        this.afterOrderTime = afterOrderTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getWorkInitialPrice() {
        return workInitialPrice;
    }

    public void setWorkInitialPrice(int workInitialPrice) {
        this.workInitialPrice = workInitialPrice;
    }

    public int getExpressInitialPrice() {
        return expressInitialPrice;
    }

    public void setExpressInitialPrice(int expressInitialPrice) {
        this.expressInitialPrice = expressInitialPrice;
    }

    public int getWorkInitialKm() {
        return workInitialKm;
    }

    public void setWorkInitialKm(int workInitialKm) {
        this.workInitialKm = workInitialKm;
    }

    public int getExpressInitialKm() {
        return expressInitialKm;
    }

    public void setExpressInitialKm(int expressInitialKm) {
        this.expressInitialKm = expressInitialKm;
    }

    public int getWorkMoreKmBase() {
        return workMoreKmBase;
    }

    public void setWorkMoreKmBase(int workMoreKmBase) {
        this.workMoreKmBase = workMoreKmBase;
    }

    public int getExpressMoreKm() {
        return expressMoreKm;
    }

    public void setExpressMoreKm(int expressMoreKm) {
        this.expressMoreKm = expressMoreKm;
    }

    public int getWorkMoreMoney() {
        return workMoreMoney;
    }

    public void setWorkMoreMoney(int workMoreMoney) {
        this.workMoreMoney = workMoreMoney;
    }

    public int getExpressMoreMoney() {
        return expressMoreMoney;
    }

    public void setExpressMoreMoney(int expressMoreMoney) {
        this.expressMoreMoney = expressMoreMoney;
    }

    public double getExpressRatio() {
        return expressRatio;
    }

    public void setExpressRatio(double expressRatio) {
        this.expressRatio = expressRatio;
    }

    public double getMerchantRatio() {
        return merchantRatio;
    }

    public void setMerchantRatio(double merchantRatio) {
        this.merchantRatio = merchantRatio;
    }

    public int getNearKm() {
        return nearKm;
    }

    public void setNearKm(int nearKm) {
        this.nearKm = nearKm;
    }

    public int getNightPrice() {
        return nightPrice;
    }

    public void setNightPrice(int nightPrice) {
        this.nightPrice = nightPrice;
    }

    public String getNightStartTime() {
        return nightStartTime;
    }

    public void setNightStartTime(String nightStartTime) {
        this.nightStartTime = nightStartTime;
    }

    public String getNightEndTime() {
        return nightEndTime;
    }

    public void setNightEndTime(String nightEndTime) {
        this.nightEndTime = nightEndTime;
    }

    public int getExpressInitialWeight() {
        return expressInitialWeight;
    }

    public void setExpressInitialWeight(int expressInitialWeight) {
        this.expressInitialWeight = expressInitialWeight;
    }

    public int getExpressWeightBase() {
        return expressWeightBase;
    }

    public void setExpressWeightBase(int expressWeightBase) {
        this.expressWeightBase = expressWeightBase;
    }

    public int getExpressWeightMoreMoney() {
        return expressWeightMoreMoney;
    }

    public void setExpressWeightMoreMoney(int expressWeightMoreMoney) {
        this.expressWeightMoreMoney = expressWeightMoreMoney;
    }

    public int getInviterAddScore() {
        return inviterAddScore;
    }

    public void setInviterAddScore(int inviterAddScore) {
        this.inviterAddScore = inviterAddScore;
    }

    public String getAfterWorkerGetTimeKey() {
        return afterWorkerGetTimeKey;
    }

    public void setAfterWorkerGetTimeKey(String afterWorkerGetTimeKey) {
        this.afterWorkerGetTimeKey = afterWorkerGetTimeKey;
    }

    public String getAfterWorkerGetTimeValue() {
        return afterWorkerGetTimeValue;
    }

    public void setAfterWorkerGetTimeValue(String afterWorkerGetTimeValue) {
        this.afterWorkerGetTimeValue = afterWorkerGetTimeValue;
    }
}
