/*
 * Shows at most four goods from the current goods list in a four-column grid hosted by the refresh
 * layout. onCreateView sets up the grid, calls setIsenble with both flags false, and calls
 * getData. getData requests the list, picks the items to show, and hands them to the refresh
 * layout. On an error or failure it reports to the refresh layout instead.
 */
package com.pelredor.android.shoppinglibrary.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelredor.android.refreshlayoutlibrary.PelredorRefreshLayout;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.adapter.SeckillHorizontalGridManagerShoppingAdapter;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.NowGoodsListCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.NowDataListModel;
import com.pelredor.android.shoppingokhttplibrary.model.NowGoodsListModel;
import com.pelredor.android.shoppingokhttplibrary.param.NowGoodsListParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class SeckillHorizontalGridManagerShoppingFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Built with null data; the items arrive later through refreshLayout.onSuccess rather than a
     * direct setNewData call.
     */
    SeckillHorizontalGridManagerShoppingAdapter mAdapter;
    private String mParam;
    PelredorRefreshLayout refreshLayout;

    public static SeckillHorizontalGridManagerShoppingFragment newInstance(String param1) {
        SeckillHorizontalGridManagerShoppingFragment fragment = new SeckillHorizontalGridManagerShoppingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public SeckillHorizontalGridManagerShoppingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.shopping_fragment, container, false);
        refreshLayout = (PelredorRefreshLayout) root.findViewById(R.id.refreshlayout);
        mAdapter = new SeckillHorizontalGridManagerShoppingAdapter(null);
        // Four columns with vertical scrolling turned off, so the at most four picked items fit in
        // a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        refreshLayout.setLayoutManager(gridLayoutManager);
        refreshLayout.setAdapter(mAdapter);
        refreshLayout.setIsenble(false,false);
        getData();
        return root;
    }

    public void getData() {
        ShoppingClient.getService(ShoppingServcie.class)
                .nowGoodsList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, new NowGoodsListParam(), new NowGoodsListCallBack<NowGoodsListModel>() {
                    @Override
                    public void onSuccess(Response response, NowGoodsListModel list) {
                        // Collects the items to show. It stays empty when the response has no data
                        // groups, and that empty list is still passed to onSuccess.
                        List<NowDataListModel.GoodsListBean> strings = new ArrayList<>();
                        if (list.getDataList() != null && list.getDataList().size() > 0) {
                            // Only the first data group is read. The loop walks that group's whole
                            // goods list but keeps only indices 0 to 3. With six goods, items 0,
                            // 1, 2 and 3 are kept and items 4 and 5 are skipped; with two goods,
                            // both are kept.
                            for (int i = 0; i < list.getDataList().get(0).getGoodsList().size(); i++) {
                                if (i < 4) {
                                    // Each kept item has its type set to 1 on the response object
                                    // itself before it is added, so the adapter receives the
                                    // marked instances.
                                    list.getDataList().get(0).getGoodsList().get(i).setType(1);
                                    strings.add(list.getDataList().get(0).getGoodsList().get(i));
                                }
                            }
                        }

                        refreshLayout.onSuccess(strings, 1);
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        // Server errors and request failures both reach the refresh layout through
                        // the same onError call.
                        refreshLayout.onError();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        refreshLayout.onError();
                    }

                    @Override
                    public void onRequestBefore() {

                    }
                });
    }

}
