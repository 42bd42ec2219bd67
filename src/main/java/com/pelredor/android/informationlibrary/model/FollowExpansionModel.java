package com.pelredor.android.informationlibrary.model;

/**
 * Extra data of a followed goods item, kept as JSON in the follow's operateExtend.
 */
public class FollowExpansionModel {

    private String shopPrice;

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }
}
