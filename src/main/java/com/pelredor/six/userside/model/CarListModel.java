/*
 * Holds one record as plain mutable properties with no logic. Most numeric fields are boxed
 * Integer or Double and so can be null, while carNum and initialMileageMoney are primitives that
 * default to zero. Unlike several other models it does not implement Serializable.
 */
package com.pelredor.six.userside.model;

public class CarListModel {
    /**
     * carNum is a primitive int, so an unset value reads as 0.
     */
    private int carNum;

    /**
     * Boxed dimension fields return null when unset; unboxing, e.g. int h = getCarHeight(), then
     * throws NullPointerException.
     */
    private Integer carHeight;

    private Integer carLong;

    private Integer carWidth;

    private String createTime;

    private Integer id;

    private Integer initialMileage;

    /**
     * initialMileageMoney is a primitive double, weightMoreMoney a boxed Double, and
     * initialWeightMoney and mileageMoreMoney are Integer, so these fields differ in whether they
     * can be null and whether they keep fractions.
     */
    private double initialMileageMoney;

    private Integer initialWeight;

    private Integer initialWeightMoney;

    private Integer loadWeight;

    /**
     * mheight, mlong and mwidth are separate fields from carHeight, carLong and carWidth; setting
     * one group does not change the other.
     */
    private Integer mheight;

    private Integer mileageBase;

    private Integer mileageMoreMoney;

    private Integer mlong;

    private Integer mwidth;

    private String name;

    private Integer seq;

    private Integer status;

    private Integer weightBase;

    /**
     * Boxed Double, so this can be null while initialMileageMoney cannot.
     */
    private Double weightMoreMoney;

    public int getCarNum() {
        return carNum;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
    }

    public Integer getCarHeight() {
        return carHeight;
    }

    public void setCarHeight(Integer carHeight) {
        this.carHeight = carHeight;
    }

    public Integer getCarLong() {
        return carLong;
    }

    public void setCarLong(Integer carLong) {
        this.carLong = carLong;
    }

    public Integer getCarWidth() {
        return carWidth;
    }

    public void setCarWidth(Integer carWidth) {
        this.carWidth = carWidth;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getInitialMileage() {
        return initialMileage;
    }

    public void setInitialMileage(Integer initialMileage) {
        this.initialMileage = initialMileage;
    }

    /**
     * Returns 0.0 when never set, never null.
     */
    public double getInitialMileageMoney() {
        return initialMileageMoney;
    }

    public void setInitialMileageMoney(double initialMileageMoney) {
        this.initialMileageMoney = initialMileageMoney;
    }

    public Integer getInitialWeight() {
        return initialWeight;
    }

    public void setInitialWeight(Integer initialWeight) {
        this.initialWeight = initialWeight;
    }

    public Integer getInitialWeightMoney() {
        return initialWeightMoney;
    }

    public void setInitialWeightMoney(Integer initialWeightMoney) {
        this.initialWeightMoney = initialWeightMoney;
    }

    public Integer getLoadWeight() {
        return loadWeight;
    }

    public void setLoadWeight(Integer loadWeight) {
        this.loadWeight = loadWeight;
    }

    public Integer getMheight() {
        return mheight;
    }

    public void setMheight(Integer mheight) {
        this.mheight = mheight;
    }

    public Integer getMileageBase() {
        return mileageBase;
    }

    public void setMileageBase(Integer mileageBase) {
        this.mileageBase = mileageBase;
    }

    public Integer getMileageMoreMoney() {
        return mileageMoreMoney;
    }

    public void setMileageMoreMoney(Integer mileageMoreMoney) {
        this.mileageMoreMoney = mileageMoreMoney;
    }

    public Integer getMlong() {
        return mlong;
    }

    public void setMlong(Integer mlong) {
        this.mlong = mlong;
    }

    public Integer getMwidth() {
        return mwidth;
    }

    public void setMwidth(Integer mwidth) {
        this.mwidth = mwidth;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getWeightBase() {
        return weightBase;
    }

    public void setWeightBase(Integer weightBase) {
        this.weightBase = weightBase;
    }

    /**
     * Returns null when never set; unboxing into a double then throws NullPointerException.
     */
    public Double getWeightMoreMoney() {
        return weightMoreMoney;
    }

    public void setWeightMoreMoney(Double weightMoreMoney) {
        this.weightMoreMoney = weightMoreMoney;
    }
}
