/*
 * Fills each row of an order list from a WfProcessListModel record: creation time, category name,
 * a total price summed from four fee fields in cents, a remark, and one action button whose label
 * and visibility come from the isType flag plus the order, pay and process status codes. Records
 * of type 2 show a start/end address panel parsed from the processExtension JSON. All other types
 * show a nested goods list, bound by a fresh ServiceWaitToEvaluationItemAdapter, parsed from the
 * same field into a different model. Taps on the action button go to whoever set this adapter's
 * item-child click listener. The detail button opens one of four detail screens chosen by order
 * status and type.
 */
package com.pelredor.six.userside.adapter.fifthAdapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.FwOrderDetailsActivity;
import com.pelredor.six.userside.activity.KsCityOrderDetailsActivity;
import com.pelredor.six.userside.activity.YwxhOrderDetailsActivity;
import com.pelredor.six.userside.activity.me.OrderDetailsActivity;
import com.pelredor.six.userside.model.WfProcessDetailsExtensionAddressModel;
import com.pelredor.six.userside.model.WfProcessDetailsExtensionBeanModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.utils.TextViewUtils;

public class ServiceWaitToEvaluationAdapter extends BaseQuickAdapter<WfProcessListModel.RecordsBean, BaseViewHolder> {
    /**
     * Replaced on every bind of a non-type-2 row, so it only refers to the inner adapter of the
     * most recently bound row.
     */
    ServiceWaitToEvaluationItemAdapter mAdapter;
    /**
     * Set once at construction and read on every bind to pick which rule set drives the action
     * button; it must be non-null because it is unboxed in the if tests.
     */
    Boolean isType;

    public ServiceWaitToEvaluationAdapter(Boolean isType) {
        super(R.layout.sevice_order_item);

        this.isType = isType;
    }

    @Override
    protected void convert(BaseViewHolder helper, WfProcessListModel.RecordsBean item) {

        // The "发布时间：" prefix is the publish-time label.
        helper.setText(R.id.home_name,"发布时间："+item.getCreateTime());
        TextView detail = (TextView) helper.getView(R.id.type3);//查看详情
        // The same view is labelled either cancel order or pay order depending on state, so the
        // child-click handler receives taps for both labels.
        helper.addOnClickListener(R.id.cancel);//取消订单
        TextView cancel = (TextView) helper.getView(R.id.cancel);//取消订单
        helper.setText(R.id.service_text,item.getTypeName());//分类名称

        Double onDoorAmount = item.getOnDoorAmount();//上门费（分）
        Double nightAmount = item.getNightAmount();//夜间费（分）
        Double expressAmount = item.getExpressAmount();//加急费（分）
        Double currentAmount = item.getCurrentAmount();//当前订单总价格
        // The four fees are summed in cents before any division; for example on-door 500, night 0,
        // express 200 and current 1800 give 2500, shown as the formatting of 25.0.
        Double price = onDoorAmount + nightAmount + expressAmount + currentAmount;//总价格
        // A zero or negative total hides both price views, but the text is still written below so
        // a recycled row is not left with the old amount.
        if (price <= 0) {
            helper.getView(R.id.money).setVisibility(View.GONE);
            helper.getView(R.id.money_pay).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.money).setVisibility(View.VISIBLE);
            helper.getView(R.id.money_pay).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.money_pay, "¥" + TextViewUtils.textViewformatting(price / 100.0));//支付金额

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        LinearLayout ptks_linearLayout = helper.getView(R.id.ptks_linearLayout);//普通跑腿
        // A new layout manager is set on every bind because the row view, and its RecyclerView, is
        // reused for other records.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        Gson gson = new Gson();

