/*
 * Serializable value object for one evaluation entry. It holds commodity, shop and courier ids,
 * names and images as strings, plus a checked flag. Because it is Serializable, it can be put into
 * an Intent or Bundle as a single extra. That only keeps working while every field is itself
 * serializable, which strings and a boolean are.
 */
package com.pelredor.android.shoppinglibrary.model;

import java.io.Serializable;

/**
 * One commodity of a shop order to evaluate, with its shop and, when a courier delivered it, the
 * courier ("ks") and the courier's order.
 */
public class EvaluateModel implements Serializable {
    /**
     * Own id of the entry, separate from commodityId and from the shop and courier order ids.
     */
    private String id;
    private String commodityId;
    private String commodityImage;
    private String commodityName;
    private String shopId;
    private String shopName;
    private String shopOrderId;
    /**
     * Nothing here gives the four ks fields a default, so they stay null when no courier data is
     * set.
     */
    private String ksId;
    private String ksImage;
    private String ksName;
    private String ksOrderId;
    /**
     * Selection mark, false until setChecked is called. It is serialized together with the ids.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityImage() {
        return commodityImage;
    }

    public void setCommodityImage(String commodityImage) {
        this.commodityImage = commodityImage;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopOrderId() {
        return shopOrderId;
    }

    public void setShopOrderId(String shopOrderId) {
        this.shopOrderId = shopOrderId;
    }

    public String getKsId() {
        return ksId;
    }

    public void setKsId(String ksId) {
        this.ksId = ksId;
    }

    public String getKsImage() {
        return ksImage;
    }

    public void setKsImage(String ksImage) {
        this.ksImage = ksImage;
    }

    public String getKsName() {
        return ksName;
    }

    public void setKsName(String ksName) {
        this.ksName = ksName;
    }

    public String getKsOrderId() {
        return ksOrderId;
    }

    public void setKsOrderId(String ksOrderId) {
        this.ksOrderId = ksOrderId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
