/*
 * Wraps one nullable Integer, integral; unboxing it while it is null throws NullPointerException.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * sku积分
 */
public class QueryBySkuIdModel {
    private Integer integral;

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }
}
