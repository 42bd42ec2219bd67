/*
 * Shows commodity search results from the shopping service in a two-column grid inside a
 * PelredorRefreshLayout, with pull-to-refresh and paged load-more. The factory stores three
 * strings in the arguments bundle, and onCreate copies them into mParam1..3. onCreateView then
 * builds the grid, sends item clicks to ShoppingDetailsActivity and attaches the refresh and
 * load-more listeners. Refresh resets currentPage to 1 and goes through getData, which retries
 * without the keyword when a keyword search returns nothing. Load-more advances currentPage, calls
 * the service directly and rolls the page back when the request fails.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import okhttp3.Request;
import okhttp3.Response;

public class ShoppingFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private String mParam1;
    private String mParam2;
    private String mParam3;
    /**
     * Page number of the latest request, set to 1 by refresh and raised by load-more; it is also
     * passed to refreshLayout.onSuccess with every result list.
     */
    private int currentPage;
    ShoppingRefreshlayoutAdapter mAdapter;
    CommoditySkusSearchParam commoditySkusSearchParam;
    PelredorRefreshLayout refreshLayout;
    /**
     * The strings travel in the arguments Bundle, so the system restores them when it recreates
     * the fragment; param1 becomes the search keyword, param2 the foreground category id, and
     * param3 decides whether the grid scrolls.
     */
    public static ShoppingFragment newInstance(String param1, String param2,String param3) {
        ShoppingFragment fragment = new ShoppingFragment();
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
        // Without arguments all three params stay null, which the later TextUtils.isEmpty checks
        // treat like empty strings; keyword and category id are then set to null on each request.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);

        }
    }
    /**
     * Minimum gap in milliseconds between two accepted item clicks; because mLastClickTime starts
     * at 0, the first click always passes.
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
        // Only the exact, case-sensitive string "true" gives a grid that scrolls vertically; null,
        // empty, "True" or any other value gives the subclass whose canScrollVertically returns
        // false.
        if(!TextUtils.isEmpty(mParam3)){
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
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                long currentTime = System.currentTimeMillis();

                // The comparison is strict: if the last accepted click was at 5000 ms, a click at
                // 5400 ms (gap 400) or at exactly 6000 ms is only logged, while one at 6100 ms
                // opens the details page and becomes the new mLastClickTime.
                if ((currentTime - mLastClickTime) > TIME_INTERVAL) {
                    mLastClickTime = currentTime;
                    Intent intent = new Intent(getContext(), ShoppingDetailsActivity.class);
                    // position indexes the adapter's current data list, so all three extras come
                    // from the tapped item.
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
        refreshLayout.setRefreshListener(new PelredorRefreshLayout.onRefreshListener(){
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1 and builds a fresh parameter object, so no
                // values from an earlier load-more carry over.
                currentPage =1;
                commoditySkusSearchParam = new CommoditySkusSearchParam();
                commoditySkusSearchParam.setForegroundCategoryId(mParam2);
                commoditySkusSearchParam.setKeyword(mParam1);
                commoditySkusSearchParam.setPublishStatus(true);
                commoditySkusSearchParam.setVerifyStatus("1");
                // The adCode must parse as a decimal integer, or Integer.valueOf throws. Integer
                // division drops its last two digits and "00" is appended, e.g. "440305" -> 4403
                // -> "440300". A null or empty code leaves the city code unset.
                if(!TextUtils.isEmpty(ShoppingUIApp.city.getAdCode())){
                    Integer adCode = Integer.valueOf(ShoppingUIApp.city.getAdCode())/100;
                    commoditySkusSearchParam.setCityCode(adCode+"00");
                }
                commoditySkusSearchParam.setSize(10);
                // The "sale" ordering is sent only when a category id is given; keyword-only
                // searches send no descs value.
                if(!TextUtils.isEmpty(mParam2)){
                    commoditySkusSearchParam.setDescs("sale");
                }
                commoditySkusSearchParam.setCurrent(String.valueOf(currentPage));

                // Refresh goes through getData so it gets the empty-result keyword fallback;
                // load-more below calls the service itself and has no fallback.
                getData(commoditySkusSearchParam);
            }

        });
        refreshLayout.setLoadMoreListener(new PelredorRefreshLayout.onLoadMoreListener(){
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request and decremented again in onFailure and
                // onError. If loading page 3 fails, currentPage is back to 2, and the next
                // load-more asks for page 3 again.
                currentPage ++;
                commoditySkusSearchParam = new CommoditySkusSearchParam();
                commoditySkusSearchParam.setForegroundCategoryId(mParam2);
                commoditySkusSearchParam.setKeyword(mParam1);
                commoditySkusSearchParam.setPublishStatus(true);
                commoditySkusSearchParam.setVerifyStatus("1");
                if(!TextUtils.isEmpty(ShoppingUIApp.city.getAdCode())){
                    Integer adCode = Integer.valueOf(ShoppingUIApp.city.getAdCode())/100;
                    commoditySkusSearchParam.setCityCode(adCode+"00");
                }
                commoditySkusSearchParam.setSize(10);
                if(!TextUtils.isEmpty(mParam2)){
                    commoditySkusSearchParam.setDescs("sale");
                }
                commoditySkusSearchParam.setCurrent(String.valueOf(currentPage));
                ShoppingClient.getService(ShoppingServcie.class).commoditySkusSearch(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, commoditySkusSearchParam, new CommoditySkusSearchCallBack<CommoditySkusSearchModel>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        currentPage --;
                        refreshLayout.onError();
                    }

                    @Override
                    public void onSuccess(Response response, CommoditySkusSearchModel result) {
                        // Unlike getData, an empty page is passed straight to the layout here.
                        refreshLayout.onSuccess(result.getRecords(),currentPage);
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        currentPage --;
                        refreshLayout.onError();
                    }
                });

            }
        });
        // Called last, once the layout manager, adapter and both listeners are attached.
        refreshLayout.autoRefresh();
        return rootView;
    }
    /**
     * Sends one search and reports its records, or an error, to refreshLayout. A non-empty result
     * goes to onSuccess with currentPage. An empty result with a keyword triggers a second search.
     * An empty result without a keyword is passed on as the empty list. Within this class it is
     * called from onRefresh, so currentPage is 1 when it reports.
     */
    public void getData(CommoditySkusSearchParam commoditySkusSearchParam){
        ShoppingClient.getService(ShoppingServcie.class).commoditySkusSearch(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, commoditySkusSearchParam, new CommoditySkusSearchCallBack<CommoditySkusSearchModel>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.onError();

            }

            @Override
            public void onSuccess(Response response, CommoditySkusSearchModel result) {
                if(result.getRecords().size()>0){
                    refreshLayout.onSuccess(result.getRecords(),currentPage);
                }else{
                    if(!TextUtils.isEmpty(mParam1)){
                        // Nothing matched the keyword: fall back to the category listing without it
                        CommoditySkusSearchParam commoditySkusSearchParam = new CommoditySkusSearchParam();
                        commoditySkusSearchParam.setForegroundCategoryId(mParam2);
                        commoditySkusSearchParam.setPublishStatus(true);
                        commoditySkusSearchParam.setVerifyStatus("1");
                        // The fallback drops both the keyword and the "sale" ordering and asks for
                        // up to 99 records on page 1 in a single request.
                        commoditySkusSearchParam.setSize(99);
                        if(!TextUtils.isEmpty(ShoppingUIApp.city.getAdCode())){
                            Integer adCode = Integer.valueOf(ShoppingUIApp.city.getAdCode())/100;
                            commoditySkusSearchParam.setCityCode(adCode+"00");
                        }

                        commoditySkusSearchParam.setCurrent("1");

                        ShoppingClient.getService(ShoppingServcie.class).commoditySkusSearch(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, commoditySkusSearchParam, new CommoditySkusSearchCallBack<CommoditySkusSearchModel>() {
                            @Override
                            public void onRequestBefore() {

                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                refreshLayout.onError();

                            }

                            @Override
                            public void onSuccess(Response response, CommoditySkusSearchModel result) {
                                // The fallback result, empty or not, is passed on as it is; there
                                // is no further retry.
                                refreshLayout.onSuccess(result.getRecords(),currentPage);
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {
                                refreshLayout.onError();

                            }
                        });
                    }else{
                        refreshLayout.onSuccess(result.getRecords(),currentPage);
                    }

                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.onError();

            }
        });
    }


}
