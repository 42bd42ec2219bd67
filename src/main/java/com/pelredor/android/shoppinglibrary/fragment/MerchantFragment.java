/*
 * Shows merchants returned by merchantList for a keyword given to newInstance. onCreateView wires
 * the adapter into refreshLayout and calls getData with that keyword. A non-empty result replaces
 * the list. When a non-empty keyword matches nothing, a second request with no keyword set runs,
 * and its records replace the list instead. Tapping an item child passes that merchant's id to
 * ShoppingUIApp.buttonCallBack.upMerchantCallBack, so buttonCallBack must be assigned before any
 * tap.
 */
package com.pelredor.android.shoppinglibrary.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.android.refreshlayoutlibrary.PelredorRefreshLayout;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.adapter.MerchantRefreshlayoutAdapter;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.MerchantListCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.MerchantListModel;
import com.pelredor.android.shoppingokhttplibrary.param.MerchantListParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import okhttp3.Request;
import okhttp3.Response;

/**
 *     商家
 */
public class MerchantFragment extends Fragment {
    /**
     * Key under which newInstance stores the keyword and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Filled directly with setNewData, unlike the other fragments, which pass data through
     * refreshLayout.onSuccess.
     */
    MerchantRefreshlayoutAdapter mAdapter;
    /**
     * Keyword from the arguments; null when absent.
     */
    private String mParam1;
    /**
     * Only onError is called on it here; data goes to mAdapter directly.
     */
    PelredorRefreshLayout refreshLayout;
    private long mLastClickTime = 0;
    public static final long TIME_INTERVAL = 1000;

    public static MerchantFragment newInstance(String param) {
        MerchantFragment fragment = new MerchantFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 stays null. getData then sends a null keyword, and
        // TextUtils.isEmpty(null) is true, so an empty result gets no fallback.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.merchant_fragment, container, false);
        refreshLayout = (PelredorRefreshLayout) root.findViewById(R.id.refreshlayout);

        mAdapter = new MerchantRefreshlayoutAdapter();
        refreshLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setAdapter(mAdapter);
        refreshLayout.setIsenble(false, false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The record's id is sent as the memberId argument; a null buttonCallBack would
                // throw here.
                ShoppingUIApp.buttonCallBack.upMerchantCallBack(MerchantFragment.this.getActivity(), mAdapter.getData().get(position).getId());

            }
        });

        // The only automatic load; the keyword comes from the arguments read in onCreate.
        getData(mParam1);
        return root;
    }

    /**
     * keyword is final because the anonymous callback reads it to decide on the fallback.
     */
    public void getData(final String keyword) {
        MerchantListParam param = new MerchantListParam();
        param.setKeyword(keyword);
        ShoppingClient.getService(ShoppingServcie.class).merchantList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new MerchantListCallBack<MerchantListModel>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, MerchantListModel merchantListModel) {
                // getRecords() must return a list; only an empty one takes the fallback path.
                if (merchantListModel.getRecords().size() > 0) {
                    mAdapter.setNewData(merchantListModel.getRecords());
                } else {
                    // The check uses the keyword argument. When the keyword is empty and
                    // nothing matched, the list keeps its previous contents.
                    if(!TextUtils.isEmpty(keyword)){
                        // Fresh param with no keyword. Example: a search for "abc" with zero
                        // records triggers this request, and the list then shows whatever it
                        // returns, even an empty list.
                        MerchantListParam param = new MerchantListParam();
                        ShoppingClient.getService(ShoppingServcie.class).merchantList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new MerchantListCallBack<MerchantListModel>() {
                            @Override
                            public void onRequestBefore() {

                            }

                            @Override
                            public void onSuccess(Response response, MerchantListModel merchantListModel) {
                                mAdapter.setNewData(merchantListModel.getRecords());
                            }

                            @Override
                            public void onError(Response response, int responseCode, Exception e) {
                                // Errors in the fallback request go to refreshLayout just like
                                // those of the first request.
                                refreshLayout.onError();
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                refreshLayout.onError();
                            }
                        });
                    }

                }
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
