/*
 * Shows commodity search results for a keyword. The keyword comes through the arguments bundle,
 * and onCreateView embeds a ShoppingFragment that shows the list. It also runs a separate search
 * whose only job here is to toggle the empty-state layout. That search asks for published items
 * with verify status "1" and, when the current city has an area code, adds a city code derived
 * from it.
 */
package com.pelredor.android.shoppinglibrary.fragment.fragmentSearch;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.fragment.ShoppingFragment;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.CommoditySkusSearchCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.CommoditySkusSearchModel;
import com.pelredor.android.shoppingokhttplibrary.param.CommoditySkusSearchParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import okhttp3.Request;
import okhttp3.Response;

public class SearchShopListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;


    /**
     * The keyword goes into the arguments bundle so it survives the framework recreating the
     * fragment through the empty constructor.
     */
    public static SearchShopListFragment newInstance(String param1) {
        SearchShopListFragment fragment = new SearchShopListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public SearchShopListFragment() {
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
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_search_shop_list, container, false);
        // Final so the search callback can update it after onCreateView has returned.
        final LinearLayout emptyLinearLayout = view.findViewById(R.id.emptyLinearLayout);
        //查看全部
        ShoppingFragment adHomeFragment = ShoppingFragment.newInstance(mParam1,null,"true");
        // The child manager ties the embedded list to this fragment's lifecycle. A list kept there
        // from an earlier view of this fragment is not added twice.
        if (getChildFragmentManager().findFragmentById(R.id.fragment) == null)
            getChildFragmentManager().beginTransaction().add(R.id.fragment,adHomeFragment).commit();
        /**查商品*/
        CommoditySkusSearchParam param = new CommoditySkusSearchParam();
        param.setKeyword(mParam1);
        param.setPublishStatus(true);
        param.setVerifyStatus("1");
        // When the area code is null or empty, no city filter is sent. A non-numeric code would
        // make Integer.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(ShoppingUIApp.city.getAdCode())){
            // Integer division drops the last two digits and "00" is appended. For example, area
            // code "330106" gives 3301, which becomes "330100".
            param.setCityCode(Integer.valueOf(ShoppingUIApp.city.getAdCode())/100+"00");//所在地
        }

        ShoppingClient.getService(ShoppingServcie.class).commoditySkusSearch(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new CommoditySkusSearchCallBack<CommoditySkusSearchModel>(){
            @Override
            public void onSuccess(Response response, CommoditySkusSearchModel commoditySkusSearchModel) {
                // Hidden when any commodity matches, shown when the record list is empty.
                if (commoditySkusSearchModel.getRecords().size()>0){
                    emptyLinearLayout.setVisibility(View.GONE);
                }else {
                    emptyLinearLayout.setVisibility(View.VISIBLE);
                }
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

        return view;
    }

}
