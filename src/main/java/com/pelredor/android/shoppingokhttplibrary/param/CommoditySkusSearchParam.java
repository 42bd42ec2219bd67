/*
 * Collects filters and paging for a SKU search: keyword, shop, foreground category, city, publish
 * and verify state, a sort field, page and page size. Every field may be left null, and nothing
 * here validates or combines them.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 商品SKU搜索
 */
public class CommoditySkusSearchParam {
    private String keyword;//关键字
    private String shopId;
    private String foregroundCategoryId;
    private String cityCode;//所在地
    /**
     * publishStatus is a Boolean rather than a boolean, so null, true and false are three distinct
     * states.
     */
    private Boolean publishStatus;
    /**
     * verifyStatus is free text, and the class puts no limit on its values.
     */
    private String verifyStatus;
    private String descs;//降序字段
    /**
     * current is a String while size is an Integer, so a page number is given as text, for example
     * "1".
     */
    private String current;
    private Integer size;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getForegroundCategoryId() {
        return foregroundCategoryId;
    }

    public void setForegroundCategoryId(String foregroundCategoryId) {
        this.foregroundCategoryId = foregroundCategoryId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public Boolean getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(Boolean publishStatus) {
        this.publishStatus = publishStatus;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public String getDescs() {
        return descs;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }
}
