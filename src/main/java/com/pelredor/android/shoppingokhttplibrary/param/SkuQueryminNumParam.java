/*
 * Holds a commodity id, SKU id and plan id as strings, plus a boolean flag, set through setters or
 * through the two-argument constructor.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 查询商品skuid信息
 * （微商后台）
 *
 */

public class SkuQueryminNumParam {

    private String commodityId;
    private String skuId;
    private String msPlanId;
    private boolean isKill;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public SkuQueryminNumParam() {
    }

    public String getMsPlanId() {
        return msPlanId;
    }

    public void setMsPlanId(String msPlanId) {
        this.msPlanId = msPlanId;
    }

    /**
     * Sets only skuId and isKill; commodityId and msPlanId stay null until their setters are
     * called.
     */
    public SkuQueryminNumParam(String skuId, boolean isKill) {
        this.skuId = skuId;
        this.isKill = isKill;
    }

    public boolean isKill() {
        return isKill;
    }

    /**
     * The accessors for the isKill field are named isKill and setKill, so JavaBeans introspection
     * reports the property as kill.
     */
    public void setKill(boolean kill) {
        isKill = kill;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
