/*
 * Describes an order request as an area string and a list of StoreOrderParamsBean entries. Each
 * store entry carries delivery details, a shop id and its own list of ItemGoodsBean lines. To
 * build one, create the item beans, set them on a store bean, then set the store list on the outer
 * model. Every level keeps the reference it is given. No field is validated or defaulted beyond
 * Java defaults, so nulls, zero ids and empty lists pass through as set.
 */
package com.pelredor.six.userside.model;

import java.util.List;

public class CreatOrderModel {

    private String area;
    /**
     * Null until setStoreOrderParams is called, and both an empty list and a null list are
     * accepted.
     */
    private List<StoreOrderParamsBean> storeOrderParams;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public List<StoreOrderParamsBean> getStoreOrderParams() {
        return storeOrderParams;
    }

    public void setStoreOrderParams(List<StoreOrderParamsBean> storeOrderParams) {
        this.storeOrderParams = storeOrderParams;
    }

    public static class StoreOrderParamsBean {

        private String cardId;
        private String customerBak;
        /**
         * An int code that defaults to 0. Its meaning is not defined here, and no check limits it
         * to known values.
         */
        private int sendType;
        private String address;
        private String linkPhone;
        /**
         * Coordinates are boxed Doubles, so unlike shopId they can be left null, and code that
         * unboxes them needs a null check first.
         */
        private Double latitude;
        private Double longitude;
        private String receiver;
        /**
         * A primitive int, so an unset shop id reads as 0.
         */
        private int shopId;
        private List<ItemGoodsBean> itemGoods;

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getCustomerBak() {
            return customerBak;
        }

        public void setCustomerBak(String customerBak) {
            this.customerBak = customerBak;
        }

        public int getSendType() {
            return sendType;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public void setLinkPhone(String linkPhone) {
            this.linkPhone = linkPhone;
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public List<ItemGoodsBean> getItemGoods() {
            return itemGoods;
        }

        public void setItemGoods(List<ItemGoodsBean> itemGoods) {
            this.itemGoods = itemGoods;
        }

        public static class ItemGoodsBean {

            private String goodsId;
            /**
             * Quantity is held as a String, so a value such as "2" must be parsed before any count
             * or price calculation, and a non-numeric string is not rejected here.
             */
            private String goodsNumber;
            private String goodsSpec;
            private String coverImage;
            private String goodsName;
            /**
             * Defaults to 0 when unset and has no range check.
             */
            private int type;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsNumber() {
                return goodsNumber;
            }

            public void setGoodsNumber(String goodsNumber) {
                this.goodsNumber = goodsNumber;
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

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
