/*
 * Holds one add-to-cart entry: goods id, spec name, merchant id, a number and a join price, all
 * primitive ints except the spec name.
 */
package com.pelredor.six.userside.model;

public class ShoppingCartAddModel {

    private int goodsId;
    private String goodsSpecName;
    /**
     * An int here, while LoadGoodsByIdModel.merchantId is a String, so moving a value between them
     * needs a parse or conversion.
     */
    private int merchantId;
    private int number;
    private int joinPrice;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsSpecName() {
        return goodsSpecName;
    }

    public void setGoodsSpecName(String goodsSpecName) {
        this.goodsSpecName = goodsSpecName;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getJoinPrice() {
        return joinPrice;
    }

    public void setJoinPrice(int joinPrice) {
        this.joinPrice = joinPrice;
    }
}
