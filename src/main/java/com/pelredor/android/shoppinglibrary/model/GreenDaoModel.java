package com.pelredor.android.shoppinglibrary.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GreenDaoModel implements MultiItemEntity {
    private Integer type;
    @Override
    public int getItemType() {
        // Unboxes type, so this throws NullPointerException while type is null.
        return type;
    }

}
