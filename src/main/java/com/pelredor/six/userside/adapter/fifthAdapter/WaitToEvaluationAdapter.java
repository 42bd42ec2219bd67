/*
 * Lists a user's orders on the evaluation and after-sale screen. Each row parses the record's JSON
 * extension into a bean model for the shop name and goods list, then shows the total price. Pay
 * and order status choose the status text and the labels of the left and right buttons. A nested
 * vertical list is filled with the order's goods. The shop-entry view opens the merchant screen
 * directly, while both buttons are forwarded as child clicks to the host.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.app.FragmentManager;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.merchant.MainMerchantActivity;
import com.pelredor.six.userside.model.WfProcessDetailsExtensionBeanModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.utils.TextViewUtils;

public class WaitToEvaluationAdapter extends BaseQuickAdapter<WfProcessListModel.RecordsBean, BaseViewHolder> {
    WaitToEvaluationItemAdapter nAdapter;
    private FragmentManager fragmentManager;
    public WaitToEvaluationAdapter() {
        super(R.layout.wait_to_evaluation_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, final WfProcessListModel.RecordsBean item) {
        LinearLayoutManager nLayoutManager = new LinearLayoutManager(mContext);
        nLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // The click listener captures the final item, so the merchant id always belongs to the
        // record bound at that moment. The id is sent as a string by concatenating it with "".
        helper.getView(R.id.jrdp).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MainMerchantActivity.class);
                        intent.putExtra("merchantId", "" + item.getMerchantId());
                        mContext.startActivity(intent);
                    }
                });

        TextView button_left = helper.getView(R.id.button_left);
        TextView button_right = helper.getView(R.id.button_right);
        WfProcessDetailsExtensionBeanModel beanModel = new Gson().fromJson(item.getProcessExtension(), WfProcessDetailsExtensionBeanModel.class);
        // The shop name falls back to "--" when parsing yields no model.
        helper.setText(R.id.home_name, beanModel != null ? beanModel.getShopName() : "--");
        // Current, express and night amounts are added before dividing by 100.0, so 1000 + 500 + 0
        // gives 15.0 before formatting.
        helper.setText(R.id.all_money, "总价：¥" + TextViewUtils.textViewformatting((item.getCurrentAmount() + item.getExpressAmount() + item.getNightAmount()) / 100.0));

        // For paid orders, order status chooses the labels: 3 offers return and review, 4 and 5
        // show ended, 0 shows cancelled, and any other value offers return with details. Unpaid
        // orders show only details when cancelled, and otherwise offer cancel and pay.
        if (item.getPayStatus() == 1) {
            if (item.getOrderStatus() == 3) {
                button_right.setVisibility(View.VISIBLE);
                button_left.setVisibility(View.VISIBLE);
                button_left.setText("申请退货");
                button_right.setText("去评价");
                helper.setText(R.id.jiaoyi_state, "交易进行中");
            } else if (item.getOrderStatus() == 4) {
                button_right.setVisibility(View.VISIBLE);
                button_left.setVisibility(View.GONE);
                button_right.setText("查看详情");
                helper.setText(R.id.jiaoyi_state, "交易结束");
            } else if (item.getOrderStatus() == 0) {
                button_right.setVisibility(View.VISIBLE);
                button_left.setVisibility(View.GONE);
                button_right.setText("查看详情");
                helper.setText(R.id.jiaoyi_state, "交易已取消");
            } else if (item.getOrderStatus() == 5) {
                button_right.setVisibility(View.VISIBLE);
                button_left.setVisibility(View.GONE);
                button_right.setText("查看详情");
                helper.setText(R.id.jiaoyi_state, "交易结束");
            } else {
                button_right.setVisibility(View.VISIBLE);
                button_left.setVisibility(View.VISIBLE);
                button_left.setText("申请退货");
                button_right.setText("查看详情");
                helper.setText(R.id.jiaoyi_state, "交易进行中");
            }
        } else {
            if (item.getOrderStatus() == 0) {
                button_right.setVisibility(View.VISIBLE);
                button_left.setVisibility(View.GONE);
                button_right.setText("查看详情");
                helper.setText(R.id.jiaoyi_state, "交易已取消");
            } else {
                button_right.setVisibility(View.VISIBLE);
                button_left.setVisibility(View.VISIBLE);
                button_left.setText("取消");
                helper.setText(R.id.jiaoyi_state, "交易进行中");
                button_right.setText("去支付");
            }
        }
        // The same two view ids carry different labels depending on status. A handler keyed on the
        // id alone therefore sees different actions arriving under one id.
        helper.addOnClickListener(R.id.button_right);
        helper.addOnClickListener(R.id.button_left);
        // A fresh inner adapter per bind keeps a previous record's goods off a recycled row.
        nAdapter = new WaitToEvaluationItemAdapter();
        recyclerView.setLayoutManager(nLayoutManager);
        recyclerView.setAdapter(nAdapter);
        nAdapter.setNewData(beanModel.getItemGoods());


    }
}
