/*
 * Shows commodities from receptionCommodity in a two-column grid, filtered by a commodity-name
 * keyword. getData stores the keyword and sends the request. The refresh listener sends the same
 * request with the stored keyword, so a refresh repeats the last search. Both paths pass results
 * to refreshLayout as page 1 and call its onError on error or failure. Taps are debounced through
 * mLastClickTime and open ShoppingDetailsActivity only for items whose commodityNum is above zero.
 */
package com.pelredor.android.shoppinglibrary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.android.refreshlayoutlibrary.PelredorRefreshLayout;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.android.shoppinglibrary.adapter.IntegralShopAdapter;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.ReceptonCommodityCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.ReceptionCommodityModel;
import com.pelredor.android.shoppingokhttplibrary.param.ReceptionCommodityParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 *  积分商城
 */
public class IntegralShopFragment extends Fragment {

    IntegralShopAdapter mAdapter;
    PelredorRefreshLayout refreshLayout;
    /**
     * Last keyword given to getData; the refresh listener reads it, and onCreateView resets it to
     * empty through getData("").
     */
    String keyword = "";
    /**
     * Time of the last accepted tap in epoch milliseconds; starting at 0 lets the first tap
     * through.
     */
    private long mLastClickTime = 0;
    /**
     * Minimum gap in milliseconds between accepted taps; the check is strict, so a tap exactly
     * 1000 ms later is rejected.
     */
    public static final long TIME_INTERVAL = 1000;

    /**
     * Attaches an empty Bundle, so getArguments() is non-null but holds nothing.
     */
    public static IntegralShopFragment newInstance() {
        IntegralShopFragment fragment = new IntegralShopFragment();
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

        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.integral_shop_fragment, container, false);
        refreshLayout = (PelredorRefreshLayout) root.findViewById(R.id.refreshlayout);
        mAdapter = new IntegralShopAdapter();
        refreshLayout.setLayoutManager(new GridLayoutManager(getContext(), 2));
        refreshLayout.setAdapter(mAdapter);
        // Both flags are true here, unlike the brand and merchant fragments, which pass false,
        // false.
        refreshLayout.setIsenble(true, true);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                long currentTime = System.currentTimeMillis();
                // Example: taps at 5000, 5600 and 6001 ms are accepted, rejected (600 is not over
                // 1000) and accepted (1001 is). A rejected tap leaves mLastClickTime unchanged, so
                // the window counts from the last accepted tap.
                if (currentTime - mLastClickTime > TIME_INTERVAL) {
                    // The time is recorded before the stock check, so a tap on an item with
                    // commodityNum 0 still starts a new 1000 ms window.
                    mLastClickTime = currentTime;
                    if (mAdapter.getData().get(position).getCommodityNum() > 0) {
                        Intent intent = new Intent(getContext(), ShoppingDetailsActivity.class);
                        intent.putExtra("commodityId", mAdapter.getData().get(position).getCommodityId());
                        intent.putExtra("shopId", mAdapter.getData().get(position).getShopId());
                        intent.putExtra("skuId", mAdapter.getData().get(position).getCommoditySkuId());
                        // Starts the activity through the fragment, whereas ActivityFragment calls
                        // getContext().startActivity.
                        startActivity(intent);
                    }
                } else {
                    // A rejected tap only logs; no navigation happens.
                    Log.e("点击进入详情页", "不要重复点击");
                }
            }
        });
        // Refresh rebuilds the request from the keyword field without reassigning it, so the
        // keyword survives any number of refreshes.
        refreshLayout.setRefreshListener(new PelredorRefreshLayout.onRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ReceptionCommodityParam param = new ReceptionCommodityParam();
                param.setCommodityName(keyword);
                ShoppingClient.getService(ShoppingServcie.class).receptionCommodity(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new ReceptonCommodityCallBack<List<ReceptionCommodityModel>>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onSuccess(Response response, List<ReceptionCommodityModel> receptionCommodityModels) {
                        // Passes page 1, just as getData does.
                        refreshLayout.onSuccess(receptionCommodityModels, 1);
                    }

                    @Override
                    public void onError(Response response, int responseCode, Exception e) {
                        refreshLayout.onError();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        refreshLayout.onError();
                    }
                });
            }
        });
        // The first load starts once the adapter, click handler and refresh listener are in place.
        getData("");
        return root;

    }
    /**
     * Stores the keyword before requesting so that later refreshes reuse it. Errors and failures
     * keep the rows shown; an empty grid then says that loading failed.
     */
    public void getData(String keyword) {
        this.keyword=keyword;
        ReceptionCommodityParam param = new ReceptionCommodityParam();
        param.setCommodityName(keyword);
        // Uses the same service call and result handling as the refresh listener; only the source
        // of the keyword differs.
        ShoppingClient.getService(ShoppingServcie.class).receptionCommodity(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new ReceptonCommodityCallBack<List<ReceptionCommodityModel>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, List<ReceptionCommodityModel> receptionCommodityModels) {
                refreshLayout.onSuccess(receptionCommodityModels, 1);
            }

            @Override
            public void onError(Response response, int responseCode, Exception e) {
                refreshLayout.onError();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.onError();
            }
        });

    }
}
