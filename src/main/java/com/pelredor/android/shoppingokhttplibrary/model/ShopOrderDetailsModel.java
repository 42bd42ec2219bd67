/*
 * Holds the full details of one sub-order: its status codes, amount, times, remark, shipping
 * address and the goods in it. ShipmentsAddressBean and CommoditiesBean hang off the main object,
 * and all three implement Serializable, so one details object can be written out and read back
 * whole. Like the other models it only stores values. Nothing here checks that the line amounts
 * add up to payAmount or that a status code lies in any range.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.io.Serializable;
import java.util.List;

/**
 * 子订单详情
 */
public class ShopOrderDetailsModel implements Serializable {
    private String id;
    private String appId;
    private String orderSequence;
    private String shopId;
    private String shopName;
    /**
     * Unlike OrderShopListModel.RecordsBean, these status fields are primitive ints, so a missing
     * value reads as 0 instead of null, and reading one can never throw.
     */
    private int status;
    private int payStatus;
    private int evaluateStatus;
    private int receivedStatus;
    private int shipmentsStatus;
    private int shipmentsType;//3:自提
    /**
     * Whole fen in an int, so 8800 means 88.00 yuan.
     */
    private int payAmount;//单位:分
    private String remark;
    /**
     * Both times are longs that stay 0 until set; this class applies no unit or time zone, so code
     * that formats them must know the unit used when they were set.
     */
    private long createTime;
    private long payTime;
    /**
     * Null until set; getShipmentsAddress returns it unchecked, so callers must handle null before
     * reading name, mobile or regionAddress.
     */
    private ShipmentsAddressBean shipmentsAddress;
    /**
     * The getter returns the stored list itself. For Java serialization to succeed, the list
     * instance set here must itself be serializable, as ArrayList is.
     */
    private List<CommoditiesBean> commodities;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getEvaluateStatus() {
        return evaluateStatus;
    }

    public void setEvaluateStatus(int evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public int getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(int receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public int getShipmentsStatus() {
        return shipmentsStatus;
    }

    public void setShipmentsStatus(int shipmentsStatus) {
        this.shipmentsStatus = shipmentsStatus;
    }

    public int getShipmentsType() {
        return shipmentsType;
    }

    public void setShipmentsType(int shipmentsType) {
        this.shipmentsType = shipmentsType;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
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
     * Must stay Serializable: writing the outer object also writes this field, and a
     * non-serializable nested object makes the write fail with NotSerializableException.
     */
    public static class ShipmentsAddressBean implements Serializable {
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
     * A different type from OrderShopListModel.RecordsBean.CommoditiesBean despite the shared
     * simple name; this one also carries weight and after-sale fields, and it must stay
     * Serializable for the same reason as the address bean.
     */
    public static class CommoditiesBean implements Serializable {
        private String id;
        private String shopOrderId;
        private String commodityId;
        private String commodityName;
        private String commoditySkuName;
        private String commodityCoverImage;
        private int commodityCount;
        private int payAmount;//单位:分
        /**
         * The four weight fields and afterSaleStatus are boxed, so each can be null when not set,
         * while the count and payAmount above fall back to 0; unboxing a null one throws
         * NullPointerException.
         */
        private Integer isWeightGoods;//是否称重商品
        /**
         * A Double, not an integer type, so it can hold a fractional weight such as 0.75; this
         * class fixes no unit for it.
         */
        private Double realWeight;//实际重量
        private Integer weightRealPrice;//称重实际价格
        /**
         * Nothing here links weightRealPrice, weightRefundPrice and payAmount: payAmount 1000 with
         * weightRealPrice 900 does not set the refund to 100, and each value is stored as given.
         */
        private Integer weightRefundPrice;//称重退款金额
        private Integer afterSaleStatus;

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

        public Integer getIsWeightGoods() {
            return isWeightGoods;
        }

        public void setIsWeightGoods(Integer isWeightGoods) {
            this.isWeightGoods = isWeightGoods;
        }

        public Double getRealWeight() {
            return realWeight;
        }

        public void setRealWeight(Double realWeight) {
            this.realWeight = realWeight;
        }

        public Integer getWeightRealPrice() {
            return weightRealPrice;
        }

        public void setWeightRealPrice(Integer weightRealPrice) {
            this.weightRealPrice = weightRealPrice;
        }

        public Integer getWeightRefundPrice() {
            return weightRefundPrice;
        }

        public void setWeightRefundPrice(Integer weightRefundPrice) {
            this.weightRefundPrice = weightRefundPrice;
        }

        public Integer getAfterSaleStatus() {
            return afterSaleStatus;
        }

        public void setAfterSaleStatus(Integer afterSaleStatus) {
            this.afterSaleStatus = afterSaleStatus;
        }
    }
}
