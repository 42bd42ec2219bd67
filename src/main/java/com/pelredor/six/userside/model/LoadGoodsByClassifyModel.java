/*
 * Holds a list of RecordsBean entries. Each entry describes one item with ids, an isGoods int, a
 * name, a cover image, two price strings and share text. The outer model only stores and returns
 * the list reference it is given, and no field is parsed or checked.
 */
package com.pelredor.six.userside.model;

import java.util.List;

public class LoadGoodsByClassifyModel {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        private String id;
        private String merchantId;
        /**
         * An int flag that defaults to 0, and this class does not restrict it to particular
         * values.
         */
        private int isGoods;
        private String name;
        private String coverImg;
        /**
         * Both price fields are strings with no relation enforced between them, so either may be
         * null, empty or non-numeric.
         */
        private String price;
        private String price1;
        private String shareContent;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public int getIsGoods() {
            return isGoods;
        }

        public void setIsGoods(int isGoods) {
            this.isGoods = isGoods;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice1() {
            return price1;
        }

        public void setPrice1(String price1) {
            this.price1 = price1;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }
    }
}
