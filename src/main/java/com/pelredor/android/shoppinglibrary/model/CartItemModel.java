/*
 * Plain holder with no logic. It groups the id, name and remark strings with a list of commodities
 * taken from ShopOrderDetailsModel, and every field stays null until its setter is called.
 */
package com.pelredor.android.shoppinglibrary.model;

import com.pelredor.android.shoppingokhttplibrary.model.ShopOrderDetailsModel;

import java.util.List;

/**
 * One shop block of an order: shop name, order id, buyer remark and its commodities.
 */
public class CartItemModel {
    private String id;
    private String name;
    private String remark;
    /**
     * Holds ShopOrderDetailsModel.CommoditiesBean entries whatever the field's name says. The
     * getter returns the stored list itself, so callers share it.
     */
    private List<ShopOrderDetailsModel.CommoditiesBean> shoppingCartsListModelList;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<ShopOrderDetailsModel.CommoditiesBean> getShoppingCartsListModelList() {
        return shoppingCartsListModelList;
    }

    public void setShoppingCartsListModelList(List<ShopOrderDetailsModel.CommoditiesBean> shoppingCartsListModelList) {
        this.shoppingCartsListModelList = shoppingCartsListModelList;
    }
}
