/*
 * Holds one order: its id, name, sequence, shop, amounts, several status codes and its list of
 * ShopOrderListItemModel lines. Fields are declared among the accessors rather than at the top,
 * and each getter or setter passes its field straight through. The status, type and shipmentsType
 * fields are Integer, so they can be null, while payAmount and freightAmount are int and default
 * to 0.
 */
package com.pelredor.android.shoppinglibrary.model;

import java.util.List;

public class ShopOrderListModel {
    private int payAmount;
    private String id;
    /**
     * Null until set; assigning getType() to an int while it is null throws NullPointerException
     * on unboxing, and the same holds for every Integer field here.
     */
    private Integer type;
    //订单状态
    private Integer status;
    //支付状态
    private Integer payStatus;
    /**
     * deleteStatus, evaluateStatus and receivedStatus are plain codes; nothing here gives their
     * values a meaning.
     */
    private Integer deleteStatus;
    private Integer evaluateStatus;
    private Integer receivedStatus;
    private Integer shipmentsType;

    /**
     * Kept apart from payAmount; nothing here adds one to the other.
     */
    private int freightAmount;

    private String shopId;
    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Integer getShipmentsType() {
        return shipmentsType;
    }

    public void setShipmentsType(Integer shipmentsType) {
        this.shipmentsType = shipmentsType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
    //物流状态
    private Integer shipmentsStatus;
    /**
     * Stored as a String, separate from id.
     */
    private String orderSequence;

    public String getOrderSequence() {
        return orderSequence;
    }

    public void setOrderSequence(String orderSequence) {
        this.orderSequence = orderSequence;
    }

    public Integer getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(Integer deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public Integer getEvaluateStatus() {
        return evaluateStatus;
    }

    public void setEvaluateStatus(Integer evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public Integer getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(Integer receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public Integer getShipmentsStatus() {
        return shipmentsStatus;
    }

    public void setShipmentsStatus(Integer shipmentsStatus) {
        this.shipmentsStatus = shipmentsStatus;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Null until set; the setter keeps the caller's list itself, so the order and the caller share
     * it.
     */
    private List<ShopOrderListItemModel> orderListItemModel;

    public List<ShopOrderListItemModel> getOrderListItemModel() {
        return orderListItemModel;
    }

    public void setOrderListItemModel(List<ShopOrderListItemModel> orderListItemModel) {
        this.orderListItemModel = orderListItemModel;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public int getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(int freightAmount) {
        this.freightAmount = freightAmount;
    }
}
