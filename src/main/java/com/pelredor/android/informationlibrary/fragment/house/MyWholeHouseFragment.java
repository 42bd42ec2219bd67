/*
 * Lists whole-house records ten at a time in a PelredorRefreshLayout, optionally limited to the
 * merchantId from the arguments, and opens the detail screen for a tapped card. The refresh and
 * load-more listeners set pageNum and pageSize and call loadData, which appends each answer to the
 * adapter and reports it to the layout with its page number. The first load starts from
 * autoRefresh at the end of initViews, and initViews uses refreshLayout, so onCreateView must
 * assign refreshLayout before calling it.
 */
package com.pelredor.android.informationlibrary.fragment.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.WholeHouseListCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.RootBase;
import com.pelredor.adnroid.infomationhttplibrary.model.WholeHouseListModel;
import com.pelredor.adnroid.infomationhttplibrary.param.WholeHouseListParam;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.ViewWholeHouseActivity;
import com.pelredor.android.informationlibrary.adapter.house.MyWholeHouseAdapter;
import com.pelredor.android.refreshlayoutlibrary.PelredorRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import okhttp3.Request;
import okhttp3.Response;

public class MyWholeHouseFragment extends Fragment {
    private String merchantId;
    /**
     * pageSize and pageNum stay 0 until the first refresh sets them to 10 and 1.
     */
    private int pageSize;
    private int pageNum;
    MyWholeHouseAdapter mAdapter;
    PelredorRefreshLayout refreshLayout;
    
    /**
     * merchantId is read back in onCreate; when it is null, loadData sends no merchant filter.
     */
    public static MyWholeHouseFragment newInstance(int param1,String merchantId) {
        MyWholeHouseFragment fragment = new MyWholeHouseFragment();
        Bundle args = new Bundle();
        args.putInt("type", param1);
        args.putString("merchantId", merchantId);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            merchantId = getArguments().getString("merchantId");
        }
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.my_whole_house_fragment, container, false);
        refreshLayout = (PelredorRefreshLayout) view.findViewById(R.id.refresh_layout);
        initViews();
        return view;
    }
    
    private void initViews() {
        mAdapter = new MyWholeHouseAdapter();
        refreshLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.card_view) {
                    Intent intent = new Intent(getActivity(), ViewWholeHouseActivity.class);
                    // The id comes from the adapter's own data at the tapped position.
                    intent.putExtra("houseId",mAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });
        refreshLayout.setRefreshListener(new PelredorRefreshLayout.onRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                pageSize = 10;
                loadData(pageNum, pageSize);
            }
        });
        
        
        refreshLayout.setLoadMoreListener(new PelredorRefreshLayout.onLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request; loadData steps it back if this page fails.
                pageNum++;
                pageSize = 10;
                loadData(pageNum, pageSize);
            }
        });
        
        refreshLayout.autoRefresh();
    }
    
    /**
     * current is captured for the callbacks, so each answer is matched to the page it asked for
     * even if pageNum has moved on since.
     */
    private void loadData(final int current,int pageSize) {
        WholeHouseListParam param = new WholeHouseListParam();
        param.setAppId(InfomationUIApp.APP_ID);
        param.setCurrent(current);
        param.setSize(pageSize);
        if (merchantId != null) {
            param.setMerchantId(merchantId);
        }

        ArticleClient.getService(ArticleService.class).getWholeHouseList(param, new WholeHouseListCallBack<RootBase<WholeHouseListModel>>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.e("onFailure", "" + request.toString());
                // Rolls back only when the failed page is still the latest one. If page 3 fails
                // while pageNum is 3, pageNum becomes 2 and the next load-more asks for page 3
                // again; a failed refresh of page 1 leaves it unchanged.
                if (current > 1 && current == pageNum) pageNum = current - 1;
                refreshLayout.onError();
            }

            @Override
            public void onSuccess(Response response, RootBase<WholeHouseListModel> data) {
                // With a null answer, nothing is appended and the layout is not told about this
                // page.
                if (data != null) {
                    // addData appends, so the adapter holds every page loaded so far, in order.
                    mAdapter.addData(data.getRecords());
                    refreshLayout.onSuccess(data.getRecords(), current);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.e("onError", "" + response.toString());
                // Same rollback rule as onFailure.
                if (current > 1 && current == pageNum) pageNum = current - 1;
                refreshLayout.onError();
            }

            @Override
            public void onRequestBefore() {

            }
        });
    }
    
    /**
     * Does nothing until onCreateView has assigned refreshLayout; after that it reloads from page
     * 1 through the refresh listener.
     */
    public void reloadData() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }
}
