/*
 * Shows each coupon of a commodity as one line of spend threshold and discount. The line sits
 * inside a VerticalSawtoothRelativeLayout whose count is set to 6 on every bind.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.view.VerticalSawtoothRelativeLayout;
import com.pelredor.android.shoppingokhttplibrary.model.CommodityDetailCouponsListModel;

public class DiscountAdapter extends BaseQuickAdapter<CommodityDetailCouponsListModel, BaseViewHolder> {
    public DiscountAdapter() {
        super(R.layout.get_discount_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommodityDetailCouponsListModel model) {
        VerticalSawtoothRelativeLayout verticalSawtoothRelativeLayout= (VerticalSawtoothRelativeLayout) baseViewHolder.getView(R.id.verSawToothRelativeLayout);
        verticalSawtoothRelativeLayout.setCount(6);
        // Both values are hundredths, so limit "10000" and amount "1000" give 满100.0元 减 10.0元.
        baseViewHolder.setText(R.id.price_discount, "满" + (double) Double.valueOf(model.getLimitMin()) / 100 + "元" + " 减 " + (double) Double.valueOf(model.getAmount()) / 100 + "元");
    }
}
