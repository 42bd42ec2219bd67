/*
 * Holds a page of after-sale records as plain mutable beans: the outer object owns a list of
 * records, and each record owns a list of the order commodities it covers. Every field is read and
 * written only through its own getter and setter, with no checks and no derived values. The record
 * and commodity beans implement Serializable but the outer wrapper does not, so Java serialization
 * of the wrapper itself throws NotSerializableException.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.io.Serializable;
import java.util.List;

/**
 * 售后列表
 */
public class AfterSaleListModel {
    /**
     * Null until set; the getter returns this same list reference, so changes made through it
     * alter the model.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One after-sale case, tied by id to a shop order and an order commodity. The flat commodity
     * fields and the nested orderCommodities list both describe goods, and nothing here keeps the
     * two consistent.
     */
    public static class RecordsBean implements Serializable {
        private String id;
        private String shopOrderId;
        private String orderCommodityId;
        private String shopName;
        /**
         * Primitive int, so a missing value reads as 0 and cannot be told apart from a real status
         * 0.
         */
        private int status;
        /**
         * Boxed Integer, unlike status, so it can be null; unboxing it, as in int s =
         * getAuditStatus(), throws NullPointerException when it is unset.
         */
        private Integer auditStatus;
        /**
         * Whole fen only, so 1999 stands for 19.99; as an int it caps at 2147483647, about 21.47
         * million.
         */
        private int amount;//退款金额 单位:分
        private String commodityName;
        private String commoditySkuName;
        private String commodityCoverImage;
        /**
         * Int, so it has no fractional part; 0 when never set.
         */
        private int commodityPrice;
        private int commodityCount;
        /**
         * Null when never set, so callers iterating it need a null check; an empty list and null
         * are distinct states here.
         */
        private List<OrderCommoditiesBean> orderCommodities;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopOrderId() {
            return shopOrderId;
        }

        public void setShopOrderId(String shopOrderId) {
            this.shopOrderId = shopOrderId;
        }

        public String getOrderCommodityId() {
            return orderCommodityId;
        }

        public void setOrderCommodityId(String orderCommodityId) {
            this.orderCommodityId = orderCommodityId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Integer getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(Integer auditStatus) {
            this.auditStatus = auditStatus;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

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

        public int getCommodityPrice() {
            return commodityPrice;
        }

        public void setCommodityPrice(int commodityPrice) {
            this.commodityPrice = commodityPrice;
        }

        public int getCommodityCount() {
            return commodityCount;
        }

        public void setCommodityCount(int commodityCount) {
            this.commodityCount = commodityCount;
        }

        public List<OrderCommoditiesBean> getOrderCommodities() {
            return orderCommodities;
        }

        public void setOrderCommodities(List<OrderCommoditiesBean> orderCommodities) {
            this.orderCommodities = orderCommodities;
        }

        /**
         * One commodity inside an after-sale record. It implements Serializable so that the
         * enclosing RecordsBean, which holds a list of these, can be serialized.
         */
        public static class OrderCommoditiesBean implements Serializable {
            private int commodityPrice;//单位:分
            private String commodityName;
            private String commoditySkuName;
            private String commodityCoverImage;
            /**
             * Kept apart from commodityPrice and commodityCount; no code here relates them, so 3
             * items at 500 need not give a commodityAmount of 1500.
             */
            private int commodityAmount;
            private int commodityCount;

            public int getCommodityPrice() {
                return commodityPrice;
            }

            public void setCommodityPrice(int commodityPrice) {
                this.commodityPrice = commodityPrice;
            }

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

            public int getCommodityAmount() {
                return commodityAmount;
            }

            public void setCommodityAmount(int commodityAmount) {
                this.commodityAmount = commodityAmount;
            }

            public int getCommodityCount() {
                return commodityCount;
            }

            public void setCommodityCount(int commodityCount) {
                this.commodityCount = commodityCount;
            }
        }
    }
}
