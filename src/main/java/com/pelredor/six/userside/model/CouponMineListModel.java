/*
 * Bundles an external user id with the paging values pageNum and pageSize in a mutable holder with
 * getters and setters.
 */
package com.pelredor.six.userside.model;

public class CouponMineListModel {

    private String extUserOpenId;
    /**
     * Both paging ints start at 0 and are never range-checked here.
     */
    private int pageNum;
    private int pageSize;

    public String getExtUserOpenId() {
        return extUserOpenId;
    }

    public void setExtUserOpenId(String extUserOpenId) {
        this.extUserOpenId = extUserOpenId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
