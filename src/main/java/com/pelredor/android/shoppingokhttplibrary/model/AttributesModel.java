/*
 * One product attribute as a Serializable name/value bean; attributeValue packs several values
 * joined by commas, and type marks the kind of attribute.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.io.Serializable;

/**
 * 商品属性
 */
public class AttributesModel implements Serializable {
    private String attributeName;
    private String attributeValue;//多个值以逗号分隔
    /**
     * Defaults to 0 when unset, which is not the marked value 3.
     */
    private int type;//3:规格

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
