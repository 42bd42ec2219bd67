/*
 * Holds a list of RecordsBean entries, each a flat set of five string fields for id, name, cover
 * image, share text and price. The outer object only stores and returns the list reference it was
 * given, and nothing here fills or copies it.
 */
package com.pelredor.six.userside.model;

import java.util.List;

public class CollectServiceModel {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        private String id;
        private String name;
        private String coverImg;
        private String shareContent;
        /**
         * Price is kept as text, so any arithmetic or sorting on it needs parsing elsewhere, and a
         * null or non-numeric value passes through unchanged.
         */
        private String price;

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

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
