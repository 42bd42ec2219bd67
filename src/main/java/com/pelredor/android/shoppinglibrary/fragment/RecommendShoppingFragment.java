/*
 * Shows platform-recommended goods in a two-column grid and opens the details screen for a tapped
 * item. onCreateView inflates the layout and wires the adapter and click listener, then calls
 * getData. getData requests the recommendations with an empty parameter object and swaps the
 * result into the adapter on success. The three string arguments are stored by newInstance and
 * read back into mParam1 to mParam3 in onCreate. Errors and failures leave the grid as it was,
 * which means empty on the first load.
 */
package com.pelredor.android.shoppinglibrary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.android.shoppinglibrary.adapter.ShoppingRecommendAdapter;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.PlatformRecommendationCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.PlatformRecommendationModel;
import com.pelredor.android.shoppingokhttplibrary.param.PlatformRecommendationParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class RecommendShoppingFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String mParam1;
    private String mParam2;
    private String mParam3;

    /**
     * Created in onCreateView and shared by the click listener and the getData callback. getData
     * has to run after onCreateView, or its success callback would find this field null.
     */
    ShoppingRecommendAdapter shoppingRecommendAdapter;
    RecyclerView recommendRecyclerview;

    public static RecommendShoppingFragment newInstance(String param1, String param2,String param3) {
        RecommendShoppingFragment fragment = new RecommendShoppingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    public RecommendShoppingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.recommend_shop, container, false);
        recommendRecyclerview = (RecyclerView) root.findViewById(R.id.recommendRecyclerview);
        shoppingRecommendAdapter = new ShoppingRecommendAdapter();
        // Anonymous GridLayoutManager with two columns whose canScrollVertically returns false, so
        // the RecyclerView never scrolls vertically on its own. Items fill the grid two per row,
        // so six items take three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recommendRecyclerview.setLayoutManager(gridLayoutManager);
        recommendRecyclerview.setAdapter(shoppingRecommendAdapter);
        shoppingRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click opens the details screen; unlike the platform-activity list,
                // there is no count check. The item is looked up by its position in the adapter's
                // current data.
                Intent intent = new Intent(getContext(), ShoppingDetailsActivity.class);
                intent.putExtra("commodityId",shoppingRecommendAdapter.getData().get(position).getCommodityId());
                intent.putExtra("shopId",shoppingRecommendAdapter.getData().get(position).getShopId());
                intent.putExtra("skuId",shoppingRecommendAdapter.getData().get(position).getCommoditySkuId());
                startActivity(intent);
            }
        });
      getData();
        return root;
    }

    /**
     * Can be called again once the view exists in order to reload. Each call sends a new
     * PlatformRecommendationParam with no fields set and, on success, replaces the grid contents
     * with the returned list.
     */
    public void getData(){
        ShoppingClient.getService(ShoppingServcie.class)
                .getPlatformRecommendation(ShoppingUIApp.headerName,ShoppingUIApp.headerContent,new PlatformRecommendationParam(), new PlatformRecommendationCallBack<List<PlatformRecommendationModel>>() {
                    @Override
                    public void onSuccess(Response response, List<PlatformRecommendationModel> list) {
                        // Replaces the adapter data rather than appending to it.
                        shoppingRecommendAdapter.setNewData(list);
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onRequestBefore() {

                    }
                });
    }

}
