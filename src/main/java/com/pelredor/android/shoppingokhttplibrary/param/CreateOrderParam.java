/*
 * Models an order being placed as a tree of plain objects. The top level holds order-wide totals,
 * payment and placement codes, points, a shipping type, one shipping address and two lists of
 * per-shop groups. Each ShopCommodityGroupsBean holds that shop's totals, a delivery note and a
 * list of CommoditiesBean, and each commodity holds its price, count, totals, flash-sale markers,
 * coupon ids and a list of ActivitiesBean. No method computes or checks a value: every getter
 * returns what its setter stored, and anything unset stays null. The nested classes are static, so
 * each can be built without an enclosing instance.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

import java.util.List;

/**
 * 下单
 */
public class CreateOrderParam {
    /**
     * The totals are boxed Integers. Unboxing one that was left null throws NullPointerException,
     * and any value stored must fit within 2,147,483,647.
     */
    private Integer amount;//购买总价
    /**
     * The order-level commodityAmount, discountsAmount and freightAmount are not derived from the
     * shop groups. If the groups hold commodityAmount 1000 and 2500, this field keeps whatever was
     * set, or null if it was never set, rather than 3500.
     */
    private Integer commodityAmount;//商品总价
    private Integer discountsAmount;//优惠总金额
    private Integer freightAmount;//运费
    private Integer payAmount;//支付金额
    /**
     * payMode and placeMode are bare integer codes with no constants or checks here, so any int,
     * unknown ones included, is stored.
     */
    private Integer payMode;//支付方式
    private Integer placeMode;//下单方式，3为积分兑换
    /**
     * score is stored on its own, and nothing here ties it to placeMode.
     */
    private Integer score;//积分
    /**
     * shipmentsType is likewise an unchecked integer code.
     */
    private Integer shipmentsType;
    /**
     * Each order has a single address object. The setter keeps the reference, so editing that
     * ShipmentsAddressBean after setting it also changes this order.
     */
    private ShipmentsAddressBean shipmentsAddress;
    /**
     * shopCommodityGroups and commodityGroups share one element type but are separate fields.
     * Filling one leaves the other null, and the setters store list references without copying
     * them.
     */
    private List<ShopCommodityGroupsBean> shopCommodityGroups;
    private List<ShopCommodityGroupsBean> commodityGroups;

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getCommodityAmount() {
        return commodityAmount;
    }

    public void setCommodityAmount(Integer commodityAmount) {
        this.commodityAmount = commodityAmount;
    }

    public Integer getDiscountsAmount() {
        return discountsAmount;
    }

    public void setDiscountsAmount(Integer discountsAmount) {
        this.discountsAmount = discountsAmount;
    }

    public Integer getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(Integer freightAmount) {
        this.freightAmount = freightAmount;
    }

    public Integer getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(Integer payAmount) {
        this.payAmount = payAmount;
    }

    public Integer getPayMode() {
        return payMode;
    }

    public void setPayMode(Integer payMode) {
        this.payMode = payMode;
    }

    public Integer getPlaceMode() {
        return placeMode;
    }

