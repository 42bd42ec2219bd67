/*
 * Binds strings to goods_second_classfy_item rows. convert only registers class_title for child
 * clicks and does not write the string into the row.
 */
package com.pelredor.six.userside.adapter.merchant;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;

public class GoodsSecondClassfyAdapter extends BaseQuickAdapter<String,BaseViewHolder> {



    public GoodsSecondClassfyAdapter() {
        super(R.layout.goods_second_classfy_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.class_title);
    }




}
