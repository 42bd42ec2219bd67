/*
 * Pairs a shop id with a cover image string; both stay null until their setters run.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * 精选店铺
 */
public class NiceShopModel {
    private String id;
    private String coverImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }
}
