/*
 * Holds one sale plan with its timing, state codes and a list of goods entries, all set and read
 * through plain accessors with no logic. The nested GoodsListBean is the type of each entry. It
 * implements MultiItemEntity so a BaseRecyclerViewAdapterHelper multi-type adapter can pick a
 * layout from its type field. It is also Serializable, so the list travels with the outer object
 * when that object is serialized. Values go in through setters and come out through getters
 * unchanged; nothing is derived and no state is shared.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 类描述：现在立即购买model
 */

public class NowDataListModel implements Serializable {

    private String id;
    private String appId;
    private String msName;
    /**
     * Start, end and create times are longs kept exactly as set; the class neither compares nor
     * converts them.
     */
    private long msStartTime;
    private long msEndTime;
    /**
     * Held as an int apart from the start and end times; nothing here checks that it agrees with
     * msEndTime minus msStartTime.
     */
    private int msValidTime;
    private long msCreateTime;
    /**
     * State codes are opaque ints to this class: no constants or checks exist, so any value,
     * including 0 when never set, is stored and returned as is.
     */
    private int planState;
    private int openState;
    private int isSpecial;
    /**
     * Null until setGoodsList runs; the getter hands back the same list reference, so edits made
     * through it change this object's contents.
     */
    private List<GoodsListBean> goodsList;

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

    public String getMsName() {
        return msName;
    }

    public void setMsName(String msName) {
        this.msName = msName;
    }

    public long getMsStartTime() {
        return msStartTime;
    }

    public void setMsStartTime(long msStartTime) {
        this.msStartTime = msStartTime;
    }

    public long getMsEndTime() {
        return msEndTime;
    }

    public void setMsEndTime(long msEndTime) {
        this.msEndTime = msEndTime;
    }

    public int getMsValidTime() {
        return msValidTime;
    }

    public void setMsValidTime(int msValidTime) {
        this.msValidTime = msValidTime;
    }

    public long getMsCreateTime() {
        return msCreateTime;
    }

    public void setMsCreateTime(long msCreateTime) {
        this.msCreateTime = msCreateTime;
    }

    public int getPlanState() {
        return planState;
    }

    public void setPlanState(int planState) {
        this.planState = planState;
    }

    public int getOpenState() {
        return openState;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public int getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(int isSpecial) {
        this.isSpecial = isSpecial;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show through getGoodsList.
     */
    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One goods entry inside a plan; because the class is static, an entry can be built and
     * serialized without an outer NowDataListModel instance.
     */
    public static class GoodsListBean implements MultiItemEntity, Serializable {
        /**
         * 多种不同商品适配器
         */
        private int type;

        /**
         * The multi-type adapter calls this to choose the view type. It returns the same field as
         * getType, so setType directly controls which layout an entry gets, and an entry never
         * given a type reports 0.
         */
        @Override
        public int getItemType() {
            return type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        private String id;
        private String checkUserId;
        private String appId;
        private String msPlanId;
        private String msType;
        private String msGoodsName;
        private String msGoodsId;
        private String msGoodsImage;
        private String msMerchantId;
        private int msSort;
        private int msIsRecommend;
        /**
         * Both prices are doubles, and each has two setters, one taking double and one taking int.
         * Java picks the overload by argument type: setMsPrice(12) stores 12.0 through the int
         * version, and setMsPrice(12.5) keeps the fraction through the double one.
         */
        private double msPrice;
        private double msSeckillPrice;
        private int msIsRestrict;
        /**
         * Per-entry times as longs, separate from the plan's own msStartTime and msEndTime;
         * nothing keeps the two in step.
         */
        private long msStartTime;
        private long msEndTime;
        private String skuId;
        /**
         * remindCount, remindState and buyState are independent; setting one never updates
         * another.
         */
        private int remindCount;
        private boolean remindState;
        private boolean buyState;
        private String skuName;
        /**
         * No relation between the two counts is enforced; each keeps whatever int it was set to, 0
         * by default.
         */
        private int msGoodsNowCount;
        private int msGoodsCount;

        public int getMsGoodsNowCount() {
            return msGoodsNowCount;
        }

        public void setMsGoodsNowCount(int msGoodsNowCount) {
            this.msGoodsNowCount = msGoodsNowCount;
        }

        public int getMsGoodsCount() {
            return msGoodsCount;
        }

        public void setMsGoodsCount(int msGoodsCount) {
            this.msGoodsCount = msGoodsCount;
        }

        public void setMsPrice(double msPrice) {
            this.msPrice = msPrice;
        }

        public void setMsSeckillPrice(double msSeckillPrice) {
            this.msSeckillPrice = msSeckillPrice;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCheckUserId() {
            return checkUserId;
        }

        public void setCheckUserId(String checkUserId) {
            this.checkUserId = checkUserId;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getMsPlanId() {
            return msPlanId;
        }

        public void setMsPlanId(String msPlanId) {
            this.msPlanId = msPlanId;
        }

        public String getMsType() {
            return msType;
        }

        public void setMsType(String msType) {
            this.msType = msType;
        }

        public String getMsGoodsName() {
            return msGoodsName;
        }

        public void setMsGoodsName(String msGoodsName) {
            this.msGoodsName = msGoodsName;
        }

        public String getMsGoodsId() {
            return msGoodsId;
        }

        public void setMsGoodsId(String msGoodsId) {
            this.msGoodsId = msGoodsId;
        }

        public String getMsGoodsImage() {
            return msGoodsImage;
        }

        public void setMsGoodsImage(String msGoodsImage) {
            this.msGoodsImage = msGoodsImage;
        }

        public String getMsMerchantId() {
            return msMerchantId;
        }

        public void setMsMerchantId(String msMerchantId) {
            this.msMerchantId = msMerchantId;
        }

        public int getMsSort() {
            return msSort;
        }

        public void setMsSort(int msSort) {
            this.msSort = msSort;
        }

        public int getMsIsRecommend() {
            return msIsRecommend;
        }

        public void setMsIsRecommend(int msIsRecommend) {
            this.msIsRecommend = msIsRecommend;
        }

        public double getMsPrice() {
            return msPrice;
        }

        /**
         * The int overload of setMsPrice; the argument widens to double on assignment, so a
         * fractional value cannot pass through this one.
         */
        public void setMsPrice(int msPrice) {
            this.msPrice = msPrice;
        }

        public double getMsSeckillPrice() {
            return msSeckillPrice;
        }

        /**
         * The int overload of setMsSeckillPrice, which widens the same way; a call with a double
         * argument resolves to the double setter instead.
         */
        public void setMsSeckillPrice(int msSeckillPrice) {
            this.msSeckillPrice = msSeckillPrice;
        }

        public int getMsIsRestrict() {
            return msIsRestrict;
        }

        public void setMsIsRestrict(int msIsRestrict) {
            this.msIsRestrict = msIsRestrict;
        }

        public long getMsStartTime() {
            return msStartTime;
        }

        public void setMsStartTime(long msStartTime) {
            this.msStartTime = msStartTime;
        }

        public long getMsEndTime() {
            return msEndTime;
        }

        public void setMsEndTime(long msEndTime) {
            this.msEndTime = msEndTime;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public boolean isBuyState() {
            return buyState;
        }

        public void setBuyState(boolean buyState) {
            this.buyState = buyState;
        }

        public int getRemindCount() {
            return remindCount;
        }

        public void setRemindCount(int remindCount) {
            this.remindCount = remindCount;
        }

        public boolean isRemindState() {
            return remindState;
        }

        public void setRemindState(boolean remindState) {
            this.remindState = remindState;
        }
    }
}
