/*
 * Holds, for one SKU in the shopping cart, the stock of the activity goods and the list of
 * activities the SKU takes part in. The nested bean gives each activity's id, name and leave
 * marker. There are only fields with getters and setters, with no checks or defaults, so strings
 * and the list may be null and the stock is 0 until set.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.util.List;

/**
 * 购物车商品参加的活动
 */
public class ActivityListModel {
    private String commoditySkuId;
    private int commodityNum;//活动商品库存
    /**
     * May be null or empty; each entry is one activity this SKU joins.
     */
    private List<ActivityVOBean> activityVO;

    public String getCommoditySkuId() {
        return commoditySkuId;
    }

    public void setCommoditySkuId(String commoditySkuId) {
        this.commoditySkuId = commoditySkuId;
    }

    public int getCommodityNum() {
        return commodityNum;
    }

    public void setCommodityNum(int commodityNum) {
        this.commodityNum = commodityNum;
    }

    public List<ActivityVOBean> getActivityVO() {
        return activityVO;
    }

    public void setActivityVO(List<ActivityVOBean> activityVO) {
        this.activityVO = activityVO;
    }

    public static class ActivityVOBean {
        private String id;
        private String name;
        private String leave;//"0":活动商品

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLeave() {
            return leave;
        }

        public void setLeave(String leave) {
            this.leave = leave;
        }
    }
}
