/*
 * Wraps a list of CommentShopModel reviews; the list is null until set and is returned by
 * reference.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.util.List;

/**
 * 商品评价（带回复）
 */
public class LoadScoreBackModel {
    private List<CommentShopModel> list;

    public List<CommentShopModel> getList() {
        return list;
    }

    public void setList(List<CommentShopModel> list) {
        this.list = list;
    }
}
