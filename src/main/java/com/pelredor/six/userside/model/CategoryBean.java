/*
 * Holds a three-level tree of mutable data. The outer object keeps a list of DataBean groups. Each
 * group carries an id, a module title and its own list of DataListBean entries, and each entry
 * carries display fields plus an open flag. Every level is plain state reached only through
 * getters and setters, and the setters neither validate nor copy, so callers share the same list
 * instances they set.
 */
package com.pelredor.six.userside.model;

import java.util.List;

public class CategoryBean {

    /**
     * Stays null until setData is called, and getData returns it as is, so callers need a null
     * check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String moduleTitle;
        private List<DataListBean> dataList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModuleTitle() {
            return moduleTitle;
        }

        public void setModuleTitle(String moduleTitle) {
            this.moduleTitle = moduleTitle;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public static class DataListBean {

            private String id;
            private String title;
            private String imgURL;
            private String price;
            /**
             * Defaults to false on construction, and nothing in this class changes it except
             * setOpen.
             */
            private boolean open;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImgURL() {
                return imgURL;
            }

            public void setImgURL(String imgURL) {
                this.imgURL = imgURL;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }
        }
    }
}
