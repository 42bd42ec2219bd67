/*
 * A fragment that shows a horizontally scrolling list of shops inside a PelredorRefreshLayout. The
 * list can't scroll vertically, and setIsenble is called with false, false. onCreateView builds
 * the adapter and layout manager, then requests the shop list once through
 * ShoppingServcie.niceShop. A non-empty result is handed to the layout and shown. An empty list,
 * an error or a failure hides the whole layout. Tapping a child view in a row passes that shop's
 * id to ShoppingUIApp.buttonCallBack.
 */
package com.pelredor.android.shoppinglibrary.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.android.refreshlayoutlibrary.PelredorRefreshLayout;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.adapter.ShopHorizontalLinearManagerShoppingAdapter;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.NiceShopCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.NiceShopModel;
import com.pelredor.android.shoppingokhttplibrary.param.NiceShopParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ShopHorizontalLinearManagerShoppingFragment extends Fragment{
    /**
     * Assigned in onCreateView before getData runs; every network callback calls into it.
     */
    PelredorRefreshLayout refreshLayout;
    /**
     * Copied from the ARG_PARAM2 argument in onCreate; it stays null when no arguments Bundle was
     * set.
     */
    private String mParam2;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ShopHorizontalLinearManagerShoppingAdapter mAdapter;
    int currentPage;


    public static ShopHorizontalLinearManagerShoppingFragment newInstance(String param1, String param2) {
        ShopHorizontalLinearManagerShoppingFragment fragment = new ShopHorizontalLinearManagerShoppingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup)inflater.inflate(R.layout.shopping_fragment, container, false);
         refreshLayout = (PelredorRefreshLayout)view.findViewById(R.id.refreshlayout);
        mAdapter = new ShopHorizontalLinearManagerShoppingAdapter();
        // The position indexes into the adapter's current data, so it must match the list last
        // passed to refreshLayout.onSuccess.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the hosting activity with the shop id; getActivity is null if the
                // fragment is detached at click time.
                ShoppingUIApp.buttonCallBack.upMerchantCallBack(getActivity(),mAdapter.getData().get(position).getId());
            }
        });
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                //设置垂直方向不可以滚动
                return false;
            }
        };
        // Orientation is set after construction; combined with the override above, only horizontal
        // scrolling remains.
        linerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        refreshLayout.setLayoutManager(linerLayoutManager);
        refreshLayout.setAdapter(mAdapter);
        refreshLayout.setIsenble(false, false);
       // Must come after refreshLayout and its adapter are set, since the callbacks use
       // refreshLayout directly.
       getData();


        return view;
    }
    public void getData(){
        ShoppingClient.getService(ShoppingServcie.class).niceShop(ShoppingUIApp.headerName, ShoppingUIApp.headerContent,new NiceShopParam(), new NiceShopCallBack<List<NiceShopModel>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, List<NiceShopModel> o) {
                // The whole list comes from one request, so it is always handed over as page 1.
                if(o.size()>0){
                    refreshLayout.onSuccess(o,1);
                    refreshLayout.setVisibility(View.VISIBLE);
                }else{
                    // An empty result hides the layout entirely instead of showing an empty row.
                    refreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // An error response is treated like an empty result: the layout is told of the
                // error and then hidden.
                refreshLayout.onError();
                refreshLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A transport failure gets the same handling as an error response.
                refreshLayout.onError();
                refreshLayout.setVisibility(View.GONE);
            }
        });
    }
}
