/*
 * Holds a user id plus paging values, current and size, for an after-sale listing.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 售后列表
 */
public class AfterSaleListParam {
    private String userId;
    /**
     * current and size are boxed Integers, so paging can be left unset as null; unboxing an unset
     * value to int throws NullPointerException.
     */
    private Integer current;
    private Integer size;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }
}
