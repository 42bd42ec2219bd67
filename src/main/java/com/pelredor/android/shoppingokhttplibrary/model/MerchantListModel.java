/*
 * Wraps a list of shop records, each with id, name, logo and introduction strings, read and
 * written through plain getters and setters.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.util.List;

/**
 * 店铺列表
 */
public class MerchantListModel {
    /**
     * Null until set; the getter hands back this list itself, so adding to it changes the model.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Does not implement Serializable, and because every field is a String, each missing value
     * reads as null.
     */
    public static class RecordsBean {
        private String id;
        private String name;
        private String logo;
        private String introduction;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }
    }
}
