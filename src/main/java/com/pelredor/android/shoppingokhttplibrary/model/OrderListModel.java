/*
 * Holds a page of orders as a three-level tree: each record is an order, each order holds shop
 * orders, and each shop order holds commodity lines. Orders carry an id, a sequence, status flags
 * and amounts, and shop orders add a shop name, further status flags and their own amounts. Status
 * fields at both order levels are boxed Integers that can be null, while amounts are primitive
 * ints that read 0 when unset. Nothing here derives one level's values from another; every field
 * is set and read through its own getter and setter.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListModel {
    /**
     * Null until set; the getter returns this same list, so the caller and the model share it.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One order across shops; its order-level status flags and amounts sit beside its shop orders
     * and are not computed from them.
     */
    public static class RecordsBean {
        private String id;
        private String orderSequence;
        /**
         * Boxed Integer, so null means no value. Unboxing it, as in if (getStatus() == 1), throws
         * NullPointerException when it is null.
         */
        private Integer status;
        /**
         * Also nullable; check for null before comparing.
         */
        private Integer payStatus;
        /**
         * Nullable like the other status flags; no default is substituted when it is missing.
         */
        private Integer deleteStatus;
        /**
         * The order pay total is kept apart from freightAmount, so 5000 and 800 are two separate
         * numbers; this code does not settle whether payAmount includes the freight.
         */
        private int payAmount;//单位:分
        /**
         * Primitive int, so missing freight reads as 0, the same as free freight.
         */
        private int freightAmount;//单位:分
        /**
         * Null until set; each entry is a shop-level order of the nested type below.
         */
        private List<ShopOrdersBean> shopOrders;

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

        /**
         * Returns the boxed value as-is, possibly null.
         */
        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(Integer payStatus) {
            this.payStatus = payStatus;
        }

        public Integer getDeleteStatus() {
            return deleteStatus;
        }

        public void setDeleteStatus(Integer deleteStatus) {
            this.deleteStatus = deleteStatus;
        }

        public int getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(int payAmount) {
            this.payAmount = payAmount;
        }

        public int getFreightAmount() {
            return freightAmount;
        }

        public void setFreightAmount(int freightAmount) {
            this.freightAmount = freightAmount;
        }

        public List<ShopOrdersBean> getShopOrders() {
            return shopOrders;
        }

        public void setShopOrders(List<ShopOrdersBean> shopOrders) {
            this.shopOrders = shopOrders;
        }

        /**
         * Shop-level sub-order with its own id and sequence, the shop it belongs to, seven
         * nullable Integer status and type fields, its pay and freight amounts, and its commodity
         * lines.
         */
        public static class ShopOrdersBean {
            private String id;
            private String orderSequence;
            private String shopId;
            private String shopName;
            /**
             * This field and the next six are boxed Integers, and each may be null on its own. A
             * caller switching on one must null-check it first, since a switch on a null Integer
             * throws NullPointerException.
             */
            private Integer status;
            private Integer payStatus;
            private Integer deleteStatus;
            private Integer evaluateStatus;
            private Integer receivedStatus;
            private Integer shipmentsStatus;
            /**
             * An Integer here, while the detail model stores shipmentsType as an int; converting a
             * null value from this field to that int throws NullPointerException.
             */
            private Integer shipmentsType;
            /**
             * Sub-order pay amount. Nothing here checks it against the order's payAmount, so shop
             * orders of 3000 and 2000 under an order total of 5000 are never compared.
             */
            private int payAmount;//单位:分
            /**
             * Int freight for this shop; 0 when never set.
             */
            private int freightAmount;//单位:分
            /**
             * Null until set; holds the lines bought from this shop.
             */
            private List<CommoditiesBean> commodities;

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

            /**
             * Returns the stored Integer without a default, so null stays null.
             */
            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public Integer getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(Integer payStatus) {
                this.payStatus = payStatus;
            }

            public Integer getDeleteStatus() {
                return deleteStatus;
            }

            public void setDeleteStatus(Integer deleteStatus) {
                this.deleteStatus = deleteStatus;
            }

            public Integer getEvaluateStatus() {
                return evaluateStatus;
            }

            public void setEvaluateStatus(Integer evaluateStatus) {
                this.evaluateStatus = evaluateStatus;
            }

            public Integer getReceivedStatus() {
                return receivedStatus;
            }

            public void setReceivedStatus(Integer receivedStatus) {
                this.receivedStatus = receivedStatus;
            }

            public Integer getShipmentsStatus() {
                return shipmentsStatus;
            }

            public void setShipmentsStatus(Integer shipmentsStatus) {
                this.shipmentsStatus = shipmentsStatus;
            }

            public Integer getShipmentsType() {
                return shipmentsType;
            }

            public void setShipmentsType(Integer shipmentsType) {
                this.shipmentsType = shipmentsType;
            }

            public int getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(int payAmount) {
                this.payAmount = payAmount;
            }

            public int getFreightAmount() {
                return freightAmount;
            }

            public void setFreightAmount(int freightAmount) {
                this.freightAmount = freightAmount;
            }

            public List<CommoditiesBean> getCommodities() {
                return commodities;
            }

            public void setCommodities(List<CommoditiesBean> commodities) {
                this.commodities = commodities;
            }

            /**
             * One commodity line, linked back to its shop order by shopOrderId and to the product
             * and chosen SKU by their ids.
             */
            public static class CommoditiesBean {
                /**
                 * Line id as a String; null until set.
                 */
                private String id;
                /**
                 * Repeats a parent id as a plain string; the link to the enclosing ShopOrdersBean
                 * is not enforced here.
                 */
                private String shopOrderId;
                private String commodityId;
                private String commoditySkuId;
                private String commodityName;
                private String commoditySkuName;
                private String commodityCoverImage;
                /**
                 * Int count, 0 when unset.
                 */
                private int commodityCount;
                /**
                 * Commodity, discount and pay are three separate fen amounts, and nothing here
                 * computes one from the others. With a commodity amount of 2000 and a discount of
                 * 300, a payAmount of 1700 holds only if the source supplied it.
                 */
                private int commodityAmount;//单位:分
                private int discountsAmount;//单位:分
                private int payAmount;//单位:分
                /**
                 * Int flag, 0 when never set; no meaning is fixed here for other values.
                 */
                private int isWeightGoods;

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

                public String getCommodityId() {
                    return commodityId;
                }

                public void setCommodityId(String commodityId) {
                    this.commodityId = commodityId;
                }

                public String getCommoditySkuId() {
                    return commoditySkuId;
                }

                public void setCommoditySkuId(String commoditySkuId) {
                    this.commoditySkuId = commoditySkuId;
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

                public int getCommodityCount() {
                    return commodityCount;
                }

                public void setCommodityCount(int commodityCount) {
                    this.commodityCount = commodityCount;
                }

                public int getCommodityAmount() {
                    return commodityAmount;
                }

                public void setCommodityAmount(int commodityAmount) {
                    this.commodityAmount = commodityAmount;
                }

                public int getDiscountsAmount() {
                    return discountsAmount;
                }

                public void setDiscountsAmount(int discountsAmount) {
                    this.discountsAmount = discountsAmount;
                }

                /**
                 * Returns the line's pay amount only; it neither subtracts discountsAmount nor
                 * multiplies by the count.
                 */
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
}
