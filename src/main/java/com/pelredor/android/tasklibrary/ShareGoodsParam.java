/*
 * Holds a single id string with a plain getter and setter.
 */
package com.pelredor.android.tasklibrary;

/**
 * 分享事件
 */
public class ShareGoodsParam {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
