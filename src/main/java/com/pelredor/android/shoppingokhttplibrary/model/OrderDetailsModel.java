/*
 * Holds one order's details as a three-level tree. The order carries an id, a status and a total
 * pay amount, and each shop order within it carries a delivery type, a creation time, a shipping
 * address and its commodity lines. Each line carries a name, SKU, image, count and pay amount. All
 * levels are plain mutable beans without Serializable support, and no order-level total is
 * computed from the lines here.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.util.List;

/**
 * 订单明细
 */
public class OrderDetailsModel {
    private String id;
    /**
     * Primitive int, so an unset status reads as 0, the same as a real status 0.
     */
    private int status;
    /**
     * The order-level total is held separately from the line amounts. Lines of 1000 and 500 need
     * not make this 1500, since nothing here sums them.
     */
    private int payAmount;//单位:分
    /**
     * Null until set; returned by reference.
     */
    private List<ShopOrdersBean> shopOrders;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public List<ShopOrdersBean> getShopOrders() {
        return shopOrders;
    }

    public void setShopOrders(List<ShopOrdersBean> shopOrders) {
        this.shopOrders = shopOrders;
    }

    public static class ShopOrdersBean {
        private String shopId;
        /**
         * Any other number, including 0 when unset, is not the marked self-pickup value.
         */
        private int shipmentsType;//3:自提
        /**
         * A long time value; 0 when never set.
         */
        private long createTime;
        /**
         * Null when absent, so reading its name or mobile needs a null check first.
         */
        private ShipmentsAddressBean shipmentsAddress;
        /**
         * Null until set; no copy is made on get or set.
         */
        private List<CommoditiesBean> commodities;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public int getShipmentsType() {
            return shipmentsType;
        }

        public void setShipmentsType(int shipmentsType) {
            this.shipmentsType = shipmentsType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public ShipmentsAddressBean getShipmentsAddress() {
            return shipmentsAddress;
        }

        public void setShipmentsAddress(ShipmentsAddressBean shipmentsAddress) {
            this.shipmentsAddress = shipmentsAddress;
        }

        public List<CommoditiesBean> getCommodities() {
            return commodities;
        }

        public void setCommodities(List<CommoditiesBean> commodities) {
            this.commodities = commodities;
        }

        /**
         * Recipient name, mobile and region address, all plain strings with no format checks.
         */
        public static class ShipmentsAddressBean {
            private String name;
            private String mobile;
            private String regionAddress;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getRegionAddress() {
                return regionAddress;
            }

            public void setRegionAddress(String regionAddress) {
                this.regionAddress = regionAddress;
            }
        }

        /**
         * One purchased line with a name, SKU, image, count, pay amount and weighed flag; none of
         * its fields is derived from another.
         */
        public static class CommoditiesBean {
            private String commodityName;
            private String commoditySkuName;
            private String commodityCoverImage;
            /**
             * Int count, 0 when unset.
             */
            private int commodityCount;
            private int payAmount;//单位:分
            /**
             * Int flag as in the detail model; 0 when never set.
             */
            private int isWeightGoods;

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public String getCommoditySkuName() {
                return commoditySkuName;
            }

            public void setCommoditySkuName(String commoditySkuName) {
                this.commoditySkuName = commoditySkuName;
            }

            public String getCommodityCoverImage() {
                return commodityCoverImage;
            }

            public void setCommodityCoverImage(String commodityCoverImage) {
                this.commodityCoverImage = commodityCoverImage;
            }

            public int getCommodityCount() {
                return commodityCount;
            }

            public void setCommodityCount(int commodityCount) {
                this.commodityCount = commodityCount;
            }

            public int getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(int payAmount) {
                this.payAmount = payAmount;
            }

            public int getIsWeightGoods() {
                return isWeightGoods;
            }

            public void setIsWeightGoods(int isWeightGoods) {
                this.isWeightGoods = isWeightGoods;
            }
        }
    }
}
