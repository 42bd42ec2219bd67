/*
 * Renders one goods line of a whole-order refund inside the nested list set up by
 * RefundShopOrderListAdapter: the cover image through Glide, the name, the SKU name, the refund
 * amount and the count.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppingokhttplibrary.model.AfterSaleListModel;

public class RefundShopOrderListItemAdapter extends BaseQuickAdapter<AfterSaleListModel.RecordsBean.OrderCommoditiesBean, BaseViewHolder> {
    public RefundShopOrderListItemAdapter() {
        super(R.layout.refund_shop_order_item_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleListModel.RecordsBean.OrderCommoditiesBean item) {

        //商品名字
        ImageView imageView = helper.getView(R.id.shoppingImageViewItem);
        helper.setText(R.id.commodityName, item.getCommodityName());
        Glide.with(mContext).load(Utils.resizeImage_600(item.getCommodityCoverImage())).into(imageView);
        helper.setText(R.id.specificationTextView, item.getCommoditySkuName());
        // commodityAmount is divided by 100 for display, so 1999 shows 退款: ¥19.99. The count gets
        // a 件 suffix, so 2 shows 2件.
        helper.setText(R.id.priceTextView, "退款: ¥" + Double.valueOf(item.getCommodityAmount()) / 100);
        helper.setText(R.id.count,item.getCommodityCount()+"件");

    }
}
