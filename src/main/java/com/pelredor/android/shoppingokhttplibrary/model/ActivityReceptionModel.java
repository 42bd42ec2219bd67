/*
 * Pairs the id of an activity to receive with its cover image, as two string fields with getters
 * and setters.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * 活动中心（微商后台）领取活动
 */
public class ActivityReceptionModel {
    private String id;
    private String coverImage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }
}
