/*
 * Binds product records from a classification query to cells: cover image, name, the price after a
 * ¥ sign, and a second price shown only when it is set. start_shop_details is registered for child
 * clicks.
 */
package com.pelredor.six.userside.adapter.fourthAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;

public class NewProductAdapter extends BaseQuickAdapter<LoadGoodsByClassifyModel.RecordsBean, BaseViewHolder> {
    public NewProductAdapter() {
        super(R.layout.new_product_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, LoadGoodsByClassifyModel.RecordsBean datas) {
        helper.addOnClickListener(R.id.start_shop_details);
        ImageView imageView = helper.getView(R.id.product_image);
        ImageLoader.loadImage(mContext, datas.getCoverImg(), imageView, R.mipmap.bg_cws);
        helper.setText(R.id.product_name, datas.getName());
        // getPrice is shown as it comes, with no division by 100 as in MerchantGoodsAdapter.
        helper.setText(R.id.product_price, "¥" + datas.getPrice());
        // A missing second price, or "0.00" (the server always sends two decimals), blanks the field.
        if (datas.getPrice1() == null || datas.getPrice1().equals("0.00")) {
            // Setting "" rather than skipping the call clears a value left by a recycled cell.
            helper.setText(R.id.price1, "");
        } else {
            helper.setText(R.id.price1, datas.getPrice1());
        }
    }
}
