/*
 * Holds the commodity, SKU, category and shop ids that together pick out which coupons apply to
 * one product.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 商品详情可领优惠券
 */
public class CommodityDetailCouponsListParam {
    private String commodityId;
    private String skuId;
    private String categoryId;
    private String shopId;

    /**
     * The only constructor takes all four ids in the order commodity, SKU, category, shop, so
     * there is no no-argument constructor. Two swapped ids still compile because all four are
     * strings. The setters can still change any id afterwards.
     */
    public CommodityDetailCouponsListParam(String commodityId, String skuId, String categoryId, String shopId) {
        this.commodityId = commodityId;
        this.skuId = skuId;
        this.categoryId = categoryId;
        this.shopId = shopId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
