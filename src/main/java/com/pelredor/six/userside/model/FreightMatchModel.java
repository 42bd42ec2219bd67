/*
 * Mutable holder for a named entry with carLong, carWidth and carHeight dimensions, a separate
 * mlong, mwidth and mheight set, a car count and load weight, and mileage and weight figures with
 * their money amounts. Every field has a plain getter and setter with no checks, and an unset
 * numeric field reads as 0, which cannot be told apart from an explicit zero.
 */
package com.pelredor.six.userside.model;

public class FreightMatchModel {

    /**
     * Eighteen of the twenty-one fields are int; only createTime and name are Strings and
     * initialMileageMoney is a double.
     */
    private int carHeight;
    private int carLong;
    private int carNum;
    private int carWidth;
    /**
     * Held as text, so ordering entries by creation time needs parsing first; a plain string
     * compare only orders correctly if every value uses the same zero-padded format.
     */
    private String createTime;
    private int id;
    private int initialMileage;
    /**
     * The only double here. The other money fields are int, so they hold whole amounts only, and
     * any sum mixing this field with them is computed in double.
     */
    private double initialMileageMoney;
    private int initialWeight;
    private int initialWeightMoney;
    private int loadWeight;
    private int mheight;
    private int mileageBase;
    private int mileageMoreMoney;
    private int mlong;
    private int mwidth;
    private String name;
    /**
     * seq and status are plain ints with no range enforced here; the meaning of particular values
     * is not defined by this class.
     */
    private int seq;
    private int status;
    private int weightBase;
    private int weightMoreMoney;

    public int getCarHeight() {
        return carHeight;
    }

    /**
     * Setters accept zero and negatives alike; no dimension or weight range is enforced anywhere
     * in this class.
     */
    public void setCarHeight(int carHeight) {
        this.carHeight = carHeight;
    }

    public int getCarLong() {
        return carLong;
    }

    public void setCarLong(int carLong) {
        this.carLong = carLong;
    }

    public int getCarNum() {
        return carNum;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
    }

    public int getCarWidth() {
        return carWidth;
    }

    public void setCarWidth(int carWidth) {
        this.carWidth = carWidth;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInitialMileage() {
        return initialMileage;
    }

    public void setInitialMileage(int initialMileage) {
        this.initialMileage = initialMileage;
    }

    public double getInitialMileageMoney() {
        return initialMileageMoney;
    }

    public void setInitialMileageMoney(double initialMileageMoney) {
        this.initialMileageMoney = initialMileageMoney;
    }

    public int getInitialWeight() {
        return initialWeight;
    }

    public void setInitialWeight(int initialWeight) {
        this.initialWeight = initialWeight;
    }

    public int getInitialWeightMoney() {
        return initialWeightMoney;
    }

    public void setInitialWeightMoney(int initialWeightMoney) {
        this.initialWeightMoney = initialWeightMoney;
    }

    public int getLoadWeight() {
        return loadWeight;
    }

    public void setLoadWeight(int loadWeight) {
        this.loadWeight = loadWeight;
    }

    public int getMheight() {
        return mheight;
    }

    public void setMheight(int mheight) {
        this.mheight = mheight;
    }

    public int getMileageBase() {
        return mileageBase;
    }

    public void setMileageBase(int mileageBase) {
        this.mileageBase = mileageBase;
    }

    public int getMileageMoreMoney() {
        return mileageMoreMoney;
    }

    public void setMileageMoreMoney(int mileageMoreMoney) {
        this.mileageMoreMoney = mileageMoreMoney;
    }

    public int getMlong() {
        return mlong;
    }

    public void setMlong(int mlong) {
        this.mlong = mlong;
    }

    public int getMwidth() {
        return mwidth;
    }

    public void setMwidth(int mwidth) {
        this.mwidth = mwidth;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getWeightBase() {
        return weightBase;
    }

    public void setWeightBase(int weightBase) {
        this.weightBase = weightBase;
    }

    public int getWeightMoreMoney() {
        return weightMoreMoney;
    }

    public void setWeightMoreMoney(int weightMoreMoney) {
        this.weightMoreMoney = weightMoreMoney;
    }
}
