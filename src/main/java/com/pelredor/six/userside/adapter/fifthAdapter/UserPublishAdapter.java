/*
 * Renders a user's published service requests. Each row parses the record's JSON extension into a
 * details model, then fills in the publish time, budget, service time, content, a status label, a
 * cancel-or-pay action and a select-provider button. It also builds a nested three-column image
 * grid for the row. Row child clicks (select provider, cancel, details) go to the host's listener.
 * Taps on a grid image open the picture viewer with that row's image list and the tapped index.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.thirdActivity.PicViewerDetailsActivity;
import com.pelredor.six.userside.model.WfProcessDetailsExtensionModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.utils.DateUtils;
import com.pelredor.six.userside.utils.TextViewUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class UserPublishAdapter extends BaseQuickAdapter<WfProcessListModel.RecordsBean, BaseViewHolder> {
    UserPublishItemAdapter mAdapter;
    public UserPublishAdapter() {
        super(R.layout.wodefabu_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WfProcessListModel.RecordsBean item) {
        helper.addOnClickListener(R.id.select_service);
        helper.addOnClickListener(R.id.cancel);
        helper.addOnClickListener(R.id.service_details);
        TextView cancel = helper.getView(R.id.cancel);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        RelativeLayout relat = helper.getView(R.id.relat);
        TextView select_service = helper.getView(R.id.select_service);
        helper.setText(R.id.fb_time, "发布时间：" + item.getCreateTime());
        // The extension arrives as a JSON string, and every detail shown below is read from the
        // parsed model. The budget is divided by 100.0 before formatting, so 12345 becomes 123.45.
        WfProcessDetailsExtensionModel detailsExtensionModel = new Gson().fromJson(item.getProcessExtension(), WfProcessDetailsExtensionModel.class);
        helper.setText(R.id.ys_money, "预算：" + TextViewUtils.textViewformatting(detailsExtensionModel.getBudgetAmount() / 100.0) + "元");
        helper.setText(R.id.fw_time, "服务时间：" + DateUtils.stampToDate(detailsExtensionModel.getServicingTime()));
        helper.setText(R.id.title_textview, detailsExtensionModel.getContent());
        // A recycled row may still have these views hidden by the cancelled branch, so both are
        // made visible again before the status checks run.
        select_service.setVisibility(View.VISIBLE);
        helper.getView(R.id.yxq_time).setVisibility(View.VISIBLE);
        // Order status is checked before audit status, so a cancelled (0) or completed (4) order
        // shows that label whatever its audit value. Otherwise audit status 0, 1 or 2 picks one of
        // three labels, and any other value shows "--".
        if (item.getOrderStatus() == 0) {
            helper.setText(R.id.type, "已取消");
            select_service.setVisibility(View.GONE);
            helper.getView(R.id.yxq_time).setVisibility(View.GONE);
        } else if (item.getOrderStatus() == 4) {
            helper.setText(R.id.type, "已完成");
        } else if (detailsExtensionModel.getAuditStatus() == 0) {
            helper.setText(R.id.type, "等待审核员审核");
        } else if (detailsExtensionModel.getAuditStatus() == 1) {
            helper.setText(R.id.type, "需要审核员");
        } else if (detailsExtensionModel.getAuditStatus() == 2) {
            helper.setText(R.id.type, "不需要审核员");
        } else {
            helper.setText(R.id.type, "--");
        }
        helper.setText(R.id.fw_type, detailsExtensionModel.getServiceName() + "");
        helper.setText(R.id.yxq_time, "有效期：" + detailsExtensionModel.getExpireTime() + "分钟");
        // For a cancelled order, the cancel view turns into a "支付" button only when a worker is
        // assigned and pay status is -1. Statuses 4 and 5 hide it but keep its space, and process
        // status 4 or above removes it. Every other case shows "取消".
        if (item.getOrderStatus() == 0) {
            if (item.getWorkerId() != null) {
                if (item.getPayStatus() == -1) {
                    cancel.setVisibility(View.VISIBLE);
                    cancel.setText("支付");
                } else {
                    cancel.setVisibility(View.INVISIBLE);
                }
            } else {
                cancel.setVisibility(View.INVISIBLE);
            }

        } else if (item.getOrderStatus() == 4) {
            cancel.setVisibility(View.INVISIBLE);
        } else if (item.getOrderStatus() == 5) {
            cancel.setVisibility(View.INVISIBLE);
        } else if (item.getProcessStatus() >= 4) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setText("取消");
            cancel.setVisibility(View.VISIBLE);
        }
        // The red "选择服务商" prompt can only appear when order status is at most 2 but not 0, and
        // process status is at most 1. Every other combination gets the grey already-selected
        // style.
        if(item.getOrderStatus()<=2 && item.getOrderStatus()!=0){
            if(item.getProcessStatus()>1){
                select_service.setText("已选服务商");
                select_service.setTextColor(ContextCompat.getColor(mContext,R.color.gray));
                select_service.setBackground(ContextCompat.getDrawable(mContext,R.drawable.discount_gray_empty_botton));
            }else{
                select_service.setText("选择服务商");
                select_service.setTextColor(ContextCompat.getColor(mContext,R.color.red));
                select_service.setBackground(ContextCompat.getDrawable(mContext,R.drawable.discount_red_empty_botton));
            }
        }else{
            select_service.setText("已选服务商");
            select_service.setTextColor(ContextCompat.getColor(mContext,R.color.gray));
            select_service.setBackground(ContextCompat.getDrawable(mContext,R.drawable.discount_gray_empty_botton));
        }


        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // never keeps images from the record it showed before. With no images the grid stays
        // empty.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAdapter = new UserPublishItemAdapter();
        recyclerView.setAdapter(mAdapter);
        if (detailsExtensionModel.getImages() != null) {
            // Images come as one comma-separated string, so "a.jpg,b.jpg" fills two grid cells.
            List<String> strings = Arrays.asList(detailsExtensionModel.getImages().split(","));
            mAdapter.setNewData(strings);
        }

        // The listener reads the clicked adapter's own data, so the viewer receives exactly this
        // row's list along with the tapped position.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, PicViewerDetailsActivity.class);
                intent.putExtra("urlsData", (Serializable) adapter.getData());
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });


    }
}
