/*
 * Holds one size value as a String, for example "10", not as a number.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 热门搜索词
 */
public class ItemGoodsKeywordParam {
    private String size;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
