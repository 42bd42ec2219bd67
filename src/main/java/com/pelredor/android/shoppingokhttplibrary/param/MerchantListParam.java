/*
 * Holds a single search keyword string; null and empty strings are kept as given.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 店铺搜索
 */
public class MerchantListParam {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
