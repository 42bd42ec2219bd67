/*
 * Wraps a list of brand records, each carrying only a logo string, through plain getters and
 * setters and without Serializable support.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.util.List;

/**
 * 品牌精选
 */
public class BrandsListModel {
    /**
     * Null until set; the getter returns this list by reference.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
