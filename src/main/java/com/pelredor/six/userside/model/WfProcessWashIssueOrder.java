/*
 * Collects the fields of one order request: shop id, area, card id, a control-board id, a customer
 * note and a list of item lines. The outer class does not implement Serializable, but its nested
 * item line does, so lines can be serialized on their own while the whole order cannot. Every
 * field is null until set, and nothing checks that the list is non-empty or that ids are present.
 */
package com.pelredor.six.userside.model;

import java.io.Serializable;
import java.util.List;

public class WfProcessWashIssueOrder {

    private String shopId;
    private String area;
    private String cardId;
    private String controlBroadId;
    private String customerBak;
    /**
     * The setter stores the caller's list reference, so adding to that list afterwards changes
     * this order's lines.
     */
    private List<ItemGoodsBean> itemGoods;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getControlBroadId() {
        return controlBroadId;
    }

    public void setControlBroadId(String controlBroadId) {
        this.controlBroadId = controlBroadId;
    }

    public String getCustomerBak() {
        return customerBak;
    }

    public void setCustomerBak(String customerBak) {
        this.customerBak = customerBak;
    }

    public List<ItemGoodsBean> getItemGoods() {
        return itemGoods;
    }

    public void setItemGoods(List<ItemGoodsBean> itemGoods) {
        this.itemGoods = itemGoods;
    }

    /**
     * Has the same fields as the item line in WfProcessDetailsExtensionBeanModel plus
     * repertoryAmount, and implements Serializable with no declared serialVersionUID.
     */
    public static class ItemGoodsBean implements Serializable {

        private String goodsId;
        private String goodsName;
        private String goodsSpec;
        private String coverImage;
        /**
         * Requested quantity as an int. Nothing here compares it against repertoryAmount or
         * rejects zero or negative values.
         */
        private int goodsNumber;
        /**
         * An int price, so only whole units fit. A line total such as 2 times 300 = 600 is not
         * computed in this class.
         */
        private int price;
        /**
         * A separate int from goodsNumber, defaulting to zero. The class neither links the two
         * values nor validates either one.
         */
        private int repertoryAmount;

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

        public int getRepertoryAmount() {
            return repertoryAmount;
        }

        public void setRepertoryAmount(int repertoryAmount) {
            this.repertoryAmount = repertoryAmount;
        }
    }
}
