/*
 * Wraps a list of followed items, each giving an operate id, title and image through plain getters
 * and setters.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.util.List;

/**
 * 我的关注
 */
public class CollectListModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Boxed Long, so it can be null, and unboxing a null to long throws NullPointerException.
         * Compare two ids with equals, since == on Long compares references outside the cached
         * range of -128 to 127.
         */
        private Long operateId;
        private String operateTitle;
        private String operateImage;

        public Long getOperateId() {
            return operateId;
        }

        public void setOperateId(Long operateId) {
            this.operateId = operateId;
        }

        public String getOperateTitle() {
            return operateTitle;
        }

        public void setOperateTitle(String operateTitle) {
            this.operateTitle = operateTitle;
        }

        public String getOperateImage() {
            return operateImage;
        }

        public void setOperateImage(String operateImage) {
            this.operateImage = operateImage;
        }
    }
}
