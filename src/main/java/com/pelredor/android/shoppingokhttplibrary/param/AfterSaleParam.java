/*
 * Gathers one after-sale request: the order and shop it concerns, the ids of the order commodities
 * it covers, a type code, a refund amount, a reason and images. Fields are only stored and
 * returned; nothing here checks them.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

import java.util.List;

/**
 * 申请/修改售后
 */
public class AfterSaleParam {
    private String orderId;
    private String shopId;
    /**
     * The setter stores the list reference itself, so later changes to that list, or to the one
     * the getter returns, show up in this object.
     */
    private List<String> orderCommodityIds;
    private Integer type;//售后类型
    /**
     * A refund of 12.50 is set as 1250.
     */
    private Integer amount;//退款金额 单位:分
    private String remark;//原因
    /**
     * Several images go into one string, so two images a and b are set as "a,b".
     */
    private String images;//图片，逗号分隔

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public List<String> getOrderCommodityIds() {
        return orderCommodityIds;
    }

    public void setOrderCommodityIds(List<String> orderCommodityIds) {
        this.orderCommodityIds = orderCommodityIds;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
