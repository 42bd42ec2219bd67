/*
 * Shows the commodities of one platform condition in two lists: a horizontal strip from
 * topNiceCommodity and a vertical list from activityCommodityList. newInstance stores the
 * condition bean and a mark string as arguments, and onCreate reads them back. onCreateView builds
 * both lists and then starts both requests, whose success callbacks fill the adapters later.
 * Tapping an item child in either list opens ShoppingDetailsActivity with commodityId, shopId and
 * skuId extras. The error and failure callbacks do nothing, so a failed request leaves its list as
 * it was.
 */
package com.pelredor.android.shoppinglibrary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.android.shoppinglibrary.adapter.ActivityAdapter;
import com.pelredor.android.shoppinglibrary.adapter.ActivityTitleAdapter;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.ActivityCommodityListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.TopNiceCommodityCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityCommodityListModel;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityTypeDictionaryModel;
import com.pelredor.android.shoppingokhttplibrary.param.ActivityCommodityListParam;
import com.pelredor.android.shoppingokhttplibrary.param.TopNiceCommodityParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ActivityFragment extends Fragment {
    /**
     * Argument keys shared by newInstance and onCreate; both sides must use the same strings or
     * the fields stay null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Vertical list; filled only by the activityCommodityList callback and read by position in its
     * click handler.
     */
    ActivityAdapter activityAdapter;
    /**
     * Condition bean from the arguments; it supplies the activity id, condition id, category and
     * value to the two requests, so it must be non-null when onCreateView runs.
     */
    ActivityTypeDictionaryModel.PlatformConditionVOListBean model;
    /**
     * Top strip adapter; each successful topNiceCommodity call sets its data to either zero or
     * exactly four entries.
     */
    ActivityTitleAdapter activityTitleAdapter;
    /**
     * Mark string from the arguments, passed to the ActivityTitleAdapter constructor.
     */
    private String mParam2;

    /**
     * The arguments go in a Bundle so that onCreate can read them back when the framework
     * recreates the fragment; the bean is stored with putSerializable.
     */
    public static ActivityFragment newInstance(ActivityTypeDictionaryModel.PlatformConditionVOListBean model, String mark) {
        ActivityFragment fragment = new ActivityFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, model);
        args.putString(ARG_PARAM2, mark);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both fields stay null, and onCreateView then throws on
        // model.getActivityId().
        if (getArguments() != null) {
            model = (ActivityTypeDictionaryModel.PlatformConditionVOListBean) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.activity_fragment, container, false);
        RecyclerView recyclerView_title = (RecyclerView) root.findViewById(R.id.recyclerView_title);
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止上下滑动
                return false;
            }
        };
        // Horizontal orientation lays the four padded entries side by side.
        manager1.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView_title.setLayoutManager(manager1);
        activityTitleAdapter = new ActivityTitleAdapter(mParam2);
        activityTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(),ShoppingDetailsActivity.class);
                // Only entries with a non-empty SKU id open details; TextUtils.isEmpty treats null
                // and empty alike, so a padding model whose SKU id is null or empty is skipped.
                if(!TextUtils.isEmpty(activityTitleAdapter.getData().get(position).getCommoditySkuId())){
                    intent.putExtra("commodityId",activityTitleAdapter.getData().get(position).getCommodityId());
                    intent.putExtra("shopId",activityTitleAdapter.getData().get(position).getShopId());
                    intent.putExtra("skuId",activityTitleAdapter.getData().get(position).getCommoditySkuId());
                    getContext().startActivity(intent);
                }
            }
        });
        recyclerView_title.setAdapter(activityTitleAdapter);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);

        // Vertical list whose own vertical scrolling is turned off; there is no orientation call,
        // so it keeps LinearLayoutManager's default vertical direction.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                //禁止上下滑动
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        activityAdapter = new ActivityAdapter();
        activityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the strip, this handler has no SKU check, so every row opens details.
                Intent intent = new Intent(getContext(),ShoppingDetailsActivity.class);
                intent.putExtra("commodityId",activityAdapter.getData().get(position).getCommodityId());
                intent.putExtra("shopId",activityAdapter.getData().get(position).getShopId());
                intent.putExtra("skuId",activityAdapter.getData().get(position).getCommoditySkuId());
                getContext().startActivity(intent);
            }
        });
        recyclerView.setAdapter(activityAdapter);
        // The strip request is keyed by activity id and condition id, while the list request below
        // uses category and value instead.
        TopNiceCommodityParam param2 = new TopNiceCommodityParam();
        param2.setActivityId(model.getActivityId());
        param2.setConditionId(model.getPlatformConditionId());
        // Both requests start together and neither waits for the other, since each callback
        // touches only its own adapter.
        ShoppingClient.getService(ShoppingServcie.class).topNiceCommodity(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param2, new TopNiceCommodityCallBack<List<ActivityCommodityListModel>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, List<ActivityCommodityListModel> activityCommodityListModels) {
                // The result is padded to exactly four entries so the strip always shows four
                // slots. For example, 2 results become 2 real models plus 2 blank ones. A result
                // of more than 4 keeps the first four, and 0 leaves this list empty, which clears the strip.
                List<ActivityCommodityListModel> activityCommodityListModelList =  new ArrayList();
                // Sizes are checked from largest down; the >= branch caps larger results, e.g. 7
                // models keep indices 0 to 3.
                if(activityCommodityListModels.size()>=4){
                    activityCommodityListModelList.add(activityCommodityListModels.get(0));
                    activityCommodityListModelList.add(activityCommodityListModels.get(1));
                    activityCommodityListModelList.add(activityCommodityListModels.get(2));
                    activityCommodityListModelList.add(activityCommodityListModels.get(3));
                }else if(activityCommodityListModels.size()==3){
                    activityCommodityListModelList.add(activityCommodityListModels.get(0));
                    activityCommodityListModelList.add(activityCommodityListModels.get(1));
                    activityCommodityListModelList.add(activityCommodityListModels.get(2));
                    activityCommodityListModelList.add(new ActivityCommodityListModel());
                }else if(activityCommodityListModels.size()==2){
                    activityCommodityListModelList.add(activityCommodityListModels.get(0));
                    activityCommodityListModelList.add(activityCommodityListModels.get(1));
                    activityCommodityListModelList.add(new ActivityCommodityListModel());
                    activityCommodityListModelList.add(new ActivityCommodityListModel());
                }else if(activityCommodityListModels.size()==1){
                    activityCommodityListModelList.add(activityCommodityListModels.get(0));
                    activityCommodityListModelList.add(new ActivityCommodityListModel());
                    activityCommodityListModelList.add(new ActivityCommodityListModel());
                    activityCommodityListModelList.add(new ActivityCommodityListModel());
                }
                activityTitleAdapter.setNewData(activityCommodityListModelList);
            }

            // Nothing happens on error, so the strip keeps its current contents.
            @Override
            public void onError(Response response, int responseCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });



        final ActivityCommodityListParam param = new ActivityCommodityListParam();
        param.setRequirement("");
        // The category must be a decimal string within long range; null or any other text makes
        // parseLong throw NumberFormatException out of onCreateView.
        param.setCategoryId(Long.parseLong(model.getCategory()));
        // Page 1 with size 999 loads the list in a single request; nothing here requests a later
        // page.
        param.setPage(1);
        param.setSize(999);
        param.setType(model.getValue());
        ShoppingClient.getService(ShoppingServcie.class).activityCommodityList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new ActivityCommodityListCallBack<List<ActivityCommodityListModel>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, List<ActivityCommodityListModel> activityCommodityListModels) {
                // Replaces the list with the response as given, with no padding or trimming.
                activityAdapter.setNewData(activityCommodityListModels);
            }

            @Override
            public void onError(Response response, int responseCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
        // The view returns before either request completes; the callbacks fill the adapters
        // afterwards.
        return root;
    }
}
