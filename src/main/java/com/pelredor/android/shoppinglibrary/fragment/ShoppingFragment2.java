/*
 * Loads one page of commodity search results into a two-column grid once, when the view is
 * created, with no refresh or paging. The factory bundles three strings, and onCreate copies them
 * into mParam1..3. onCreateView builds the grid and the click handling, then builds a 20-item,
 * sale-ordered request for page 1 and hands it to getData. getData writes the records straight
 * into mAdapter and retries once without the keyword when a keyword search finds nothing. Failed
 * requests leave the list as it was.
 */
package com.pelredor.android.shoppinglibrary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.android.refreshlayoutlibrary.PelredorRefreshLayout;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.android.shoppinglibrary.adapter.ShoppingRefreshlayoutAdapter;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.CommoditySkusSearchCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.CommoditySkusSearchModel;
import com.pelredor.android.shoppingokhttplibrary.param.CommoditySkusSearchParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ShoppingFragment2#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ShoppingFragment2 extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private String mParam1;
    private String mParam2;
    private String mParam3;
    ShoppingRefreshlayoutAdapter mAdapter;
    /**
     * Filled once in onCreateView; getData's fallback builds its own local parameter object
     * instead.
     */
    CommoditySkusSearchParam commoditySkusSearchParam;
    PelredorRefreshLayout refreshLayout;
    /**
     * The strings travel in the arguments Bundle, so the system restores them when it recreates
     * the fragment; param1 becomes the keyword, param2 the foreground category id, and param3
     * decides whether the grid scrolls.
     */
    public static ShoppingFragment2 newInstance(String param1, String param2,String param3) {
        ShoppingFragment2 fragment = new ShoppingFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the params stay null; the isEmpty checks treat null like an empty
        // string.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);

        }
    }
    /**
     * Minimum gap in milliseconds between accepted item clicks; mLastClickTime starts at 0, so the
     * first click always passes.
     */
    public final static long TIME_INTERVAL = 1000L;

    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.shopping_fragment, container, false);
        refreshLayout = rootView.findViewById(R.id.refreshlayout);

        mAdapter = new ShoppingRefreshlayoutAdapter();

        GridLayoutManager manager;
        if(!TextUtils.isEmpty(mParam3)){
            // Only the exact, case-sensitive "true" allows vertical scrolling; any other value,
            // null or empty gives the non-scrolling grid.
            if(mParam3.equals("true")){
                manager= new GridLayoutManager(getContext(),2);
            }else{
                manager = new GridLayoutManager(getContext(), 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
            }
        }else{
            manager = new GridLayoutManager(getContext(), 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
        }
        refreshLayout.setLayoutManager(manager);
        refreshLayout.setAdapter(mAdapter);
        // No refresh or load-more listeners are registered in this class, and results go to
        // mAdapter directly rather than through refreshLayout.onSuccess.
        refreshLayout.setIsenble(false,false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                long currentTime = System.currentTimeMillis();

                // The gap must exceed 1000 ms: a click exactly 1000 ms after the last accepted one
                // is only logged.
                if ((currentTime - mLastClickTime) > TIME_INTERVAL) {
                    mLastClickTime = currentTime;
                    Intent intent = new Intent(getContext(), ShoppingDetailsActivity.class);
                    intent.putExtra("commodityId", mAdapter.getData().get(position).getCommodityId());
                    intent.putExtra("shopId", mAdapter.getData().get(position).getShopId());
                    intent.putExtra("skuId", mAdapter.getData().get(position).getId());
                    startActivity(intent);
                } else {
                    Log.e("点击进入详情页", "不要重复点击");
                    return;
                }
            }
        });
        commoditySkusSearchParam = new CommoditySkusSearchParam();
        commoditySkusSearchParam.setForegroundCategoryId(mParam2);
        commoditySkusSearchParam.setKeyword(mParam1);
        commoditySkusSearchParam.setPublishStatus(true);
        commoditySkusSearchParam.setVerifyStatus("1");
        if(!TextUtils.isEmpty(ShoppingUIApp.city.getAdCode())){
            // The adCode must parse as a decimal integer, or Integer.valueOf throws; its last two
            // digits become "00", e.g. "440305" -> 4403 -> "440300".
            Integer adCode = Integer.valueOf(ShoppingUIApp.city.getAdCode())/100;
            commoditySkusSearchParam.setCityCode(adCode+"00");
        }
        commoditySkusSearchParam.setSize(20);
        // Unlike ShoppingFragment's refresh, the "sale" ordering is set here whether or not a
        // category id was given.
        commoditySkusSearchParam.setDescs("sale");
        commoditySkusSearchParam.setCurrent("1");
        getData(commoditySkusSearchParam);
        return rootView;
    }
    /**
     * Runs one search and replaces the adapter's data with a non-empty result. When the result is
     * empty and a keyword was given, it runs a second search without the keyword. When it is empty
     * and there is no keyword, it sets nothing, so the grid keeps its earlier contents, which are
     * empty on the first load.
     */
    public void getData(CommoditySkusSearchParam commoditySkusSearchParam){
        ShoppingClient.getService(ShoppingServcie.class).commoditySkusSearch(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, commoditySkusSearchParam, new CommoditySkusSearchCallBack<CommoditySkusSearchModel>() {
            @Override
            public void onRequestBefore() {

            }

            // Both failure callbacks have empty bodies, so a failed request leaves the adapter's
            // data unchanged.
            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, CommoditySkusSearchModel result) {
                if(result.getRecords().size()>0){
                    mAdapter.setNewData(result.getRecords());
                }else{
                    if(!TextUtils.isEmpty(mParam1)){
                        // Nothing matched the keyword: fall back to the category listing without it
                        CommoditySkusSearchParam commoditySkusSearchParam = new CommoditySkusSearchParam();
                        commoditySkusSearchParam.setForegroundCategoryId(mParam2);
                        commoditySkusSearchParam.setPublishStatus(true);
                        commoditySkusSearchParam.setVerifyStatus("1");
                        commoditySkusSearchParam.setSize(20);
                        if(!TextUtils.isEmpty(ShoppingUIApp.city.getAdCode())){
                            Integer adCode = Integer.valueOf(ShoppingUIApp.city.getAdCode())/100;
                            commoditySkusSearchParam.setCityCode(adCode+"00");
                        }
                        // Only the keyword is dropped: page size 20, page 1 and the "sale"
                        // ordering match the first request.
                        commoditySkusSearchParam.setCurrent("1");
                        commoditySkusSearchParam.setDescs("sale");
                        ShoppingClient.getService(ShoppingServcie.class).commoditySkusSearch(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, commoditySkusSearchParam, new CommoditySkusSearchCallBack<CommoditySkusSearchModel>() {
                            @Override
                            public void onRequestBefore() {

                            }

                            @Override
                            public void onFailure(Request request, Exception e) {

                            }

                            @Override
                            public void onSuccess(Response response, CommoditySkusSearchModel result) {
                                // The fallback result replaces the adapter data even when it is
                                // empty.
                                mAdapter.setNewData(result.getRecords());
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }


}
