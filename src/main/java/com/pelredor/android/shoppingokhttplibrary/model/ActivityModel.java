/*
 * Describes one activity-centre module: its id, title and subtitle, background image and colour,
 * text colour and position, and the goods shown in it. Each goods item has a commodity id, a SKU
 * id and a cover image. There are only fields with getters and setters; nothing is checked or
 * defaulted, so strings and the list may be null and codePosition is 0 until set.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.util.List;

/**
 * 活动中心模块
 */
public class ActivityModel {
    private String activityId;
    private String title;
    private String titleAssistant;//副标题
    private String backgroundImage;
    /**
     * Kept as the string received; the class does not parse it into a colour.
     */
    private String backgroundColor;
    private String codeColor;//文字颜色
    /**
     * This class gives no meaning to other values. An unset field reads 0, which is not the
     * centred value.
     */
    private int codePosition;//文字位置 1:居中
    /**
     * Goods of the module, kept in the order given; may be null.
     */
    private List<CommodityListBean> commodityList;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleAssistant() {
        return titleAssistant;
    }

    public void setTitleAssistant(String titleAssistant) {
        this.titleAssistant = titleAssistant;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getCodeColor() {
        return codeColor;
    }

    public void setCodeColor(String codeColor) {
        this.codeColor = codeColor;
    }

    public int getCodePosition() {
        return codePosition;
    }

    public void setCodePosition(int codePosition) {
        this.codePosition = codePosition;
    }

    public List<CommodityListBean> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<CommodityListBean> commodityList) {
        this.commodityList = commodityList;
    }

    /**
     * One goods item of the module, named by both its commodity id and its SKU id, with its cover
     * image address.
     */
    public static class CommodityListBean {
        private String commodityId;
        private String commoditySkuId;
        private String commodityCoverImage;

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

        public String getCommodityCoverImage() {
            return commodityCoverImage;
        }

        public void setCommodityCoverImage(String commodityCoverImage) {
            this.commodityCoverImage = commodityCoverImage;
        }
    }
}
