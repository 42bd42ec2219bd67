/*
 * Request parameters for a goods SKU list: the app id, a search keyword and the paging values.
 */
package com.pelredor.adnroid.infomationhttplibrary.param;

/**
 * 商品SKU列表
 */
public class GoodsParams {
    private String appId;
    private String keyword;
    /**
     * current and size are ints, so both go out as 0 unless set, and the keyword stays null unless
     * set.
     */
    private int current;
    private int size;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
