/*
 * Loads one commodity's details and shows its attributes as two lists of name and value rows. The
 * id comes from the arguments, and one detail request is sent when the view is created. The
 * success callback fills both RecyclerViews: type 2 attributes go to the shopParameter list and
 * type 1 attributes to the basicParameter list. Each attribute value is split on commas into one
 * row per piece, with the name only on the first row. Attributes of other types, or with an empty
 * name, are not shown.
 */
package com.pelredor.android.shoppinglibrary.fragment.fragmentdetails;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.adapter.ActivityWebViewAdapter;
import com.pelredor.android.shoppinglibrary.model.WebViewModel;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.CommodityDetailsCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.CommoditiesDetailsModel;
import com.pelredor.android.shoppingokhttplibrary.param.CommodityDetailsParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ContentDetailFragment extends Fragment {
    /**
     * Read from the arguments in onCreateView and sent as the id of the detail request.
     */
    String commodityId;

    /**
     * The system recreates the fragment through this constructor; the id then comes back with the
     * arguments.
     */
    public ContentDetailFragment() {

    }

    /**
     * Stores the id in the arguments bundle, where onCreateView looks for it.
     */
    public ContentDetailFragment(String commodityId) {
        Bundle bundle = new Bundle();
        bundle.putString("commodityId", commodityId);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_webview, container, false);
        // Final so that the success callback, which runs after onCreateView has returned, can
        // still fill both lists.
        final RecyclerView shopParameterRecyclerView = (RecyclerView) view.findViewById(R.id.shopParameter);
        final RecyclerView basicParameterRecyclerView = (RecyclerView) view.findViewById(R.id.basicParameter);

        commodityId = getArguments().getString("commodityId");
        CommodityDetailsParam commodityDetailsParam = new CommodityDetailsParam();
        commodityDetailsParam.setId(commodityId);
        // The view is returned before the response arrives. Both lists stay empty until onSuccess
        // runs, and error or failure callbacks leave them empty.
        ShoppingClient.getService(ShoppingServcie.class).commodityDetails(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, commodityDetailsParam, new CommodityDetailsCallBack<CommoditiesDetailsModel>() {
            @Override
            public void onSuccess(Response response, CommoditiesDetailsModel o) {
                if (o != null) {
                    // Vertical scrolling is refused and auto measure is on, so the list grows to
                    // the height of all its rows instead of scrolling on its own. Nested scrolling
                    // is turned off as well.
                    LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    manager.setSmoothScrollbarEnabled(true);
                    manager.setAutoMeasureEnabled(true);
                    shopParameterRecyclerView.setLayoutManager(manager);
                    shopParameterRecyclerView.setHasFixedSize(false);
                    shopParameterRecyclerView.setFocusable(false);
                    shopParameterRecyclerView.setNestedScrollingEnabled(false);

                    ActivityWebViewAdapter mAdapter = new ActivityWebViewAdapter();
                    shopParameterRecyclerView.setAdapter(mAdapter);
                    WebViewModel webViewModel;
                    List<WebViewModel> list = new ArrayList<>();
                    // Only type 2 attributes with a non-empty name produce rows in the first list.
                    for (int i = 0; i <
                            o.getAttributes().size(); i++) {
                        if (o.getAttributes().get(i).getType() == 2) {
                            if (!TextUtils.isEmpty(o.getAttributes().get(i).getAttributeName())) {
                                // For example, name "Color" with value "red,blue" gives the rows
                                // ("Color", "red") and ("", "blue"), the last one marked by
                                // setBotton(true). A value without commas gives a single row that
                                // carries both the name and the flag.
                                String[] split = o.getAttributes().get(i).getAttributeValue().split(",");
                                for (int j = 0; j < split.length; j++) {
                                    webViewModel = new WebViewModel();
                                    if (j != 0) {
                                        webViewModel.setName("");
                                        webViewModel.setContent(split[j]);
                                        if (j == split.length - 1) {
                                            webViewModel.setBotton(true);
                                        }
                                    } else {
                                        webViewModel.setName(o.getAttributes().get(i).getAttributeName());
                                        webViewModel.setContent(split[j]);
                                        if (j == split.length - 1) {
                                            webViewModel.setBotton(true);
                                        }
                                    }
                                    list.add(webViewModel);
                                }
                            }
                            // Called after each type 2 attribute with the same growing list, so
                            // the last call holds the rows of every matching attribute in server
                            // order.
                            mAdapter.setNewData(list);

                        }

                    }

                    // Second list, set up the same way as the first so it also sizes to its rows.
                    LinearLayoutManager managerTwo = new LinearLayoutManager(getContext()) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    managerTwo.setOrientation(LinearLayoutManager.VERTICAL);
                    managerTwo.setSmoothScrollbarEnabled(true);
                    managerTwo.setAutoMeasureEnabled(true);
                    basicParameterRecyclerView.setLayoutManager(managerTwo);
                    basicParameterRecyclerView.setHasFixedSize(false);
                    basicParameterRecyclerView.setFocusable(false);
                    basicParameterRecyclerView.setNestedScrollingEnabled(false);

                    ActivityWebViewAdapter mAdapterTwo = new ActivityWebViewAdapter();
                    basicParameterRecyclerView.setAdapter(mAdapterTwo);
                    WebViewModel webViewModelTwo;
                    List<WebViewModel> listTwo = new ArrayList<>();
                    // Same splitting as above, for type 1 attributes. Here the first piece always
                    // gets setBotton(false), so a single-piece attribute in this list carries no
                    // flag. With two or more pieces, the last piece is flagged as in the first
                    // list.
                    for (int i = 0; i < o.getAttributes().size(); i++) {
                        if (o.getAttributes().get(i).getType() == 1) {
                            if (!TextUtils.isEmpty(o.getAttributes().get(i).getAttributeName())) {
                                String[] split = o.getAttributes().get(i).getAttributeValue().split(",");
                                for (int j = 0; j < split.length; j++) {
                                    webViewModelTwo = new WebViewModel();
                                    if (j != 0) {
                                        webViewModelTwo.setName("");
                                        webViewModelTwo.setContent(split[j]);
                                        if (j == split.length - 1) {
                                            webViewModelTwo.setBotton(true);
                                        }
                                    } else {
                                        webViewModelTwo.setName(o.getAttributes().get(i).getAttributeName());
                                        webViewModelTwo.setContent(split[j]);
                                        webViewModelTwo.setBotton(false);
                                    }
                                    listTwo.add(webViewModelTwo);
                                }
                            }
                            // Like the first list, this receives the accumulated rows after each
                            // type 1 attribute.
                            mAdapterTwo.setNewData(listTwo);
                        }
                    }
                }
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
