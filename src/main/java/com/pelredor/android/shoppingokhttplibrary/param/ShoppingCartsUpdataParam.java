/*
 * Holds one new cart quantity as a String, for example "3"; nothing checks its format.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 修改购物车数量
 */
public class ShoppingCartsUpdataParam {
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
