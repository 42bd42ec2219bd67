/*
 * Renders one order-discount row for each ActivityOrderUsableModel, with the row chosen by its
 * type code: 1 full reduction, 2 coupon, 3 gift, 4 standalone discount. Each known type writes its
 * title and getMeetReduce() into discountsPrice and sets selectedName. Types 2 and 3 show the more
 * icon and register it for the adapter's child-click listener.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityOrderUsableModel;

public class OrderPriceDetailsAdapter extends BaseQuickAdapter<ActivityOrderUsableModel, BaseViewHolder> {
    public OrderPriceDetailsAdapter() {
        super(R.layout.activity_order_price_details_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityOrderUsableModel item) {
        IconFontTextview more = helper.getView(R.id.discountmoreIconTextView);
        RelativeLayout bg = helper.getView(R.id.bgRelat);
        bg.setVisibility(View.VISIBLE);
        switch (item.getType()) {

            case 1://满减
                helper.setText(R.id.discountTitle, "满减");
                helper.setText(R.id.discountsPrice, item.getMeetReduce());
                // Types 1 and 4 make the icon INVISIBLE rather than GONE, so it still takes up its
                // space and the row keeps the same layout as types 2 and 3.
                more.setVisibility(View.INVISIBLE);
                helper.setText(R.id.selectedName, "");
                break;
            case 2://优惠券
                helper.setText(R.id.discountTitle, "优惠券");
                helper.setText(R.id.discountsPrice, item.getMeetReduce());
                more.setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.discountmoreIconTextView);
                // Only the coupon type reflects selection: the label reads 已选 when isSelected() is
                // true and is blank otherwise, so a recycled row never keeps an old mark.
                helper.setText(R.id.selectedName, "");
                if (item.isSelected()) {
                    helper.setText(R.id.selectedName, "已选");
                } else {
                    helper.setText(R.id.selectedName, "");
                }
                break;

            case 3://赠品
                helper.setText(R.id.discountTitle, "赠品");
                helper.setText(R.id.discountsPrice, item.getMeetReduce());
                more.setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.discountmoreIconTextView);
                // Gift rows show the more icon but never the selected label, whatever isSelected()
                // returns.
                helper.setText(R.id.selectedName, "");
                break;
            case 4://独立优惠
                helper.setText(R.id.discountTitle, "独立优惠");
                helper.setText(R.id.discountsPrice, item.getMeetReduce());
                more.setVisibility(View.INVISIBLE);
                helper.setText(R.id.selectedName, "");
                break;
            // Any other type hides bgRelat. It is made visible again before the switch for every row.
            default:
                bg.setVisibility(View.GONE);
        }
    }
}
