/*
 * Declares a row adapter for NowGoodsListModel items whose convert sets nothing, so every row
 * shows only what its layout inflates.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppingokhttplibrary.model.NowGoodsListModel;

public class SeckillVerticalLinearManagerShoppingAdapter extends BaseQuickAdapter<NowGoodsListModel, BaseViewHolder> {
    public SeckillVerticalLinearManagerShoppingAdapter() {
        super(R.layout.seckill_vertical_linearmanager_shopping_fragment);
    }

    @Override
    protected void convert(BaseViewHolder helper, NowGoodsListModel item) {

    }
}
