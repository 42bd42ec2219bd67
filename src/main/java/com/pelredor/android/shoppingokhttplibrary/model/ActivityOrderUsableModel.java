/*
 * Describes one activity that can apply to an order. The goods bought, gifts given, shop coupons
 * offered and single-commodity entries are each held as a list of a nested bean type. The outer
 * class and every nested bean implement Serializable, so an instance can pass through Java
 * serialization as one graph, provided the List objects assigned to it are serializable too
 * (ArrayList is). The outer type and the coupon bean also carry an isSelected flag that starts
 * false and changes only through setSelected. No method computes anything; each accessor stores or
 * returns the value or reference it is given.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 可使用的活动
 */
public class ActivityOrderUsableModel implements Serializable {
    //活动id
    private String activityId;
    //购买的商品列表
    private List<CommodityVOListBean> commodityVOList;
    //赠送的商品
    private List<OrderGiftListBean> orderGiftList;
    //店铺优惠券列表
    private List<PmShopCouponListBean> pmShopCouponList;

    /**
     * Holds SingleCommodityListBean items, which have the same fields as CommodityVOListBean
     * except commodityCount. The two are separate classes, so a list of one cannot be assigned
     * where the other is expected.
     */
    private List<SingleCommodityListBean> singleCommodityList;

    /**
     * False on every new instance and changed only by setSelected; nothing here ties it to the
     * other fields.
     */
    private boolean isSelected = false;

    //积分赠送
    private int integral;
    //满减
    private String meetReduce;
    //包邮金额
    private int reduce;
    //活动类型
    private int type;

    /**
     * A boolean kept apart from the int type field; the two are stored independently and nothing
     * keeps them consistent.
     */
    private boolean activityType = false;

    /**
     * Named with the is prefix, which pairs with setSelected to form a boolean bean property
     * called selected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public boolean isActivityType() {
        return activityType;
    }

    public void setActivityType(boolean activityType) {
        this.activityType = activityType;
    }

    /**
     * A plain int, so an unset value reads as 0 rather than null, unlike the String and List
     * fields.
     */
    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    /**
     * meetReduce is stored as text, whereas reduce is an int. Code that uses both must convert one
     * of them; for example "100" parses to 100.
     */
    public String getMeetReduce() {
        return meetReduce;
    }

    public void setMeetReduce(String meetReduce) {
        this.meetReduce = meetReduce;
    }

    public int getReduce() {
        return reduce;
    }

    public void setReduce(int reduce) {
        this.reduce = reduce;
    }

    /**
     * Returns 0 when never set, the int default, so an unset type cannot be told apart from a
     * stored 0.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored list reference itself, so a caller that adds or removes items changes
     * this object's contents. Returns null until a list is set.
     */
    public List<CommodityVOListBean> getCommodityVOList() {
        return commodityVOList;
    }

    /**
     * Stores the caller's list without copying it, so later changes the caller makes show through
     * getCommodityVOList.
     */
    public void setCommodityVOList(List<CommodityVOListBean> commodityVOList) {
        this.commodityVOList = commodityVOList;
    }

    public List<OrderGiftListBean> getOrderGiftList() {
        return orderGiftList;
    }

    public void setOrderGiftList(List<OrderGiftListBean> orderGiftList) {
        this.orderGiftList = orderGiftList;
    }

    /**
     * Returns the live coupon list, or null until set; flipping setSelected on a returned coupon
     * changes the coupon held by this object.
     */
    public List<PmShopCouponListBean> getPmShopCouponList() {
        return pmShopCouponList;
    }

    public void setPmShopCouponList(List<PmShopCouponListBean> pmShopCouponList) {
        this.pmShopCouponList = pmShopCouponList;
    }

    public List<SingleCommodityListBean> getSingleCommodityList() {
        return singleCommodityList;
    }

    public void setSingleCommodityList(List<SingleCommodityListBean> singleCommodityList) {
        this.singleCommodityList = singleCommodityList;
    }

    /**
     * A coupon entry offered within the activity: validity window, pull window, limits and counts.
     * It also carries its own commodity list in the same CommodityVOListBean form as the outer
     * list. Time fields are kept as text and never parsed here, and id is a boxed Long that may be
     * null.
     */
    public static class PmShopCouponListBean implements Serializable {
        /**
         * Declared ahead of the other fields but otherwise like them; the getter and setter pass
         * the same list reference in and out.
         */
        private List<CommodityVOListBean> commodityVOList;

        public List<CommodityVOListBean> getCommodityVOList() {
            return commodityVOList;
        }

        public void setCommodityVOList(List<CommodityVOListBean> commodityVOList) {
            this.commodityVOList = commodityVOList;
        }

