/*
 * Holds one product summary with its SKU pricing as a Serializable bean. Every field is a String,
 * boolean or int, so an instance serializes without involving any other class. Prices are whole
 * numbers of the smallest currency unit, so stored values carry no floating-point rounding.
 */
package com.pelredor.adnroid.infomationhttplibrary.model;

import java.io.Serializable;

public class GoodsInfo implements Serializable {
    private String commodityId;//商品id
    private String categoryId;//品类id
    private String shopId;//店铺id
    private String shopCategoryId;//店铺分类id
    private String title;//商品主标题
    private String coverImage;//商品主图
    /**
     * recommendStatus starts false, so a GoodsInfo that was never given a value reads as not
     * recommended.
     */
    private boolean recommendStatus;//是否为推荐商品
    private int sale;//销量
    /**
     * The price is an int in fen, so 1999 means 19.99 yuan. Convert it with salePrice / 100.0,
     * because salePrice / 100 is integer division and yields 19. The largest int, 2147483647, caps
     * a single price near 21.47 million yuan.
     */
    private int salePrice;//标准售价  单位:分
    private String skuName;//SKU名称
    private int skuMarketPrice;//市场售价  单位:分
    /**
     * Separate from salePrice: nothing here derives one from the other, so the product-level and
     * SKU-level prices can differ.
     */
    private int skuSalePrice;//标准售价  单位:分


    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopCategoryId(String shopCategoryId) {
        this.shopCategoryId = shopCategoryId;
    }

    public String getShopCategoryId() {
        return shopCategoryId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setRecommendStatus(boolean recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public boolean getRecommendStatus() {
        return recommendStatus;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public int getSale() {
        return sale;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuMarketPrice(int skuMarketPrice) {
        this.skuMarketPrice = skuMarketPrice;
    }

    public int getSkuMarketPrice() {
        return skuMarketPrice;
    }

    public void setSkuSalePrice(int skuSalePrice) {
        this.skuSalePrice = skuSalePrice;
    }

    public int getSkuSalePrice() {
        return skuSalePrice;
    }
}
