/*
 * Shows merchant search results for a keyword. The keyword arrives in the arguments bundle and is
 * read in onCreate. onCreateView then passes it to an embedded MerchantFragment, which shows the
 * list, and to a merchant-list request whose only job here is to show or hide the empty-state
 * layout. onCreate must run before onCreateView so that the keyword is set when the child and the
 * request are built.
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
import com.pelredor.android.shoppinglibrary.fragment.MerchantFragment;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.MerchantListCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.MerchantListModel;
import com.pelredor.android.shoppingokhttplibrary.param.CommoditySkusSearchParam;
import com.pelredor.android.shoppingokhttplibrary.param.MerchantListParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import okhttp3.Request;
import okhttp3.Response;

public class SearchMerchantListFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the search keyword and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";


    /**
     * Search keyword; stays null if the fragment was created without arguments.
     */
    private String mParam1;


    /**
     * Passing the keyword through setArguments rather than a constructor lets the framework
     * rebuild the fragment with the same keyword, because it calls the empty constructor and
     * restores the bundle.
     */
    public static SearchMerchantListFragment newInstance(String param1) {
        SearchMerchantListFragment fragment = new SearchMerchantListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public SearchMerchantListFragment() {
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
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_search_merchant_list, container, false);
        // Final so the anonymous callback below can still reach it after this method has returned.
        final LinearLayout emptyLinearLayout = view.findViewById(R.id.emptyLinearLayout);
        //查看全店
        MerchantFragment merchantFragment= com.pelredor.android.shoppinglibrary.fragment.MerchantFragment.newInstance(mParam1);
        // Uses the child manager so the embedded list lives and dies with this fragment. A list
        // kept there from an earlier view of this fragment is not added twice.
        if (getChildFragmentManager().findFragmentById(R.id.fragment) == null)
            getChildFragmentManager().beginTransaction().add(R.id.fragment,merchantFragment).commit();
        /**
         * 先查店铺
         * */
        CommoditySkusSearchParam param = new CommoditySkusSearchParam();
        param.setKeyword(mParam1);//关键字
        if (!TextUtils.isEmpty(ShoppingUIApp.city.getAdCode())){
            param.setCityCode(Integer.valueOf(ShoppingUIApp.city.getAdCode())/100+"00");//所在地
        }
        param.setPublishStatus(true);
        param.setVerifyStatus("1");
        MerchantListParam param1=new MerchantListParam();
        param1.setKeyword(mParam1);
        // Only the keyword is sent in the request body, and ShoppingUIApp's header name and
        // content go with each call.
        ShoppingClient.getService(ShoppingServcie.class).merchantList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param1, new MerchantListCallBack<MerchantListModel>(){

            @Override
            public void onSuccess(Response response, MerchantListModel merchantListModel) {
                // The empty layout is hidden when at least one merchant matches and shown when
                // none do. Until the response arrives it keeps whatever visibility the layout file
                // gives it.
                if (merchantListModel.getRecords().size()>0){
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
