/*
 * Carries one string, id; with SKUs 101 and 102 it would hold "101,102".
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 购物车商品参加的活动（多个skuId以逗号分隔）
 */
public class ActivityListParam {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
