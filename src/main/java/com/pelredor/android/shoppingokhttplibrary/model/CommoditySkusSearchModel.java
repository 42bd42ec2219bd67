/*
 * Wraps a list of SKU search hits. Each hit identifies the SKU by id and links it to its
 * commodity, shop and freight template, and also carries a title, an image, market and sale prices
 * as int fen amounts, and two boolean flags.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.util.List;

/**
 * 商品SKU搜索
 */
public class CommoditySkusSearchModel {
    /**
     * Null until set; returned by reference, not copied.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Plain bean that does not implement Serializable, unlike the after-sale and detail models, so
     * Java serialization of it throws NotSerializableException.
     */
    public static class RecordsBean {
        private String id;//skuId
        private String commodityId;
        private String shopId;
        private String title;
        private String freightTemplateId;
        private String skuLucencyImage;
        /**
         * The two prices are kept apart, and nothing here requires the sale price to be at or
         * below the market price. A market price of 2500 and a sale price of 1990 show a 5.10
         * saving only if the caller compares them.
         */
        private int skuMarketPrice;//单位:分
        private int skuSalePrice;//单位:分
        /**
         * Primitive booleans, so an absent flag reads as false.
         */
        private boolean newStatus;
        private boolean recommendStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFreightTemplateId() {
            return freightTemplateId;
        }

        public void setFreightTemplateId(String freightTemplateId) {
            this.freightTemplateId = freightTemplateId;
        }

        public String getSkuLucencyImage() {
            return skuLucencyImage;
        }

        public void setSkuLucencyImage(String skuLucencyImage) {
            this.skuLucencyImage = skuLucencyImage;
        }

        public int getSkuMarketPrice() {
            return skuMarketPrice;
        }

        public void setSkuMarketPrice(int skuMarketPrice) {
            this.skuMarketPrice = skuMarketPrice;
        }

        public int getSkuSalePrice() {
            return skuSalePrice;
        }

        public void setSkuSalePrice(int skuSalePrice) {
            this.skuSalePrice = skuSalePrice;
        }

        public boolean isNewStatus() {
            return newStatus;
        }

        public void setNewStatus(boolean newStatus) {
            this.newStatus = newStatus;
        }

        public boolean isRecommendStatus() {
            return recommendStatus;
        }

        public void setRecommendStatus(boolean recommendStatus) {
            this.recommendStatus = recommendStatus;
        }
    }
}