        /**
         * The absolute start and end times are Strings stored verbatim, with no check here that
         * the start comes before the end.
         */
        private String absoluteEndTime;
        private String absoluteStartTime;
        private boolean absoluteStatus;
        private int amount;
        private String appId;
        private String createTime;
        private String description;
        /**
         * A boxed Long, unlike the int fields, so it can be null. Unboxing a null from getId()
         * into a long throws NullPointerException.
         */
        private Long id;
        private int limitMin;
        private int memberStatus;
        private String name;
        private String operatorId;
        private boolean platformStatus;
        private boolean publicStatus;
        /**
         * publishCount and surplusCount are unrelated ints here; surplusCount is never derived
         * from publishCount or decremented by this class.
         */
        private int publishCount;
        private boolean publishStatus;
        private int publishType;
        private String pullEndTime;
        private int pullLimitStatus;
        private String pullStartTime;
        private boolean recommend;
        private int relativeDay;
        private int scopeStatus;
        private String shopId;
        private String shopName;
        private int surplusCount;
        private int type;

        /**
         * A selection flag that starts false on every coupon and is changed only through
         * setSelected.
         */
        private boolean isSelected = false;  //是否选中

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public String getAbsoluteEndTime() {
            return absoluteEndTime;
        }

        public void setAbsoluteEndTime(String absoluteEndTime) {
            this.absoluteEndTime = absoluteEndTime;
        }

        public String getAbsoluteStartTime() {
            return absoluteStartTime;
        }

        public void setAbsoluteStartTime(String absoluteStartTime) {
            this.absoluteStartTime = absoluteStartTime;
        }

        public boolean isAbsoluteStatus() {
            return absoluteStatus;
        }

