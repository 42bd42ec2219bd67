package com.netease.nim.uikit.business.chatroom.module;

import java.util.List;

/**
 * The order carried by an order message (type "11"): the order, its shop and its goods.
 */
public class OrderMessageJsonModel {

    private String id;
    private String orderSequence;
    private int payStatus;
    private String shopId;
    private String shopName;
    private String shopLogo;
    private List<CommodityListBean> commodityList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderSequence() {
        return orderSequence;
    }

    public void setOrderSequence(String orderSequence) {
        this.orderSequence = orderSequence;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public List<CommodityListBean> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<CommodityListBean> commodityList) {
        this.commodityList = commodityList;
    }

    public static class CommodityListBean {
        private String commodityName;
        private String commodityCoverImage;

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getCommodityCoverImage() {
            return commodityCoverImage;
        }

        public void setCommodityCoverImage(String commodityCoverImage) {
            this.commodityCoverImage = commodityCoverImage;
        }
    }
}