    public void setPlaceMode(Integer placeMode) {
        this.placeMode = placeMode;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getShipmentsType() {
        return shipmentsType;
    }

    public void setShipmentsType(Integer shipmentsType) {
        this.shipmentsType = shipmentsType;
    }

    public ShipmentsAddressBean getShipmentsAddress() {
        return shipmentsAddress;
    }

    public void setShipmentsAddress(ShipmentsAddressBean shipmentsAddress) {
        this.shipmentsAddress = shipmentsAddress;
    }

    public List<ShopCommodityGroupsBean> getShopCommodityGroups() {
        return shopCommodityGroups;
    }

    public void setShopCommodityGroups(List<ShopCommodityGroupsBean> shopCommodityGroups) {
        this.shopCommodityGroups = shopCommodityGroups;
    }

    public List<ShopCommodityGroupsBean> getCommodityGroups() {
        return commodityGroups;
    }

    public void setCommodityGroups(List<ShopCommodityGroupsBean> commodityGroups) {
        // Replaces the whole list; passing null clears it.
        this.commodityGroups = commodityGroups;
    }

    /**
     * A shipping address made of a recipient, a full address string and its parts as region codes
     * from province down to street, plus optional coordinates.
     */
    public static class ShipmentsAddressBean {
        private String name;//收件人
        private String mobile;//手机号
        /**
         * address, regionAddress and simpleAddress are three separate strings, and nothing here
         * keeps them consistent with each other or with the codes.
         */
        private String address;//全地址
        /**
         * The codes run province, city, district, street. Each is set on its own, so a street code
         * can be present with no city code.
         */
        private String provinceCode;
        private String cityCode;
        private String districtCode;
        private String streetCode;
        private String regionAddress;
        private String simpleAddress;
        /**
         * The coordinates are boxed Doubles, so an address without a location keeps both null
         * rather than 0.0, which would be a real point.
         */
        private Double latitude;
        private Double longitude;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public String getStreetCode() {
            return streetCode;
        }

        public void setStreetCode(String streetCode) {
            this.streetCode = streetCode;
        }

        public String getRegionAddress() {
            return regionAddress;
        }

        public void setRegionAddress(String regionAddress) {
            this.regionAddress = regionAddress;
        }

        public String getSimpleAddress() {
            return simpleAddress;
        }

        public void setSimpleAddress(String simpleAddress) {
            this.simpleAddress = simpleAddress;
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
    }

    /**
     * One shop's part of the order: the shop's identity, its money totals, a delivery note and the
     * commodities bought from it.
     */
    public static class ShopCommodityGroupsBean {
        private String shopId;//商家id
        private String shopName;//商家名称
        /**
         * Shop-level totals are stored as given, and no code here sums them from the commodities
         * list. A caller that edits a commodity has to update these as well.
         */
        private Integer commodityAmount;//商品金额
        private Integer discountsAmount;//优惠总金额
        private Integer freightAmount;//运费
        private String remark;//配送留言
        /**
         * Holds the list reference passed in; null and empty lists are both accepted.
         */
        private List<CommoditiesBean> commodities;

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

        public Integer getCommodityAmount() {
            return commodityAmount;
        }

        public void setCommodityAmount(Integer commodityAmount) {
            this.commodityAmount = commodityAmount;
        }

        public Integer getDiscountsAmount() {
            return discountsAmount;
        }

        public void setDiscountsAmount(Integer discountsAmount) {
            this.discountsAmount = discountsAmount;
        }

        public Integer getFreightAmount() {
            return freightAmount;
        }

        public void setFreightAmount(Integer freightAmount) {
            this.freightAmount = freightAmount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<CommoditiesBean> getCommodities() {
            return commodities;
        }

        public void setCommodities(List<CommoditiesBean> commodities) {
            this.commodities = commodities;
        }

        /**
         * One purchased SKU line within a shop group, carrying display data, pricing, flash-sale
         * markers, chosen coupons and activities.
         */
        public static class CommoditiesBean {
            private String commodityId;
            private String skuId;
            private String categoryId;
            private String commodityName;
            private String commodityImage;
            private String commoditySkuName;
            /**
             * Price, count and totals are independent Integers. A price of 500 and a count of 3
             * are kept alongside whatever amount is set, and nothing checks amount against 500 × 3
             * = 1500.
             */
            private Integer commodityPrice;//商品单价
            private Integer count;//购买数量
            private Integer amount;//购买总价
            private Integer commodityAmount;//商品总价
            private Integer discountsAmount;//总优惠金额
            private Integer freightAmount;//运费
            /**
             * secKill is a boxed Boolean, so an unset value reads as null, not false; unboxing it
             * in an if test throws NullPointerException.
             */
            private Boolean secKill;//是否秒杀商品
            /**
             * msPlanId and strangeSpikeId are plain strings that are kept even when secKill is
             * false or null; no code here clears them.
             */
            private String msPlanId;//秒杀计划id
            private String strangeSpikeId;//秒杀商品id
            /**
             * Coupon ids are Longs, unlike the String ids elsewhere in this class, so values taken
             * from String fields need parsing before they go in.
             */
            private List<Long> couponIds;
            /**
             * The activities list is held by reference, like the other lists.
             */
            private List<ActivitiesBean> activities;

            public String getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(String commodityId) {
                this.commodityId = commodityId;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public String getCommodityImage() {
                return commodityImage;
            }

            public void setCommodityImage(String commodityImage) {
                this.commodityImage = commodityImage;
            }

            public String getCommoditySkuName() {
                return commoditySkuName;
            }

            public void setCommoditySkuName(String commoditySkuName) {
                this.commoditySkuName = commoditySkuName;
            }

            public Integer getCommodityPrice() {
                return commodityPrice;
            }

            public void setCommodityPrice(Integer commodityPrice) {
                this.commodityPrice = commodityPrice;
            }

            public Integer getCount() {
                return count;
            }

            public void setCount(Integer count) {
                this.count = count;
            }

            public Integer getAmount() {
                return amount;
            }

            public void setAmount(Integer amount) {
                this.amount = amount;
            }

            public Integer getCommodityAmount() {
                return commodityAmount;
            }

            public void setCommodityAmount(Integer commodityAmount) {
                this.commodityAmount = commodityAmount;
            }

            public Integer getDiscountsAmount() {
                return discountsAmount;
            }

            public void setDiscountsAmount(Integer discountsAmount) {
                this.discountsAmount = discountsAmount;
            }

            public Integer getFreightAmount() {
                return freightAmount;
            }

            public void setFreightAmount(Integer freightAmount) {
                this.freightAmount = freightAmount;
            }

            public Boolean getSecKill() {
                return secKill;
            }

            public void setSecKill(Boolean secKill) {
                this.secKill = secKill;
            }

            public String getMsPlanId() {
                return msPlanId;
            }

            public void setMsPlanId(String msPlanId) {
                this.msPlanId = msPlanId;
            }

            public String getStrangeSpikeId() {
                return strangeSpikeId;
            }

            public void setStrangeSpikeId(String strangeSpikeId) {
                this.strangeSpikeId = strangeSpikeId;
            }

            public List<Long> getCouponIds() {
                return couponIds;
            }

            /**
             * Stores the given list; a null or empty list is kept as it is.
             */
            public void setCouponIds(List<Long> couponIds) {
                this.couponIds = couponIds;
            }

            public List<ActivitiesBean> getActivities() {
                return activities;
            }

            public void setActivities(List<ActivitiesBean> activities) {
                this.activities = activities;
            }

            /**
             * An activity tag with an id and a Boolean activityType, which allows two values plus
             * null rather than a numbered type.
             */
            public static class ActivitiesBean {
                private String id;
                private Boolean activityType;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public Boolean getActivityType() {
                    return activityType;
                }

                public void setActivityType(Boolean activityType) {
                    this.activityType = activityType;
                }
            }
        }
    }
}
