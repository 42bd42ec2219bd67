/*
 * Shows the shopping cart as a grouped, selectable list with a running total, and hands the ticked
 * rows to order creation. getData fetches the cart rows, then asks for activity records for their
 * SKU ids, and rebuilds cartModelList: rows tied to an activity sit in one group per activity, and
 * the remaining untyped rows sit in one group per shop. The adapter's change callback, the
 * select-all icon and the delete request all update the shared selected counter, the allisClicked
 * flag and the icon's look. Most of these paths end by recomputing the total through
 * updataAllPrice. The pay button collects every ticked row from the adapter's data and starts
 * CreateOrderActivity with them.
 */
package com.pelredor.android.shoppinglibrary.fragment.fragmentcart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.refreshlayoutlibrary.PelredorRefreshLayout;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.activity.CreateOrderActivity;
import com.pelredor.android.shoppinglibrary.adapter.ShoppingCartListAdapter;
import com.pelredor.android.shoppinglibrary.model.CartModel;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.ActivityListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ShoppingCartsDeleteCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ShoppingCartsListCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityListModel;
import com.pelredor.android.shoppingokhttplibrary.model.GetCouponsModel;
import com.pelredor.android.shoppingokhttplibrary.model.ShoppingCartsListModel;
import com.pelredor.android.shoppingokhttplibrary.param.ActivityListParam;
import com.pelredor.android.shoppingokhttplibrary.param.ShoppingCartsDeleteParam;
import com.pelredor.android.shoppingokhttplibrary.param.ShoppingCartsListParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 购物车
 */

public class ShoppingOrderCartFragment extends Fragment {
    /**
     * Hosts the list. getData hands it cartModelList on success and calls its onError when the
     * cart request fails.
     */
    PelredorRefreshLayout pelredorRefreshLayout;
    /**
     * Holds the groups built by getData: activity groups (type 1) first, then shop groups (type
     * 2). Select-all walks this list, while the price, pay and tap handlers read the adapter's
     * data instead.
     */
    List<CartModel> cartModelList = new ArrayList<>();
    ShoppingCartListAdapter shoppingCartListAdapter;
    /**
     * Kept in step with the select-all icon: true pairs with the checked glyph in redA41, and
     * false pairs with the plain glyph in black.
     */
    boolean allisClicked;//是否全选
    TextView allPrice;//全部金额
    /**
     * getData sets this to the number of rows in the last cart response, despite the field's own
     * comment. A tap that brings selected up to it switches select-all on.
     */
    int unselected = 0;//未选
    /**
     * Counts the rows ticked through select-all or single taps. It is reset to zero by getData's
     * grouping step, by select-all in both directions and after a delete.
     */
    int selected = 0;//选中

