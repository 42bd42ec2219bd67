/*
 * Shows the commodities of one platform activity in a vertical list and opens the details screen
 * when a row's child view is clicked. newInstance stores the activity id in the arguments, and
 * onCreate reads it back into mParam1. onCreateView then builds the list and sends the request
 * with that id. The list starts empty and is filled only when the request succeeds, by replacing
 * the adapter's data. The click handler reads items from that same adapter data.
 */
package com.pelredor.android.shoppinglibrary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.android.shoppinglibrary.adapter.PlatformActivityAdapter;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.ReceptonCommodityCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityTypeDictionaryModel;
import com.pelredor.android.shoppingokhttplibrary.model.ReceptionCommodityModel;
import com.pelredor.android.shoppingokhttplibrary.param.ReceptionCommodityParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class PlaftormActivityFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Activity id read from the arguments in onCreate. It stays null if the fragment was created
     * without arguments, and it is then sent in the request as it stands.
     */
    private String mParam1;
    ActivityTypeDictionaryModel model;
    PlatformActivityAdapter platformActivityAdapter;


    public static PlaftormActivityFragment newInstance(String param1) {
        PlaftormActivityFragment fragment = new PlaftormActivityFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public PlaftormActivityFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.platform_activity_fragment, container,false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Kept in a field so the click listener and the network callback, which both run later,
        // reach the same adapter.
        platformActivityAdapter = new PlatformActivityAdapter();
        recyclerView.setAdapter(platformActivityAdapter);
        platformActivityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only items whose commodity count is zero or more open the details screen. A
                // negative count makes the click do nothing, so a count of 0 still opens the
                // screen while -1 does not.
                if (platformActivityAdapter.getData().get(position).getCommodityNum() >= 0) {
                    Intent intent = new Intent(getContext(), ShoppingDetailsActivity.class);
                    // The details screen receives three extras, commodityId, shopId and skuId. All
                    // three come from the clicked item at its current position in the adapter
                    // data.
                    intent.putExtra("commodityId",platformActivityAdapter.getData().get(position).getCommodityId());
                    intent.putExtra("shopId",platformActivityAdapter.getData().get(position).getShopId());
                    intent.putExtra("skuId",platformActivityAdapter.getData().get(position).getCommoditySkuId());
                    getContext().startActivity(intent);
                }
            }
        });
        // The request is built after onCreate has set mParam1, which the fragment lifecycle
        // guarantees because onCreateView runs later.
        ReceptionCommodityParam param = new ReceptionCommodityParam();
        param.setActivityId(mParam1);
        ShoppingClient.getService(ShoppingServcie.class)
                .receptionCommodity(ShoppingUIApp.headerName,ShoppingUIApp.headerContent,param,new ReceptonCommodityCallBack<List<ReceptionCommodityModel>>() {

                    @Override
                    public void onSuccess(Response response, List<ReceptionCommodityModel> data) {
                        // setNewData replaces the whole list with the response, so a repeated
                        // request shows only the latest result. On error or failure the list keeps
                        // whatever it held before.
                        platformActivityAdapter.setNewData(data);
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
        return view;
    }



}
