/*
 * Builds one checkout row per store from a CartModel. Each row holds a nested list of cart lines,
 * a capped discount figure, the total in cash or in points, a minimum-spend hint, and a remark
 * box. Binding also writes computed subtotals back into the CartModel, and a TextWatcher copies
 * the remark into it as the user types. Other code can therefore read the totals and remark
 * straight from the models after the rows are bound. The remark box keeps its current watcher in
 * its own tag so a recycled row can drop the old one.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.model.CartModel;
import com.pelredor.android.shoppingokhttplibrary.model.ShoppingCartsListModel;

public class ShopOrderAdapter extends BaseQuickAdapter<CartModel, BaseViewHolder> {
    /**
     * A value above zero switches every row to a points total and hides the minimum-spend hint.
     */
    public int integral;

    public ShopOrderAdapter(int integral) {
        super(R.layout.activity_shop_order_item);
        this.integral = integral;


    }

    ShoppingOrderItemListAdapter shoppingOrderItemListAdapter;

    @Override
    protected void convert(BaseViewHolder helper, CartModel item) {
        RecyclerView recyclerView = helper.getView(R.id.shopRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each bind creates a new nested adapter with a null first argument and the shared points
        // value.
        shoppingOrderItemListAdapter = new ShoppingOrderItemListAdapter(null, integral);
        recyclerView.setAdapter(shoppingOrderItemListAdapter);
        TextView salesTextView = helper.getView(R.id.salesTextView);

        helper.setText(R.id.name, item.getName());
        // The list is read without a null check here, and its first entry is read below, so each
        // store's list is expected to hold at least one line.
        helper.setText(R.id.numbeTextView, "共" + item.getShoppingCartsListModelList().size() + "件商品 小计：");
        double prices = 0;
        double subtotalPice = 0;
        double dissubtotalPice = 0;
        int integralPice = 0;
        // One pass gives the gross as the sum of price × count, plus three discount sums. Two
        // lines at 1500 × 2 and 2000 × 1 give a gross of 5000.
        for (int j = 0; j < item.getShoppingCartsListModelList().size(); j++) {
            prices = prices + (item.getShoppingCartsListModelList().get(j).getCommodityPrice() * item.getShoppingCartsListModelList().get(j).getCommodityCount());

            subtotalPice = subtotalPice + item.getShoppingCartsListModelList().get(j).getUsablePrice();
            dissubtotalPice = dissubtotalPice + item.getShoppingCartsListModelList().get(j).getDisusablePrice();
            integralPice = integralPice + item.getShoppingCartsListModelList().get(j).getIntegralPrice();
        }
        double seckillPrice;
        // The flash-sale discount uses only the first line: (last price − flash-sale price) ×
        // count. A last price of 3000, flash price of 2000 and count of 2 give 2000; a flash price
        // of 0 or less gives 0.
        if (item.getShoppingCartsListModelList().get(0).getSeckillPrice()>0){
             seckillPrice =(item.getShoppingCartsListModelList().get(0).getCommodityLastPrice()*item.getShoppingCartsListModelList().get(0).getCommodityCount())-(item.getShoppingCartsListModelList().get(0).getSeckillPrice()*item.getShoppingCartsListModelList().get(0).getCommodityCount());
        }else {
             seckillPrice = 0;
        }

        // The discount shown is capped at the gross. With prices 5000 and discountTotal 6000, it reads
        // "¥50.0".
        double discountTotal = subtotalPice+dissubtotalPice+integralPice+seckillPrice;
        if (discountTotal > prices) {
            helper.setText(R.id.disPriceTextView, "优惠金额 ：¥" + (prices / 100.00));

        } else {
            helper.setText(R.id.disPriceTextView, "优惠金额 ：¥" + (discountTotal / 100.00));

        }
        // These write-backs let later code read the store's subtotals from the model. The casts to
        // int drop any fractional part.
        item.setIntegralPice(integralPice);
        item.setSubtotalPice((int) subtotalPice);
        item.setDissubtotalPice((int) (dissubtotalPice));


        // In points mode the total reads "<points>积分" and no cash amount or hint is shown.
        if (integral > 0) {
            helper.setText(R.id.merchantAllPrice, integral + "积分");
            salesTextView.setVisibility(View.GONE);

        } else {

            // When the first line has a flash-sale price, the minimum-spend hint is always hidden.
            if (item.getShoppingCartsListModelList().get(0).getSeckillPrice() > 0) {//秒杀不参与促销活动
                salesTextView.setVisibility(View.GONE);
            } else {
                // The hint appears only when a minimum is set and it exceeds the gross. A minimum
                // of 10000 against a gross of 8000 reads "该店铺至少消费100.0元".
                if (item.getSalePrcie() > 0 && (item.getSalePrcie() > prices)) {
                    salesTextView.setText("该店铺至少消费" + (Double.valueOf(item.getSalePrcie()) / 100.00) + "元");
                    salesTextView.setVisibility(View.VISIBLE);
                } else {
                    salesTextView.setVisibility(View.GONE);
                }
            }

            // The cash total shown is the gross before discounts, divided by 100.00.
            helper.setText(R.id.merchantAllPrice, "¥" + (prices / 100.00));

        }


        shoppingOrderItemListAdapter.setNewData(item.getShoppingCartsListModelList());

        EditText leaveEditText = helper.getView(R.id.leaveEditText);
        // The previous watcher is removed before setText. Otherwise, when a view is recycled, the
        // new text would be written into the earlier row's CartModel through the old watcher.
        Object oldWatcher = leaveEditText.getTag(R.id.leaveEditText);
        if (oldWatcher instanceof TextWatcher) {
            leaveEditText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // A null remark becomes an empty field, so a recycled box never keeps the last store's
        // text.
        leaveEditText.setText(item.getLeave() == null ? "" : item.getLeave());
        TextWatcher leaveWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change is copied into the model at once, so the remark survives the row
                // scrolling away.
                item.setLeave(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        leaveEditText.addTextChangedListener(leaveWatcher);
        // The watcher is stored under the box's own id as tag key, so the next bind of this view
        // can find and remove it.
        leaveEditText.setTag(R.id.leaveEditText, leaveWatcher);


    }
}
