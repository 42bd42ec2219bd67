/*
 * Details of one after-sale request: ids, type, status, audit status, refund amount, remark, proof
 * images and creation time, as plain fields with getters and setters and no checks.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * 售后详情
 */
public class AfterSaleIdQueryModel {
    private String id;
    private String shopId;
    private int type;//售后类型
    private int status;
    /**
     * Integer rather than int, so null can stand for no audit status, while type and status read 0
     * when unset.
     */
    private Integer auditStatus;//审核状态
    /**
     * An amount in fen held as text: "1250" means 12.50 yuan. It has to be parsed before any
     * arithmetic.
     */
    private String amount;//退款金额 单位:分
    private String remark;
    /**
     * All image addresses in one string; splitting on commas gives the separate addresses.
     */
    private String images;//凭证图片，逗号分隔
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
