/*
 * Builds a paged list of after-sale records: onCreateView inflates the layout, hands a
 * RefundShopOrderListAdapter to the PelredorRefreshLayout, and registers a refresh listener and a
 * load-more listener. Each listener fills an AfterSaleListParam with size 10, ShoppingUIApp.userId
 * and a page number. It then calls getAfterSaleList on the ShoppingServcie from ShoppingClient,
 * passing ShoppingUIApp's header name and content. Replies go back to the layout, either as
 * onSuccess with the records and page or as onError. The currentPage field is the state that both
 * listeners and their callbacks share, and autoRefresh is called only after both listeners are
 * set.
 */
package com.pelredor.android.shoppinglibrary.fragment.fragmentorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.android.refreshlayoutlibrary.PelredorRefreshLayout;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.adapter.RefundShopOrderListAdapter;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.AfterSaleListCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.AfterSaleListModel;
import com.pelredor.android.shoppingokhttplibrary.param.AfterSaleListParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Lists the user's after-sale records in a PelredorRefreshLayout, ten per request. A refresh starts
 * again from page one, and load-more asks for the following page.
 */
public class RefundShopOrderListFragment extends Fragment  {
    /**
     * Created fresh in each onCreateView and handed to the refresh layout by setAdapter; the
     * fragment itself only attaches a child click listener to it.
     */
    RefundShopOrderListAdapter refundShopOrderListAdapter;
    /**
     * Page last asked for: 0 until the first refresh, set to 1 by refresh, raised by load-more and
     * lowered again when the newest load-more fails. Example: after a refresh and two load-mores
     * it is 3.
     */
    private int currentPage;

    /**
     * Attaches an empty Bundle, so getArguments returns a Bundle rather than null.
     */
    public static RefundShopOrderListFragment newInstance() {
        RefundShopOrderListFragment fragment = new RefundShopOrderListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewGroup rootview = (ViewGroup) inflater.inflate(R.layout.shopping_order_lsegerefresh_fragment, parent, false);
        PelredorRefreshLayout pelredorRefreshLayout = (PelredorRefreshLayout) rootview.findViewById(R.id.pelredorRefreshLayout);
        refundShopOrderListAdapter = new RefundShopOrderListAdapter();
        pelredorRefreshLayout.setAdapter(refundShopOrderListAdapter);
        //item点击
        refundShopOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        //刷新监听
        pelredorRefreshLayout.setRefreshListener(new PelredorRefreshLayout.onRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the param is built makes this request ask for page 1, so the
                // next load-more asks for page 2.
                currentPage = 1;
                AfterSaleListParam param = new AfterSaleListParam();
                param.setSize(10);
                param.setUserId(ShoppingUIApp.userId);
                param.setCurrent(currentPage);
                ShoppingClient.getService(ShoppingServcie.class)
                        .getAfterSaleList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new AfterSaleListCallBack<AfterSaleListModel>() {
                            @Override
                            public void onRequestBefore() {
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                pelredorRefreshLayout.onError();
                            }

                            @Override
                            public void onSuccess(Response response, AfterSaleListModel model) {
                                // Reads currentPage when the reply arrives, not a value captured
                                // when the request was sent.
                                pelredorRefreshLayout.onSuccess(model.getRecords(), currentPage);
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {
                                pelredorRefreshLayout.onError();
                            }
                        });
            }
        });
        //加载监听
        pelredorRefreshLayout.setLoadMoreListener(new PelredorRefreshLayout.onLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so the next page is asked for. onFailure and onError
                // step it back if no newer request has changed it.
                currentPage++;
                // Captured so each callback can tell whether its request is still the newest: page
                // 3 matches currentPage 3 unless a later refresh or load-more has moved it.
                final int page = currentPage;
                AfterSaleListParam param = new AfterSaleListParam();
                param.setSize(10);
                param.setUserId(ShoppingUIApp.userId);
                param.setCurrent(currentPage);
                ShoppingClient.getService(ShoppingServcie.class)
                        .getAfterSaleList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new AfterSaleListCallBack<AfterSaleListModel>() {
                            @Override
                            public void onRequestBefore() {
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                if (page == currentPage) {
                                    currentPage--;
                                }
                                // The layout's error state is signalled even for a stale request;
                                // only the page rollback depends on the check.
                                pelredorRefreshLayout.onError();
                            }

                            @Override
                            public void onSuccess(Response response, AfterSaleListModel model) {
                                // Stale replies are dropped. Example: load-more sends page 3, then
                                // a refresh sets currentPage to 1 before the reply arrives; 3 !=
                                // 1, so the page-3 records never reach the layout.
                                if (page == currentPage) {
                                    pelredorRefreshLayout.onSuccess(model.getRecords(), page);
                                }
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {
                                if (page == currentPage) {
                                    currentPage--;
                                }
                                pelredorRefreshLayout.onError();
                            }
                        });
            }
        });
        // Called last, after the adapter and both listeners are set.
        pelredorRefreshLayout.autoRefresh();
        return rootview;
    }
}