    /**
     * Returns a fragment with an empty argument Bundle; the fragment reads no arguments.
     */
    public static ShoppingOrderCartFragment newInstance() {
        ShoppingOrderCartFragment fragment = new ShoppingOrderCartFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns this view itself and the host
        // attaches it.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.shopping_lsegerefresh_fragment, container, false);

        pelredorRefreshLayout = (PelredorRefreshLayout) rootView.findViewById(R.id.pelredorRefreshLayout);

        //全部
        IconFontTextview allroundIcon = (IconFontTextview) rootView.findViewById(R.id.allroundIcon);
        //金额
        allPrice = (TextView) rootView.findViewById(R.id.allPrice);

        TextView pay_button = (TextView) rootView.findViewById(R.id.pay_button);
        // Walks every group and row in the adapter's data and keeps the ticked rows in display
        // order. Example: groups A{r1 ticked, r2} and B{r3 ticked} give the list r1, r3.
        pay_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ShoppingCartsListModel> listModels = new ArrayList<>();
                for (int i = 0; i < shoppingCartListAdapter.getData().size(); i++) {
                    for (int i1 = 0; i1 < shoppingCartListAdapter.getData().get(i).getShoppingCartsListModelList().size(); i1++) {
                        if (shoppingCartListAdapter.getData().get(i).getShoppingCartsListModelList().get(i1).isClicked()) {
                            listModels.add(shoppingCartListAdapter.getData().get(i).getShoppingCartsListModelList().get(i1));
                        }
                    }
                }
                if (listModels.size() > 0) {
                    Intent intent = new Intent(getContext(), CreateOrderActivity.class);
                    // The list goes out as a Serializable extra; the cast holds because ArrayList
                    // implements Serializable.
                    intent.putExtra("listModels", (Serializable) listModels);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "至少选择一个商品", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The adapter is created only here. The pay listener above reads it only when clicked, by
        // which time it exists.
        shoppingCartListAdapter = new ShoppingCartListAdapter();
        pelredorRefreshLayout.setAdapter(shoppingCartListAdapter);
        pelredorRefreshLayout.setIsenble(false, false);

        //全选按钮点击状态
        allroundIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles on the current flag. When the flag is on, every row in cartModelList is
                // unticked, whatever its stock or status, and the counter drops to zero.
                if (allisClicked) {
                    allisClicked = false;
                    selected = 0;
                    allroundIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    allroundIcon.setText(R.string.rounde6d7);
                    for (int i = 0; i < cartModelList.size(); i++) {
                        for (int i1 = 0; i1 < cartModelList.get(i).getShoppingCartsListModelList().size(); i1++) {
                            cartModelList.get(i).getShoppingCartsListModelList().get(i1).setClicked(false);
                        }
                    }
                } else {
                    allisClicked = true;
                    selected = 0;
                    allroundIcon.setText(R.string.round_checke657);
                    allroundIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.redA41));
                    // Select-all only marks rows that are published and whose stock covers their
                    // count. selected counts the rows marked.
                    for (int i = 0; i < cartModelList.size(); i++) {
                        for (int i1 = 0; i1 < cartModelList.get(i).getShoppingCartsListModelList().size(); i1++) {
                            if (true == cartModelList.get(i).getShoppingCartsListModelList().get(i1).isPublishStatus()
                                && cartModelList.get(i).getShoppingCartsListModelList().get(i1).getCommodityStock() >= cartModelList.get(i).getShoppingCartsListModelList().get(i1).getCommodityCount()) {
                                cartModelList.get(i).getShoppingCartsListModelList().get(i1).setClicked(true);
                                selected++;
                            }
                        }
                    }
                }
                // The total is recomputed from the rows just changed, and then the list is told to
                // redraw.
                updataAllPrice();
                shoppingCartListAdapter.notifyDataSetChanged();
            }
        });

        //列表回调改变选中状态
        shoppingCartListAdapter.setOnNotifiChanged(new ShoppingCartListAdapter.OnNotifiChanged() {
            // Dispatches on the id of the tapped view. The round icon changes selection, the
            // delete view removes the row on the server, and any other view only triggers a new
            // total.
            @Override
            public void onChanged(final int groupPosition, final int childPosition, View view) {
                //原生Icon点击事件
                if (view.getId() == R.id.roundeIconItem) {
                    // The row's isClicked is read as it stands after the tap. False is treated as
                    // an untick, so the counter drops and select-all is cleared.
                    if (!shoppingCartListAdapter.getData().get(groupPosition).getShoppingCartsListModelList().get(childPosition).isClicked()) {
                        selected--;
                        allisClicked = false;
                        allroundIcon.setText(R.string.rounde6d7);
                        allroundIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    } else {
                        // A tick on an unpublished row, or on one whose stock is below its count,
                        // is rolled back with a message and returns early. This leaves selected
                        // and the total unchanged. Example: stock 2 with count 3 gives the stock
                        // message, and the row stays unticked.
                        if (true != shoppingCartListAdapter.getData().get(groupPosition).getShoppingCartsListModelList().get(childPosition).isPublishStatus()) {
                            Toast.makeText(getContext(), "该商品已下架", Toast.LENGTH_SHORT).show();
                            shoppingCartListAdapter.getData().get(groupPosition).getShoppingCartsListModelList().get(childPosition).setClicked(false);
                            shoppingCartListAdapter.notifyDataSetChanged();
                            return;
                        } else if (shoppingCartListAdapter.getData().get(groupPosition).getShoppingCartsListModelList().get(childPosition).getCommodityStock()
                            < shoppingCartListAdapter.getData().get(groupPosition).getShoppingCartsListModelList().get(childPosition).getCommodityCount()) {
                            Toast.makeText(getContext(), "该商品库存不足", Toast.LENGTH_SHORT).show();
                            shoppingCartListAdapter.getData().get(groupPosition).getShoppingCartsListModelList().get(childPosition).setClicked(false);
                            shoppingCartListAdapter.notifyDataSetChanged();
                            return;
                        }
                        selected++;
                        // Select-all turns on when the ticks reach the row count from the last
                        // fetch. Example: with 3 rows and two ticked, a valid tick on the third
                        // makes selected 3, equal to unselected, so the icon switches to checked.
                        if (selected == unselected) {
                            allisClicked = true;
                            allroundIcon.setText(R.string.round_checke657);
                            allroundIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.redA41));
                        }
                    }
                    //金额计算
                    updataAllPrice();
                } else if (view.getId() == R.id.delete) {
                    ShoppingCartsDeleteParam deleteParam = new ShoppingCartsDeleteParam();
                    // The row's id from the adapter item is sent with an empty
                    // ShoppingCartsDeleteParam. Failure and error leave the list, the counter and
                    // the icon as they were.
                    ShoppingClient.getService(ShoppingServcie.class).shoppingCartsDelete(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, shoppingCartListAdapter.getItem(groupPosition).getShoppingCartsListModelList().get(childPosition).getId(), deleteParam, new ShoppingCartsDeleteCallBack<GetCouponsModel>() {
                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                            //金额计算
                            updataAllPrice();
                            // getData only starts the refetch. The total above is therefore
                            // computed from the rows still shown, and the counter reset below runs
                            // before the new rows arrive.
                            getData();
                            // A successful delete also resets the selected count and clears
                            // select-all, since the refetched rows come back unselected.
                            selected = 0;
                            allisClicked = false;
                            allroundIcon.setText(R.string.rounde6d7);
                            allroundIcon.setTextColor(ContextCompat.getColor(allroundIcon.getContext(), R.color.black));
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {

                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {

                        }
                    });
                } else {
                    //数量计算
                    updataAllPrice();
                }
            }
        });
        // First load of the cart, started when the view is created.
        getData();
        return rootView;
    }


    /**
     * 计算总金额
     */
    public void updataAllPrice() {
        // Sums price times count over the ticked rows in the adapter's data. The running sum is
        // cast to int after each row, so any fraction is dropped per step.
        int price = 0;
        for (int i = 0; i < shoppingCartListAdapter.getData().size(); i++) {
            List<ShoppingCartsListModel> shoppingCartsListModelList = shoppingCartListAdapter.getData().get(i).getShoppingCartsListModelList();
            for (int i1 = 0; i1 < shoppingCartsListModelList.size(); i1++) {
                if (shoppingCartsListModelList.get(i1).isClicked()) {
                    price = (int) (price + shoppingCartsListModelList.get(i1).getCommodityPrice() * shoppingCartsListModelList.get(i1).getCommodityCount());
                }
            }
        }
        // The int total is shown divided by 100 as a double. Example: rows of 1250 x 2 and 999 x 1
        // give 3499, shown as ¥ 34.99, while a total of 2500 shows as ¥ 25.0.
        allPrice.setText("¥ " + Double.valueOf(price) / 100);
    }


    /**
     * 获取购物车的数据
     */
    public void getData() {
        // The list is emptied before the request and only refilled inside the nested activity
        // callback. Until then, and after a cart list failure, it stays empty.
        cartModelList.clear();
        ShoppingCartsListParam shoppingCartsListParam = new ShoppingCartsListParam();
        // Runs two chained requests: the cart list first, then, on its success, the activity list
        // for the returned SKUs. Only the inner callback fills cartModelList and hands it to the
        // refresh layout.
        ShoppingClient.getService(ShoppingServcie.class).shoppingCartsList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, shoppingCartsListParam, new ShoppingCartsListCallBack<List<ShoppingCartsListModel>>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onSuccess(Response response, final List<ShoppingCartsListModel> shoppingCartsListModels) {
                // The whole row count is kept for the select-all comparison in the tap handler.
                unselected = shoppingCartsListModels.size();
                String ids = "";
                // Joins the SKU ids with commas, so s1, s2 and s3 become s1,s2,s3. While the
                // result is still empty no separator is added, so an empty first id is replaced by
                // the next one rather than leaving a leading comma.
                for (int i = 0; i < shoppingCartsListModels.size(); i++) {
                    if (TextUtils.isEmpty(ids)) {
                        ids = shoppingCartsListModels.get(i).getCommoditySkuId();
                    } else {
                        ids = ids + "," + shoppingCartsListModels.get(i).getCommoditySkuId();
                    }
                }
                ActivityListParam activityListParam = new ActivityListParam();
                activityListParam.setId(ids);
                ShoppingClient.getService(ShoppingServcie.class).activityList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, activityListParam, new ActivityListCallBack<List<ActivityListModel>>() {
                    @Override
                    public void onRequestBefore() {

                    }
                    @Override
                    public void onSuccess(Response response, List<ActivityListModel> listModels) {
                        // Cleared again so that this response alone decides the list, whatever was
                        // added after getData cleared it.
                        cartModelList.clear();
                        //如果存在活动
                        if (null != listModels) {
                            for (int i = 0; i < listModels.size(); i++) {
                                //跳过skuId为"null"的记录
                                if (!listModels.get(i).getCommoditySkuId().equals("null")) {
                                    // Both branches build the same kind of group. This one first
                                    // looks for an existing group with the same activity id, and
                                    // the other runs only while the list is still empty. Together
                                    // they keep one group per activity id.
                                    if (cartModelList.size() > 0) {
                                        //商品存在活动
                                        if (null != listModels.get(i).getActivityVO()) {
                                            //遍历每个商品活动
                                            for (int i1 = 0; i1 < listModels.get(i).getActivityVO().size(); i1++) {
                                                // Only activities whose getLeave equals "0" create
                                                // or extend a group. A row whose SKU has several
                                                // such activities joins only the first of them.
                                                if (listModels.get(i).getActivityVO().get(i1).getLeave().equals("0")) {
                                                    //控制是否新增活动
                                                    boolean aboolean = false;
                                                    // Scans all existing groups. On a match, every cart
                                                    // row with this record's SKU is appended, marked
                                                    // type 1 and given its stock from getCommodityNum.
                                                    for (int i2 = 0; i2 < cartModelList.size(); i2++) {
                                                        String activityId = cartModelList.get(i2).getActivityId();
                                                        //判断activityId是否存在
                                                        if (listModels.get(i).getActivityVO().get(i1).getId().equals(activityId)) {
                                                            //重新遍历得到每个商品设置类型
                                                            for (int i3 = 0; i3 < shoppingCartsListModels.size(); i3++) {
                                                                //购物车中的skuId如果包含循环中的id
                                                                if (shoppingCartsListModels.get(i3).getCommoditySkuId().equals(listModels.get(i).getCommoditySkuId())) {
                                                                    shoppingCartsListModels.get(i3).setType(1);
                                                                    shoppingCartsListModels.get(i3).setCommodityStock(listModels.get(i).getCommodityNum());
                                                                    cartModelList.get(i2).getShoppingCartsListModelList().add(shoppingCartsListModels.get(i3));
                                                                }
                                                            }
                                                            //已添加
                                                            aboolean = true;
                                                        }

                                                    }
                                                    // No group has this activity id yet, so a new one is
                                                    // keyed by this record's SKU id, named after the
                                                    // activity and given the matching rows.
                                                    if (!aboolean) {
                                                        //添加活动
                                                        CartModel cartModel = new CartModel();
                                                        cartModel.setId(listModels.get(i).getCommoditySkuId());
                                                        cartModel.setType(1);
                                                        cartModel.setActivityId(listModels.get(i).getActivityVO().get(i1).getId());
                                                        List<ShoppingCartsListModel> shoppingCartsListModelss = new ArrayList<>();
                                                        //重新遍历得到每个商品设置类型
                                                        for (int i2 = 0; i2 < shoppingCartsListModels.size(); i2++) {
                                                            //购物车中的skuId如果包含循环中的id
                                                            if (shoppingCartsListModels.get(i2).getCommoditySkuId().equals(listModels.get(i).getCommoditySkuId())) {
                                                                shoppingCartsListModels.get(i2).setType(1);
                                                                shoppingCartsListModels.get(i2).setCommodityStock(listModels.get(i).getCommodityNum());
                                                                shoppingCartsListModelss.add(shoppingCartsListModels.get(i2));
                                                            }
                                                        }
                                                        cartModel.setShoppingCartsListModelList(shoppingCartsListModelss);
                                                        cartModel.setName(listModels.get(i).getActivityVO().get(i1).getName());
                                                        cartModelList.add(cartModel);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    } else {
                                        // Same group creation as above, without the search, since
                                        // the list holds nothing to match against yet.
                                        if (null != listModels.get(i).getActivityVO()) {
                                            //遍历每个商品活动
                                            for (int i1 = 0; i1 < listModels.get(i).getActivityVO().size(); i1++) {
                                                if (listModels.get(i).getActivityVO().get(i1).getLeave().equals("0")) {
                                                    //添加活动
                                                    CartModel cartModel = new CartModel();
                                                    cartModel.setId(listModels.get(i).getCommoditySkuId());
                                                    cartModel.setType(1);
                                                    cartModel.setActivityId(listModels.get(i).getActivityVO().get(i1).getId());
                                                    List<ShoppingCartsListModel> shoppingCartsListModelss = new ArrayList<>();
                                                    //重新遍历得到每个商品设置类型
                                                    for (int i2 = 0; i2 < shoppingCartsListModels.size(); i2++) {
                                                        //购物车中的skuId如果包含循环中的id
                                                        if (shoppingCartsListModels.get(i2).getCommoditySkuId().equals(listModels.get(i).getCommoditySkuId())) {
                                                            shoppingCartsListModels.get(i2).setType(1);
                                                            shoppingCartsListModels.get(i2).setCommodityStock(listModels.get(i).getCommodityNum());
                                                            shoppingCartsListModelss.add(shoppingCartsListModels.get(i2));
                                                        }
                                                    }
                                                    cartModel.setShoppingCartsListModelList(shoppingCartsListModelss);
                                                    cartModel.setName(listModels.get(i).getActivityVO().get(i1).getName());
                                                    cartModelList.add(cartModel);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        //开始添加分组
                        List<CartModel> groupCartModels = new ArrayList<>();
                        // Rows whose type is still null after the activity pass are grouped by
                        // shop: one type 2 group per distinct shopId, named from that shop's first
                        // row, in order of first appearance. Example: rows A(s1, shop X), B(s2,
                        // shop X) and C(s3, shop Y), where s1 and s2 share activity act1, give
                        // act1{A,B} then Y{C}. Shop X gets no group because none of its rows is
                        // untyped.
                        for (int i = 0; i < shoppingCartsListModels.size(); i++) {
                            String shopId = shoppingCartsListModels.get(i).getShopId();
                            if (null == shoppingCartsListModels.get(i).getType()) {
                                if (groupCartModels.size() > 0) {
                                    boolean has = false;
                                    for (int i1 = 0; i1 < groupCartModels.size(); i1++) {
                                        // has is set if any existing group's id equals this shop
                                        // id; the loop does not stop at the first match.
                                        if (shopId.equals(groupCartModels.get(i1).getId())) {
                                            has = true;
                                        }
                                    }
                                    if (!has) {
                                        CartModel cartModel = new CartModel();
                                        cartModel.setId(shopId);
                                        cartModel.setType(2);
                                        cartModel.setName(shoppingCartsListModels.get(i).getShopName());
                                        groupCartModels.add(cartModel);
                                    }
                                } else {
                                    CartModel cartModel = new CartModel();
                                    cartModel.setId(shopId);
                                    cartModel.setType(2);
                                    cartModel.setName(shoppingCartsListModels.get(i).getShopName());
                                    groupCartModels.add(cartModel);
                                }
                            }
                        }
                        //待遍历ID
                        for (int i = 0; i < groupCartModels.size(); i++) {
                            // Fills each shop group with that shop's untyped rows, keeping the
                            // order of the cart response.
                            List<ShoppingCartsListModel> shoppingCartsListModelList = new ArrayList<>();
                            String id = groupCartModels.get(i).getId();
                            for (int i1 = 0; i1 < shoppingCartsListModels.size(); i1++) {
                                String shopId = shoppingCartsListModels.get(i1).getShopId();
                                if (null == shoppingCartsListModels.get(i1).getType()) {
                                    if (shopId.equals(id)) {
                                        shoppingCartsListModelList.add(shoppingCartsListModels.get(i1));
                                    }
                                }
                            }
                            groupCartModels.get(i).setShoppingCartsListModelList(shoppingCartsListModelList);
                        }
                        // Shop groups are appended after the activity groups, so activity groups
                        // always come first in the list.
                        for (int i = 0; i < groupCartModels.size(); i++) {
                            cartModelList.add(groupCartModels.get(i));
                        }
                        // The list is handed over with the argument 1 as given. The counter is
                        // then reset and the total recomputed from the adapter's data.
                        pelredorRefreshLayout.onSuccess(cartModelList, 1);
                        selected = 0;
                        updataAllPrice();
                    }
                    @Override
                    public void onFailure(Request request, Exception e) {
                        // A failed activity request reuses onSuccess with a null list. The
                        // activity pass is skipped, and rows with a null type are still grouped by
                        // shop and shown.
                        onSuccess(null, null);
                    }
                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        // Same fallback as onFailure; the list argument is null, so the activity
                        // pass is skipped.
                        onSuccess(response, null);
                    }
                });
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Only the refresh layout is told of the failure. selected, unselected and the
                // total keep their previous values.
                pelredorRefreshLayout.onError();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                pelredorRefreshLayout.onError();
            }
        });
    }
}
