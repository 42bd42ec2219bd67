/*
 * Activity category dictionary: a colour string and a list of platform conditions. Each condition
 * holds its own id, the activity it belongs to, a name, a category id and a value, all as strings.
 * Only the nested bean implements Serializable, so a single condition can be serialized, for
 * example into a Bundle, while the outer model cannot.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.io.Serializable;
import java.util.List;

/**
 * 活动分类字典
 */
public class ActivityTypeDictionaryModel {
    private String color;
    private List<PlatformConditionVOListBean> platformConditionVOList;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<PlatformConditionVOListBean> getPlatformConditionVOList() {
        return platformConditionVOList;
    }

    public void setPlatformConditionVOList(List<PlatformConditionVOListBean> platformConditionVOList) {
        this.platformConditionVOList = platformConditionVOList;
    }

    /**
     * Serializing works for this bean because every field is a String, which is itself
     * serializable.
     */
    public static class PlatformConditionVOListBean implements Serializable {
        private String platformConditionId;
        private String activityId;
        private String name;
        private String category;//品类id
        /**
         * Kept as a string; this class sets no format for it.
         */
        private String value;

        public String getPlatformConditionId() {
            return platformConditionId;
        }

        public void setPlatformConditionId(String platformConditionId) {
            this.platformConditionId = platformConditionId;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
