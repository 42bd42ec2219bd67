/*
 * Loads brand records with one brandsList request and shows them in a PelredorRefreshLayout laid
 * out horizontally. onCreateView builds the adapter and layout manager, hands both to the layout
 * and calls getData once. On success with records, the list goes to the layout as page 1 and the
 * layout is shown. An empty result or an error hides the layout entirely, while a failure changes
 * nothing.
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
import com.pelredor.android.shoppinglibrary.adapter.BrandHorizontalLinearManagerShoppingAdapter;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.BrandsListCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.BrandsListModel;
import com.pelredor.android.shoppingokhttplibrary.param.BrandsListParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import okhttp3.Request;
import okhttp3.Response;

/**
 *     品牌专区
 */
public class BrandHorizontalLinearManagerShoppingFragment extends Fragment {
    /**
     * Argument keys used by newInstance; onCreate reads back only the second.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Adapter handed to refreshLayout, which receives the records through refreshLayout.onSuccess
     * rather than directly.
     */
    BrandHorizontalLinearManagerShoppingAdapter mAdapter;
    private String mParam2;
    /**
     * Assigned in onCreateView and used by every getData callback, so getData must not run before
     * the view exists.
     */
    PelredorRefreshLayout refreshLayout;
    int currentPage;

    public static BrandHorizontalLinearManagerShoppingFragment newInstance(String param1, String param2) {
        BrandHorizontalLinearManagerShoppingFragment fragment = new BrandHorizontalLinearManagerShoppingFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.shopping_fragment, container, false);
        refreshLayout = (PelredorRefreshLayout) root.findViewById(R.id.refreshlayout);

        mAdapter = new BrandHorizontalLinearManagerShoppingAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Vertical scrolling is disabled and the orientation set below is horizontal, so the row
        // scrolls only sideways.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止上下滑动
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        refreshLayout.setLayoutManager(manager);
        refreshLayout.setAdapter(mAdapter);
        // Both flags are false here, as in MerchantFragment; IntegralShopFragment passes true,
        // true.
        refreshLayout.setIsenble(false, false);
        // The first load starts as soon as the view is built.
        getData();

        return root;
    }

    public void getData(){
        // No request fields are set, so the call uses the param's defaults.
        BrandsListParam param=new BrandsListParam();
        ShoppingClient.getService(ShoppingServcie.class).brandsList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent,param, new BrandsListCallBack<BrandsListModel>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, BrandsListModel brandsListModel) {
                // getRecords() must return a list; the size check only separates empty from
                // non-empty.
                if( brandsListModel.getRecords().size()>0){
                    refreshLayout.onSuccess(brandsListModel.getRecords(),1);
                    // Visibility is set back to VISIBLE here, so a layout hidden by an earlier
                    // empty or failed load reappears.
                    refreshLayout.setVisibility(View.VISIBLE);
                }else {
                    refreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response response, int responseCode, Exception e) {
                // The layout gets its error call first and is then hidden, so whatever onError
                // shows is not visible.
                refreshLayout.onError();
                refreshLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
    }
}
