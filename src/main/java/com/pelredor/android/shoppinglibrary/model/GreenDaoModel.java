package com.pelredor.android.shoppinglibrary.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GreenDaoModel implements MultiItemEntity {
    private Integer type;
    @Override
    public int getItemType() {
        // Falls back to 0 while type is null instead of unboxing it.
        return type == null ? 0 : type;
    }

}
