/*
 * Binds each after-sale record to a refund card with the shop name, a status label, a delivery fee
 * and the refunded goods. A record with an empty orderCommodityId is shown as a whole-order
 * refund, with its goods in a nested RecyclerView; otherwise it is a single-commodity refund shown
 * in refundRelativeLayout. The delivery fee is the amount minus the commodity price total, and the
 * details button opens RefundShopOrderDetailsActivity with that fee, the record and an id extra.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.informationlibrary.utils.Utils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.activity.RefundShopOrderDetailsActivity;
import com.pelredor.android.shoppingokhttplibrary.model.AfterSaleListModel;

public class RefundShopOrderListAdapter extends BaseQuickAdapter<AfterSaleListModel.RecordsBean, BaseViewHolder> {
    public RefundShopOrderListAdapter() {
        super(R.layout.refund_shop_order_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleListModel.RecordsBean item) {

        Button detailsButton = helper.getView(R.id.detailsButton);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        RelativeLayout refundLayout = helper.getView(R.id.refundRelativeLayout);
        TextView freightAmountTextView = helper.getView(R.id.freightAmountTextView);
        helper.setText(R.id.shopName,item.getShopName());
        TextView refundType = helper.getView(R.id.refundType);
        // status is checked before auditStatus: 2 reads 已通过 and 0 reads 已撤回 whatever the audit
        // state. Otherwise auditStatus 1 reads 审核中, 3 reads 已驳回, and any other value also reads
        // 已通过.
        if (item.getStatus()==2) {
            refundType.setText("已通过");
        } else if (item.getStatus()==0) {
            refundType.setText("已撤回");
        }else if (item.getAuditStatus()==1) {
                refundType.setText("审核中");
            } else if (item.getAuditStatus()==3) {
                refundType.setText("已驳回");
            }else {
                 refundType.setText("已通过");
            }
        if(TextUtils.isEmpty(item.getOrderCommodityId())){
            // Sums the commodity prices into an int. For example, amount 3500 with prices 1000 and
            // 2000 leaves 500, shown as 配送费:5.0; a zero or negative difference hides the fee.
            int a=0;
            for (int i = 0; i <item.getOrderCommodities().size() ; i++) {
                a+=item.getOrderCommodities().get(i).getCommodityPrice();
            }
            if(item.getAmount()-a<=0){
                freightAmountTextView.setVisibility(View.GONE);
            }else {
                freightAmountTextView.setVisibility(View.VISIBLE);
                freightAmountTextView.setText("配送费:"+Double.valueOf((item.getAmount()-a))/100);
            }
            recyclerView.setVisibility(View.VISIBLE);
            refundLayout.setVisibility(View.GONE);
            // A new item adapter and layout manager are created on every bind, so the nested list
            // shows this record's goods even in a recycled row.
            RefundShopOrderListItemAdapter refundDetailsTitleAdapter = new RefundShopOrderListItemAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(refundDetailsTitleAdapter);
            refundDetailsTitleAdapter.setNewData(item.getOrderCommodities());
        }else {
            // Single-commodity case: the fee is the amount minus that commodity's price, so 2300
            // minus 2000 shows 配送费:3.0.
            if(item.getAmount()-item.getCommodityPrice()<=0){
                freightAmountTextView.setVisibility(View.GONE);
            }else {
                freightAmountTextView.setVisibility(View.VISIBLE);
                freightAmountTextView.setText("配送费:"+Double.valueOf((item.getAmount()-item.getCommodityPrice()))/100);
            }
            recyclerView.setVisibility(View.GONE);
            refundLayout.setVisibility(View.VISIBLE);
            ImageView imageView = helper.getView(R.id.shoppingImageViewItem);
            helper.setText(R.id.commodityName, item.getCommodityName());
            Glide.with(mContext).load(Utils.resizeImage_600(item.getCommodityCoverImage())).into(imageView);
            helper.setText(R.id.specificationTextView, item.getCommoditySkuName());
            // The refund line shows the full amount, fee included, divided by 100.
            helper.setText(R.id.priceTextView, "退款: ¥" + Double.valueOf(item.getAmount()) / 100);
        }
        detailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recomputes the same sum at click time. The freightAmount extra is the raw
                // difference, not divided by 100 and possibly zero or negative. The id goes under
                // refundShopId here and under refundId below.
                if(TextUtils.isEmpty(item.getOrderCommodityId())){
                    int a=0;
                    for (int i = 0; i <item.getOrderCommodities().size() ; i++) {
                        a+=item.getOrderCommodities().get(i).getCommodityPrice();
                    }
                    Intent intent = new Intent(mContext, RefundShopOrderDetailsActivity.class);
                    intent.putExtra("refundShopId", item.getShopOrderId());
                    intent.putExtra("freightAmount",item.getAmount()-a);
                    intent.putExtra("recordsBean",item);
                    mContext.startActivity(intent);
                }else {
                    //单个商品
                    Intent intent = new Intent(mContext, RefundShopOrderDetailsActivity.class);
                    intent.putExtra("refundId", item.getOrderCommodityId());
                    intent.putExtra("freightAmount",item.getAmount()-item.getCommodityPrice());
                    intent.putExtra("recordsBean",item);
                    mContext.startActivity(intent);
                }

            }
        });
    }
}
