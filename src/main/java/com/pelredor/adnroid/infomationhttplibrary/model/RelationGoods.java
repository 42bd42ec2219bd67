/*
 * Serializable goods item linked to an article; SimpleArticle holds a list of these as
 * relationGoods.
 */
package com.pelredor.adnroid.infomationhttplibrary.model;

import java.io.Serializable;

/**
 * 关联商品
 */
public class RelationGoods implements Serializable {
    private String relationId;
    private String relationName;
    private String relationImage;
    /**
     * An int in hundredths of the currency unit, per its comment, so 1999 stands for 19.99. Divide
     * by 100 for display; being an int, it holds no fraction of that unit.
     */
    private int goodsPrice;//单位:分

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public String getRelationImage() {
        return relationImage;
    }

    public void setRelationImage(String relationImage) {
        this.relationImage = relationImage;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
}
