/*
 * Groups shop details, a customBak note, a list of item lines and one nested block with content
 * and a vehicle type. The item lines and the nested block are two static nested classes, so
 * callers build them on their own and attach them through the setters. The list and the nested
 * object are both null until set, so code that reads them must check for null before iterating or
 * dereferencing.
 */
package com.pelredor.six.userside.model;

import java.util.List;

public class WfProcessDetailsExtensionBeanModel {

    private String shopName;
    private String shopLogo;
    private String customBak;
    /**
     * The setter keeps the given list reference, so later changes to that list show through this
     * object.
     */
    private List<ItemGoodsBean> itemGoods;
    private ExpressProcessExtensionBean expressProcessExtension;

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

    public String getCustomBak() {
        return customBak;
    }

    public void setCustomBak(String customBak) {
        this.customBak = customBak;
    }

    public List<ItemGoodsBean> getItemGoods() {
        return itemGoods;
    }

    public void setItemGoods(List<ItemGoodsBean> itemGoods) {
        this.itemGoods = itemGoods;
    }

    public ExpressProcessExtensionBean getExpressProcessExtension() {
        return expressProcessExtension;
    }

    public void setExpressProcessExtension(ExpressProcessExtensionBean expressProcessExtension) {
        this.expressProcessExtension = expressProcessExtension;
    }

    /**
     * One item line with an id, name, spec, cover image, a quantity and a price.
     */
    public static class ItemGoodsBean {

        private String goodsId;
        private String goodsName;
        private String goodsSpec;
        private String coverImage;
        /**
         * Quantity as an int, zero by default with no lower bound enforced.
         */
        private int goodsNumber;
        /**
         * Held as an int, so fractional prices cannot be stored. This class computes no line
         * total; multiplying by goodsNumber, such as 3 times 250 to get 750, is left to callers,
         * and large products can overflow int.
         */
        private int price;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(int goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }

    /**
     * Carries the same content and vehicleType pair as WfProcessDetailsExtensionAddressModel,
     * without the destination fields.
     */
    public static class ExpressProcessExtensionBean {

        private String content;
        private int vehicleType;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(int vehicleType) {
            this.vehicleType = vehicleType;
        }
    }
}
