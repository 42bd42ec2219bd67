package com.pelredor.six.userside.adapter.firstAdaper;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;

/**
 * Service rows of a shop: cover, name, price and service content. A tap on a row reaches the
 * child click listener.
 */
public class ShopSeviceAdapter extends BaseQuickAdapter<LoadGoodsByClassifyModel.RecordsBean, BaseViewHolder> {

    public ShopSeviceAdapter() {
        super(R.layout.collect_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoadGoodsByClassifyModel.RecordsBean item) {
        helper.addOnClickListener(R.id.service_details);
        ImageView imageView = helper.getView(R.id.image_type);
        ImageLoader.loadImage(mContext, item.getCoverImg(), imageView, R.mipmap.bg_cws);
        helper.setText(R.id.discount_titile, item.getName());
        helper.setText(R.id.price, "¥" + item.getPrice());
        helper.setText(R.id.context, "服务内容:" + (item.getShareContent() == null ? "" : item.getShareContent()));
        // "0.00" (or no value) means there is no original price to show.
        if (item.getPrice1() == null || item.getPrice1().equals("0.00")) {
            helper.setText(R.id.price1, "");
        } else {
            helper.setText(R.id.price1, item.getPrice1());
        }
    }
}
