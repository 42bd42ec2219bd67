/*
 * Holds one string id through a getter and setter; it stays null until set.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 撤销售后
 */
public class AfterSaleCencalParam {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
