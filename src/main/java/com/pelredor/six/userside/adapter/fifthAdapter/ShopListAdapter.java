/*
 * Fills merchant list rows with logo, name, average score and address, and reports taps on the
 * service_details view through the item-child click listener. A missing score shows "评分：--"
 * instead of a number.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.MerchantQueryModel;

import java.text.DecimalFormat;

public class ShopListAdapter extends BaseQuickAdapter<MerchantQueryModel.RecordsBean, BaseViewHolder> {

    public ShopListAdapter() {
        super(R.layout.collect_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantQueryModel.RecordsBean item) {


        helper.addOnClickListener(R.id.service_details);
        ImageView imageView = (ImageView) helper.getView(R.id.image_type);
        // The bg_cws mipmap is passed as the placeholder image for this load.
        ImageLoader.loadImage(mContext, item.getMerchantLogo(), imageView, R.mipmap.bg_cws);

        helper.setText(R.id.discount_titile, item.getMerchantName());
        if (item.getAverageScore() != null) {
            // The "######0.0" pattern always prints one decimal and at least one integer digit, so
            // 4 shows as "4.0" and 4.36 as "4.4".
            helper.setText(R.id.price, "评分：" + new DecimalFormat("######0.0").format(item.getAverageScore()) + "分");
        } else {
            helper.setText(R.id.price, "评分：--");
        }


        // String concatenation turns the address value into text before it is set.
        helper.setText(R.id.context, "" + item.getMerchantAddress());
    }


}