        public void setAbsoluteStatus(boolean absoluteStatus) {
            this.absoluteStatus = absoluteStatus;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Returns the Long as stored. Compare ids with equals rather than ==, because two Long
         * objects with the same value outside the cached range -128 to 127 are different
         * references.
         */
        public Long getId() {
            return id;
        }

        /**
         * Accepts null as well as any Long value; nothing is validated.
         */
        public void setId(Long id) {
            this.id = id;
        }

        public int getLimitMin() {
            return limitMin;
        }

        public void setLimitMin(int limitMin) {
            this.limitMin = limitMin;
        }

        public int getMemberStatus() {
            return memberStatus;
        }

        public void setMemberStatus(int memberStatus) {
            this.memberStatus = memberStatus;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public boolean isPlatformStatus() {
            return platformStatus;
        }

        public void setPlatformStatus(boolean platformStatus) {
            this.platformStatus = platformStatus;
        }

        public boolean isPublicStatus() {
            return publicStatus;
        }

        public void setPublicStatus(boolean publicStatus) {
            this.publicStatus = publicStatus;
        }

        public int getPublishCount() {
            return publishCount;
        }

        public void setPublishCount(int publishCount) {
            this.publishCount = publishCount;
        }

        public boolean isPublishStatus() {
            return publishStatus;
        }

        public void setPublishStatus(boolean publishStatus) {
            this.publishStatus = publishStatus;
        }

        public int getPublishType() {
            return publishType;
        }

        public void setPublishType(int publishType) {
            this.publishType = publishType;
        }

        public String getPullEndTime() {
            return pullEndTime;
        }

        public void setPullEndTime(String pullEndTime) {
            this.pullEndTime = pullEndTime;
        }

        public int getPullLimitStatus() {
            return pullLimitStatus;
        }

        public void setPullLimitStatus(int pullLimitStatus) {
            this.pullLimitStatus = pullLimitStatus;
        }

        public String getPullStartTime() {
            return pullStartTime;
        }

        public void setPullStartTime(String pullStartTime) {
            this.pullStartTime = pullStartTime;
        }

        public boolean isRecommend() {
            return recommend;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
        }

        public int getRelativeDay() {
            return relativeDay;
        }

        public void setRelativeDay(int relativeDay) {
            this.relativeDay = relativeDay;
        }

        public int getScopeStatus() {
            return scopeStatus;
        }

        public void setScopeStatus(int scopeStatus) {
            this.scopeStatus = scopeStatus;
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

        public int getSurplusCount() {
            return surplusCount;
        }

        public void setSurplusCount(int surplusCount) {
            this.surplusCount = surplusCount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * A gift entry of four strings; the values pass through unchanged and are null until set.
     */
    public static class OrderGiftListBean implements Serializable {
        /**
         * giftCoverImage : 商品
         * giftId : 赠品id
         * giftIntroduction : 赠品简介
         * giftName : 赠品名称
         */

        private String giftCoverImage;
        private String giftId;
        private String giftIntroduction;
        private String giftName;
        public String getGiftCoverImage() {
            return giftCoverImage;
        }

        public void setGiftCoverImage(String giftCoverImage) {
            this.giftCoverImage = giftCoverImage;
        }

        public String getGiftId() {
            return giftId;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }

        public String getGiftIntroduction() {
            return giftIntroduction;
        }

        public void setGiftIntroduction(String giftIntroduction) {
            this.giftIntroduction = giftIntroduction;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }
    }

    /**
     * One bought commodity line. It repeats the fields of SingleCommodityListBean and adds
     * commodityCount, a String kept apart from the int commodityNum. The sample comment lists
     * every other key but not commodityCount.
     */
    public static class CommodityVOListBean implements Serializable {
        /**
         * category : 1
         * commodityCoverImage : string
         * commodityId : string
         * commodityName : string
         * commodityNum : 0
         * commodityPrice : 0
         * commoditySkuId : string
         * commoditySkuName : string
         * discountsPrice : 0
         * integral : 0
         * isClose : true
         * setCommodity : string
         * shopId : string
         * verifyStatus : string
         */
        private String commodityCount;

        private int category;
        private String commodityCoverImage;
        private String commodityId;
        private String commodityName;
        /**
         * The count as an int. commodityCount holds a count as text, and nothing here keeps the
         * two equal; for example, commodityNum 2 and commodityCount "3" can coexist.
         */
        private int commodityNum;
        /**
         * Prices here are whole ints with no fractional part, unlike the double prices in
         * CommoditiesDetailsSeckillModel.
         */
        private int commodityPrice;
        private String commoditySkuId;
        private String commoditySkuName;
        private int discountsPrice;
        /**
         * The int defaults to 0 when unset, which reads the same as a stored 0.
         */
        private int integral;
        /**
         * The field is named isClose, and the accessors isClose and setClose follow bean naming
         * for a boolean property called close.
         */
        private boolean isClose;
        private String setCommodity;
        private String shopId;
        private String verifyStatus;

        public String getCommodityCount() {
            return commodityCount;
        }

        public void setCommodityCount(String commodityCount) {
            this.commodityCount = commodityCount;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getCommodityCoverImage() {
            return commodityCoverImage;
        }

        public void setCommodityCoverImage(String commodityCoverImage) {
            this.commodityCoverImage = commodityCoverImage;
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

        public int getCommodityNum() {
            return commodityNum;
        }

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
        }

        public int getCommodityPrice() {
            return commodityPrice;
        }

        public void setCommodityPrice(int commodityPrice) {
            this.commodityPrice = commodityPrice;
        }

        public String getCommoditySkuId() {
            return commoditySkuId;
        }

        public void setCommoditySkuId(String commoditySkuId) {
            this.commoditySkuId = commoditySkuId;
        }

        public String getCommoditySkuName() {
            return commoditySkuName;
        }

        public void setCommoditySkuName(String commoditySkuName) {
            this.commoditySkuName = commoditySkuName;
        }

        public int getDiscountsPrice() {
            return discountsPrice;
        }

        public void setDiscountsPrice(int discountsPrice) {
            this.discountsPrice = discountsPrice;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public boolean isClose() {
            return isClose;
        }

        public void setClose(boolean close) {
            isClose = close;
        }

        public String getSetCommodity() {
            return setCommodity;
        }

        public void setSetCommodity(String setCommodity) {
            this.setCommodity = setCommodity;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        /**
         * Returns the stored String as it is; the name has an is prefix, but the value is text,
         * not a boolean.
         */
        public String isVerifyStatus() {
            return verifyStatus;
        }

        public void setVerifyStatus(String verifyStatus) {
            this.verifyStatus = verifyStatus;
        }
    }

    /**
     * Has the same fields and accessors as CommodityVOListBean except commodityCount. There is no
     * type link between the two, so converting one into the other means copying each field by
     * hand.
     */
    public static class SingleCommodityListBean implements Serializable {
        private int category;
        private String commodityCoverImage;
        private String commodityId;
        private String commodityName;
        private int commodityNum;
        private int commodityPrice;
        private String commoditySkuId;
        private String commoditySkuName;
        private int discountsPrice;
        private int integral;
        /**
         * Stored and read through isClose and setClose, as in CommodityVOListBean.
         */
        private boolean isClose;
        private String setCommodity;
        private String shopId;
        private String verifyStatus;

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getCommodityCoverImage() {
            return commodityCoverImage;
        }

        public void setCommodityCoverImage(String commodityCoverImage) {
            this.commodityCoverImage = commodityCoverImage;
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

        public int getCommodityNum() {
            return commodityNum;
        }

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
        }

        public int getCommodityPrice() {
            return commodityPrice;
        }

        public void setCommodityPrice(int commodityPrice) {
            this.commodityPrice = commodityPrice;
        }

        public String getCommoditySkuId() {
            return commoditySkuId;
        }

        public void setCommoditySkuId(String commoditySkuId) {
            this.commoditySkuId = commoditySkuId;
        }

        public String getCommoditySkuName() {
            return commoditySkuName;
        }

        public void setCommoditySkuName(String commoditySkuName) {
            this.commoditySkuName = commoditySkuName;
        }

        public int getDiscountsPrice() {
            return discountsPrice;
        }

        public void setDiscountsPrice(int discountsPrice) {
            this.discountsPrice = discountsPrice;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public boolean isClose() {
            return isClose;
        }

        public void setClose(boolean close) {
            isClose = close;
        }

        public String getSetCommodity() {
            return setCommodity;
        }

        public void setSetCommodity(String setCommodity) {
            this.setCommodity = setCommodity;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        /**
         * Returns the stored String unchanged, matching the accessor of the same name in
         * CommodityVOListBean.
         */
        public String isVerifyStatus() {
            return verifyStatus;
        }

        public void setVerifyStatus(String verifyStatus) {
            this.verifyStatus = verifyStatus;
        }
    }
}
