/*
 * Holds state for a cart entry and has no logic: identity, shop, leave, price totals, an activity
 * id, click and sale flags, its cart lines and an activity list. Every getter and setter reads or
 * writes its field directly with no checks. The fields are package-private, so code in the same
 * package can also reach them without the accessors.
 */
package com.pelredor.android.shoppinglibrary.model;

import com.pelredor.android.shoppingokhttplibrary.model.ActivityListModel;
import com.pelredor.android.shoppingokhttplibrary.model.ShoppingCartsListModel;

import java.util.List;

public class CartModel {

    /**
     * Plain int, 0 until set; nothing here gives its values a meaning.
     */
    int type;
    String id;
    String name;
    String shopId;
    String leave;


    /**
     * Plain ints that start at 0 and change only through the setters; nothing here derives one
     * from another.
     */
    int dissubtotalPice;
    int subtotalPice;
    String activityId;

    /**
     * Accessors are isClicked and setClicked; it starts false.
     */
    boolean isClicked;

    /**
     * Null until set; the setter stores the caller's list itself, so later changes to that list
     * show through the getter.
     */
    List<ShoppingCartsListModel> shoppingCartsListModelList;

    List<ActivityListModel.ActivityVOBean> activityList;
    /**
     * Starts at 0, like the other price ints.
     */
    int integralPice;
    int salePrcie;

    /**
     * Starts false; its accessors are isSale and setSale.
     */
    boolean isSale;
    public boolean isSale() {
        return isSale;
    }

    public void setSale(boolean sale) {
        isSale = sale;
    }



    public int getSalePrcie() {
        return salePrcie;
    }

    public void setSalePrcie(int salePrcie) {
        this.salePrcie = salePrcie;
    }

    public int getIntegralPice() {
        return integralPice;
    }

    public void setIntegralPice(int integralPice) {
        this.integralPice = integralPice;
    }

    public List<ActivityListModel.ActivityVOBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityListModel.ActivityVOBean> activityList) {
        this.activityList = activityList;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getLeave() {
        return leave;
    }

    public void setLeave(String leave) {
        this.leave = leave;
    }

    public int getDissubtotalPice() {
        return dissubtotalPice;
    }

    public void setDissubtotalPice(int dissubtotalPice) {
        this.dissubtotalPice = dissubtotalPice;
    }

    public int getSubtotalPice() {
        return subtotalPice;
    }

    public void setSubtotalPice(int subtotalPice) {
        this.subtotalPice = subtotalPice;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public List<ShoppingCartsListModel> getShoppingCartsListModelList() {
        return shoppingCartsListModelList;
    }

    public void setShoppingCartsListModelList(List<ShoppingCartsListModel> shoppingCartsListModelList) {
        this.shoppingCartsListModelList = shoppingCartsListModelList;
    }
}
