/*
 * Binds the commodities of one shop order into wait-to-pay rows: cover image, name, SKU name, paid
 * amount and item count. When a value is missing, each text field falls back to an empty string
 * and the image view is cleared. Weighed goods also show a marker and a help icon; tapping the
 * icon opens a single-button CommonDialog about the weighing rules.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.view.CommonDialog;
import com.pelredor.android.shoppingokhttplibrary.model.OrderDetailsModel;

public class WaitToPayOrderAdapter extends BaseQuickAdapter<OrderDetailsModel.ShopOrdersBean.CommoditiesBean, BaseViewHolder> {


    public WaitToPayOrderAdapter() {
        super(R.layout.wait_to_pay_order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsModel.ShopOrdersBean.CommoditiesBean m) {

        ImageView commodity_cover_image = helper.getView(R.id.commodity_cover_image);
        TextView commodity_name = helper.getView(R.id.commodity_name);
        TextView commodity_subtitle = helper.getView(R.id.commodity_subtitle);
        TextView commodity_amount = helper.getView(R.id.commodity_amount);
        TextView count = helper.getView(R.id.count);

        if (!TextUtils.isEmpty(m.getCommodityCoverImage())) {
            Glide.with(mContext).load(m.getCommodityCoverImage()).into(commodity_cover_image);
        } else {
            // A null model still goes through Glide, which cancels any earlier request on this
            // recycled view instead of leaving its old image in place.
            Glide.with(mContext).load((String) null).into(commodity_cover_image);
        }
        if (!TextUtils.isEmpty(m.getCommodityName())) {
            commodity_name.setText(m.getCommodityName());
        } else {
            commodity_name.setText("");
        }

        if (!TextUtils.isEmpty(m.getCommoditySkuName())) {
            commodity_subtitle.setText(m.getCommoditySkuName());
        } else {
            commodity_subtitle.setText("");
        }

        // Amounts are in hundredths, so 250 shows "¥ 2.5", while zero takes the fixed "¥ 0.00"
        // text.
        if (m.getPayAmount() != 0) {
            commodity_amount.setText("¥ " + (m.getPayAmount() / 100.00));

        } else {
            commodity_amount.setText("¥ 0.00");
        }
        count.setText(m.getCommodityCount() + " 件");

        // Zero means the item is not weighed. INVISIBLE keeps the space of the marker and icon, so
        // the row keeps the same layout whichever branch runs.
        if (m.getIsWeightGoods() == 0) {
            helper.getView(R.id.isWeigh).setVisibility(View.INVISIBLE);
            helper.getView(R.id.issueImageview).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.isWeigh).setVisibility(View.VISIBLE);
            helper.getView(R.id.issueImageview).setVisibility(View.VISIBLE);
            helper.getView(R.id.issueImageview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final CommonDialog dialog = new CommonDialog(mContext);
                    dialog.setTitle("称重规则").setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            // Both bottom callbacks only dismiss the dialog; it offers nothing
                            // beyond its title and closing.
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {
                            dialog.dismiss();
                        }
                    }).show();
                }
            });
        }


    }
}
