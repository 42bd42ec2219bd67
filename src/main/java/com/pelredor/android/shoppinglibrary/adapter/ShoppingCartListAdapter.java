/*
 * Binds each shop group of the shopping cart to a row that shows the group name, the count and
 * total price of its checked items, and a nested list of those items. Every bind builds a fresh
 * ShoppingCartItemListAdapter over the group's own item list, so the inner rows work on the same
 * model objects as the outer data. When the inner adapter reports a change, the row's totals are
 * recomputed from the model. The event is then passed on, with the group's position, to the
 * listener set through setOnNotifiChanged.
 */
package com.pelredor.android.shoppinglibrary.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.model.CartModel;
import com.pelredor.android.shoppinglibrary.view.CustomRoundAngleImageView;
import com.pelredor.android.shoppinglibrary.view.SwipeItemLayout;

public class ShoppingCartListAdapter extends BaseQuickAdapter<CartModel, BaseViewHolder> {
    /**
     * Holds only the inner adapter created by the most recent convert call, because each bind
     * replaces it.
     */
    ShoppingCartItemListAdapter shoppingCartItemListAdapter;

    public void setOnNotifiChanged(OnNotifiChanged onNotifiChanged) {
        this.onNotifiChanged = onNotifiChanged;
    }

    /**
     * Optional receiver of inner-row events. While it is null, inner changes only refresh this
     * row's totals.
     */
    private OnNotifiChanged onNotifiChanged;
    /**
     * Passed to each inner adapter when it is created, so a change to it affects only rows bound
     * afterwards.
     */
    boolean isRedact;

    public ShoppingCartListAdapter() {
        super(R.layout.shopping_cart_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CartModel item) {
        helper.setText(R.id.name, item.getName());
        IconFontTextview mIconLayout = (IconFontTextview) helper.getView(R.id.shoppingHead);
        TextView allCount = (TextView) helper.getView(R.id.allCount);
        TextView allPrice = (TextView) helper.getView(R.id.allPrice);
        // Prices are integer cents, and only checked items count, each adding unit price times
        // quantity. For example, checked items of 1250 × 2 and 300 × 1 give count 2 and price
        // 2800, which the division by 100 below shows as ¥28.0.
        int count = 0;
        int price = 0;
        for (int i = 0; i < item.getShoppingCartsListModelList().size(); i++) {
            if (item.getShoppingCartsListModelList().get(i).isClicked()) {
                count++;
                price += item.getShoppingCartsListModelList().get(i).getCommodityPrice() * item.getShoppingCartsListModelList().get(i).getCommodityCount();
            }
        }
        allCount.setText("共" + count + "件商品 合计：");
        allPrice.setText("¥" + Double.valueOf(price) / 100);

        CustomRoundAngleImageView stylistHead = (CustomRoundAngleImageView) helper.getView(R.id.stylist_head);
        RecyclerView cartRecyclerView = (RecyclerView) helper.getView(R.id.cartRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        cartRecyclerView.setLayoutManager(linearLayoutManager);
        // Row views are recycled together with their nested RecyclerView. The tag marks a view
        // that already has the swipe touch listener; without it, every rebind would add another
        // listener.
        if (cartRecyclerView.getTag(R.id.cartRecyclerView) == null) {
            cartRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
            cartRecyclerView.setTag(R.id.cartRecyclerView, Boolean.TRUE);
        }
        shoppingCartItemListAdapter = new ShoppingCartItemListAdapter(null, isRedact);
        cartRecyclerView.setAdapter(shoppingCartItemListAdapter);
        shoppingCartItemListAdapter.setNewData(item.getShoppingCartsListModelList());
        // The callback captures this row's TextViews and model item, so it updates the totals in
        // place without rebinding the outer row.
        shoppingCartItemListAdapter.setOnNotifiChanged(new ShoppingCartItemListAdapter.OnNotifiChanged() {
            @Override
            public void onChanged(int i, View view) {
                // position of this shop group in the cart list
                int position = 0;
                // Finds this group in the outer data using equals. The position ends as the last
                // matching index, or stays 0 if the group is no longer present. Whichever view was
                // clicked, the totals are recomputed the same way from the current checked state.
                for (int j = 0; j < getData().size(); j++) {
                    if (getData().get(j).equals(item)) {
                        if (view.getId() == R.id.roundeIconItem) {
                            int count = 0;
                            int price = 0;
                            for (int k = 0; k < getData().get(j).getShoppingCartsListModelList().size(); k++) {
                                if (getData().get(j).getShoppingCartsListModelList().get(k).isClicked()) {
                                    count++;
                                    price += getData().get(j).getShoppingCartsListModelList().get(k).getCommodityPrice()
                                            * getData().get(j).getShoppingCartsListModelList().get(k).getCommodityCount();
                                }
                            }
                            allCount.setText("共" + count + "件商品 合计：");
                            allPrice.setText("¥" + Double.valueOf(price) / 100);
                        } else {
                            int count = 0;
                            int price = 0;
                            for (int k = 0; k < getData().get(j).getShoppingCartsListModelList().size(); k++) {
                                if (getData().get(j).getShoppingCartsListModelList().get(k).isClicked()) {
                                    count++;
                                    price += getData().get(j).getShoppingCartsListModelList().get(k).getCommodityPrice()
                                            * getData().get(j).getShoppingCartsListModelList().get(k).getCommodityCount();
                                }
                            }
                            allCount.setText("共" + count + "件商品 合计：");
                            allPrice.setText("¥" + Double.valueOf(price) / 100);
                        }
                        position = j;
                    }

                }
                // Forwards the group position and the inner index only when a listener has been
                // set.
                if (onNotifiChanged != null) {
                    onNotifiChanged.onChanged(position, i, view);
                }
            }
        });

    }

    /**
     * Reports an inner-row event: j is the group's position in this adapter, i is the index handed
     * up by the inner adapter, and view is the view that triggered it.
     */
    public interface OnNotifiChanged {
        public void onChanged(int j, int i, View view);
    }
}
