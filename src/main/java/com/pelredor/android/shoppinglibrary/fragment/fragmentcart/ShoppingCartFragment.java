/*
 * Builds a cart preview made of a count label showing styled "2/8" text and a four-column grid
 * whose item child clicks open the full cart list screen. The grid's data list starts with one
 * type-1 entry and three blank entries and is handed to the adapter. The cart-list request then
 * extends it with up to three type-2 entries that carry cover images of the first cart items
 * returned. The request callback appends to the same list object that is passed to setNewData, so
 * the appended images reach the grid through that shared list.
 */
package com.pelredor.android.shoppinglibrary.fragment.fragmentcart;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.activity.ShoppingCartListActivity;
import com.pelredor.android.shoppinglibrary.adapter.ShoppingCartAdapter;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.ShoppingCartsListCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.CommoditiesDetailsModel;
import com.pelredor.android.shoppingokhttplibrary.model.ShoppingCartsListModel;
import com.pelredor.android.shoppingokhttplibrary.param.ShoppingCartsListParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ShoppingCartFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Created in onCreateView and used again by the request callback to refresh the grid.
     */
    ShoppingCartAdapter mAdapter;
    private SpannableString sStr;

    private String mParam2;

    public ShoppingCartFragment() {
        // Required empty public constructor
    }

    /**
     * Both values go into the arguments bundle so they survive recreation; the first is stored as
     * a Serializable and the second as a String.
     */
    public static ShoppingCartFragment newInstance(String param1, String param2) {
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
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
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.shopping_cart_fragment, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        TextView countCart = view.findViewById(R.id.count_cart);

        // The spans below index into this literal. Offset 0 to 1 covers "2" and offset 1 to 3
        // covers "/8", so changing the text means changing those offsets as well.
        sStr = new SpannableString("2/8");
        // 设置数字颜色
        sStr.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sStr.setSpan(new ForegroundColorSpan(Color.parseColor("#3F3F3F")), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置字号
        sStr.setSpan(new AbsoluteSizeSpan(48), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sStr.setSpan(new AbsoluteSizeSpan(38), 1,  3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        countCart.setText(sStr);

        // With default span sizes, the four starting entries fill the first row and any type-2
        // entries begin a second row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mAdapter = new ShoppingCartAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every reported child click opens the same screen, whatever the position.
                startActivity(new Intent(getContext(), ShoppingCartListActivity.class));
            }
        });

        // Final so the request callback below can append to it.
        final ArrayList<CommoditiesDetailsModel> commoditiesDetailsModelArrayList = new ArrayList<>();

        // One type-1 entry leads the list, followed by three entries with no fields set.
        CommoditiesDetailsModel model = new CommoditiesDetailsModel();
        model.setType(1);
        commoditiesDetailsModelArrayList.add(model);

        for (int i = 0; i < 3; i++) {
            CommoditiesDetailsModel commoditiesDetailsModel = new CommoditiesDetailsModel();
            commoditiesDetailsModelArrayList.add(commoditiesDetailsModel);
        }

        ShoppingCartsListParam shoppingCartsListParam = new ShoppingCartsListParam();
        // A default ShoppingCartsListParam is sent, with no fields set here.
        ShoppingClient.getService(ShoppingServcie.class).shoppingCartsList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, shoppingCartsListParam, new ShoppingCartsListCallBack<List<ShoppingCartsListModel>>(){

            @Override
            public void onSuccess(Response response, List<ShoppingCartsListModel> shoppingCartsListModels) {
                // At most three cart items are shown, in response order. One item adds one image
                // entry, two add two, three or more add the first three, and an empty response
                // adds nothing. For example, with five cart items, items 0 to 2 are appended and
                // the list grows from 4 entries to 7.
                if (shoppingCartsListModels.size()==1){
                    CommoditiesDetailsModel commoditiesDetailsModel1 = new CommoditiesDetailsModel();
                    commoditiesDetailsModel1.setType(2);
                    commoditiesDetailsModel1.setCoverImage(shoppingCartsListModels.get(0).getCommodityCoverImage());
                    commoditiesDetailsModelArrayList.add(commoditiesDetailsModel1);
                }else if (shoppingCartsListModels.size()==2){
                    CommoditiesDetailsModel commoditiesDetailsModel1 = new CommoditiesDetailsModel();
                    commoditiesDetailsModel1.setType(2);
                    commoditiesDetailsModel1.setCoverImage(shoppingCartsListModels.get(0).getCommodityCoverImage());
                    commoditiesDetailsModelArrayList.add(commoditiesDetailsModel1);
                    CommoditiesDetailsModel commoditiesDetailsModel2 = new CommoditiesDetailsModel();
                    commoditiesDetailsModel2.setType(2);
                    commoditiesDetailsModel2.setCoverImage(shoppingCartsListModels.get(1).getCommodityCoverImage());
                    commoditiesDetailsModelArrayList.add(commoditiesDetailsModel2);
                }else if (shoppingCartsListModels.size()>=3){
                    CommoditiesDetailsModel commoditiesDetailsModel1 = new CommoditiesDetailsModel();
                    commoditiesDetailsModel1.setType(2);
                    commoditiesDetailsModel1.setCoverImage(shoppingCartsListModels.get(0).getCommodityCoverImage());
                    commoditiesDetailsModelArrayList.add(commoditiesDetailsModel1);
                    CommoditiesDetailsModel commoditiesDetailsModel2 = new CommoditiesDetailsModel();
                    commoditiesDetailsModel2.setType(2);
                    commoditiesDetailsModel2.setCoverImage(shoppingCartsListModels.get(1).getCommodityCoverImage());
                    commoditiesDetailsModelArrayList.add(commoditiesDetailsModel2);
                    CommoditiesDetailsModel commoditiesDetailsModel3 = new CommoditiesDetailsModel();
                    commoditiesDetailsModel3.setType(2);
                    commoditiesDetailsModel3.setCoverImage(shoppingCartsListModels.get(2).getCommodityCoverImage());
                    commoditiesDetailsModelArrayList.add(commoditiesDetailsModel3);
                }
                // the list is already attached to the adapter, so refresh it
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onRequestBefore() {

            }
        });

        // The list passed here is the same object the callback above appends to, so entries added
        // on success belong to this data.
        mAdapter.setNewData(commoditiesDetailsModelArrayList);

        return view;
    }
}
