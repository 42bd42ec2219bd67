/*
 * Holds a single id string, set and read through a getter and setter.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 流程详情
 */
public class WfProcessDetailsParam {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
