/*
 * Holds an id and a share user id as mutable strings; both stay null until their setters are
 * called.
 */
package com.pelredor.android.tasklibrary;

/**
 * 浏览事件
 */
public class ViewParam {
    private String id;
    private String shareUserId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }
}
