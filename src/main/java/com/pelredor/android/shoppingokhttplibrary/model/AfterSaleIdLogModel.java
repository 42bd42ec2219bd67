/*
 * One entry in an after-sale record: who acted, a remark and the time it was created, with plain
 * getters and setters.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * 售后记录
 */
public class AfterSaleIdLogModel {
    private int operatorType;//1:用户 2:商家
    private String remark;
    /**
     * Kept as the string received; no date parsing happens here.
     */
    private String createTime;

    public int getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