        // Only type 2 uses the address panel; every other type falls to the goods-list branch.
        if (item.getType() == 2) {


            // Gson returns null for null or empty JSON, which is why model is null-checked below.
            WfProcessDetailsExtensionAddressModel model = gson.fromJson(item.getProcessExtension(), WfProcessDetailsExtensionAddressModel.class);

            ptks_linearLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            // The getAddress() value must be non-null here; any App.addr text in it is removed
            // before display.
            helper.setText(R.id.start_address, item.getAddress().replace(App.addr, ""));//始发地址
            // With no parsed model the target address is blank; when a model exists its toAddress
            // must be non-null.
            helper.setText(R.id.end_address, model != null ? model.getToAddress().replace(App.addr, "") : "");//目标地址
            helper.setText(R.id.content, "备注：" + (model != null ? model.getContent() : "--"));//备注
            //1 取消订单
            if (isType) {
                cancel.setVisibility(View.GONE);
            } else {


                // Status 3, 4 and 5 mean finished awaiting review, finished and reviewed, and
                // cancelled, so no action is offered.
                if (item.getOrderStatus() == 3 ||
                        item.getOrderStatus() == 4 ||
                        item.getOrderStatus() == 5) {
                    cancel.setVisibility(View.GONE);//已完成待评论||已完成已评论||已取消
                } else if (item.getOrderStatus() == 0) {//待支付

                    // An unpaid order (status 0) with pay status -1 turns the button into "支付订单",
                    // the pay-order label; any other pay status hides it.
                    if (item.getPayStatus() == -1) {
                        cancel.setVisibility(View.VISIBLE);
                        cancel.setText(("支付订单"));
                    } else {
                        cancel.setVisibility(View.GONE);
                    }

                } else if (item.getProcessStatus() < 4) {
                    cancel.setText(("取消订单"));
                    cancel.setVisibility(View.VISIBLE);
                } else {
                    cancel.setVisibility(View.GONE);
                }
            }

        } else {

            // Under isType the button starts hidden, and only an unpaid order or types 5 and 4 can
            // reveal it; other types stay hidden and status 3 to 5 is not checked here.
            if (isType) {
                cancel.setVisibility(View.GONE);
                if (item.getOrderStatus() == 0) {


                    if (item.getPayStatus() == -1) {
                        cancel.setVisibility(View.VISIBLE);
                        cancel.setText(("支付订单"));
                    } else {
                        cancel.setVisibility(View.GONE);
                    }

                } else if (item.getType() == 5) {
                    // Type 5 can only be cancelled while process status is exactly 1.
                    if (item.getProcessStatus() == 1) {
                        cancel.setText(("取消订单"));
                        cancel.setVisibility(View.VISIBLE);
                    } else {
                        cancel.setVisibility(View.GONE);
                    }
                } else if (item.getType() == 4) {
                    // Type 4 can be cancelled while process status is 2 or lower.
                    if (item.getProcessStatus() <= 2) {
                        cancel.setText(("取消订单"));
                        cancel.setVisibility(View.VISIBLE);
                    } else {
                        cancel.setVisibility(View.GONE);
                    }
                }
            } else {

                //1 取消订单
                if (item.getOrderStatus() == 3 ||
                        item.getOrderStatus() == 4 ||
                        item.getOrderStatus() == 5) {
                    cancel.setVisibility(View.GONE);//已完成待评论||已完成已评论||已取消
                } else if (item.getOrderStatus() == 0) {//待支付

                    if (item.getPayStatus() == -1) {
                        cancel.setVisibility(View.VISIBLE);
                        cancel.setText(("支付订单"));
                    } else {
                        cancel.setVisibility(View.GONE);
                    }

                } else if (item.getType() == 5) {
                    if (item.getProcessStatus() == 1) {
                        cancel.setText(("取消订单"));
                        cancel.setVisibility(View.VISIBLE);
                    } else {
                        cancel.setVisibility(View.GONE);
                    }
                } else if (item.getProcessStatus() <= 2) {
                    cancel.setText(("取消订单"));
                    cancel.setVisibility(View.VISIBLE);
                } else {
                    cancel.setVisibility(View.GONE);
                }
            }

            ptks_linearLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The goods model comes from the same processExtension string as the type 2 address
            // model, parsed into a different class.
            WfProcessDetailsExtensionBeanModel model = gson.fromJson(item.getProcessExtension(), WfProcessDetailsExtensionBeanModel.class);
            mAdapter = new ServiceWaitToEvaluationItemAdapter();
            // The listener is empty, so child clicks inside the goods list are consumed without
            // any action.
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
            recyclerView.setAdapter(mAdapter);//item的适配器
            // When there is no parsed model or no goods list the new inner adapter is left empty.
            if (model != null && model.getItemGoods() != null) {
                mAdapter.setNewData(model.getItemGoods());//item的数据
            }
            String customBak = model != null ? model.getCustomBak() : null;//备注
            if (!TextUtils.isEmpty(customBak)) {
                helper.setText(R.id.content, "备注：" + customBak);//备注
            } else {
                helper.setText(R.id.content, "备注：--");//备注
            }
        }


        detail.setText(("查看详情"));
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 4 opens the generic details screen with the whole record as the "data"
                // extra; every other status picks a screen by type and passes only the record id
                // as "processId".
                if (item.getOrderStatus() == 4) {
                    Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                    intent.putExtra("data", item);
                    mContext.startActivity(intent);
                } else {
                    int type = item.getType();
                    if (type == 5) {
                        Intent intent = new Intent(mContext, YwxhOrderDetailsActivity.class);
                        intent.putExtra("processId", item.getId());
                        mContext.startActivity(intent);
                    } else if (type == 4) {
                        Intent intent = new Intent(mContext, FwOrderDetailsActivity.class);
                        intent.putExtra("processId", item.getId());
                        mContext.startActivity(intent);
                    } else {
                        // Every type other than 5 and 4, including type 2, opens this screen.
                        Intent intent = new Intent(mContext, KsCityOrderDetailsActivity.class);
                        intent.putExtra("processId", item.getId());
                        mContext.startActivity(intent);
                    }
                }
            }
        });


    }
}
