/*
 * Represents one evaluation as mutable ids, names, an image, a content string and two int fields,
 * mainType and ratingBar. It implements Serializable and holds only Strings and ints, so default
 * Java serialization writes every field.
 */
package com.pelredor.six.userside.model;

import java.io.Serializable;

public class EvaluateModel implements Serializable {

    private String id;
    private String name;
    /**
     * MainType is an int code whose values are not interpreted anywhere in this class.
     */
    private int mainType;
    private String merchantId;
    private String img;
    private String monickerName;
    /**
     * RatingBar is a plain int with default 0 and no bounds, so a value outside any expected
     * rating range is stored unchanged.
     */
    private int ratingBar;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMainType() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMonickerName() {
        return monickerName;
    }

    public void setMonickerName(String monickerName) {
        this.monickerName = monickerName;
    }

    public int getRatingBar() {
        return ratingBar;
    }

    public void setRatingBar(int ratingBar) {
        this.ratingBar = ratingBar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
