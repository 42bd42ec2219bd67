/*
 * Shows paged reviews for one item, filtered by which of four header tabs the user picks.
 * onCreateView reads the item id from the arguments and binds the headers and their labels. It
 * then calls initViews, which installs the adapter, highlights the first header and calls getData.
 * getData registers refresh and load-more listeners that build each request from the shared fields
 * goodsId, startType and currentPage, then asks the layout to refresh. A header click changes
 * startType, recolours the labels so only the chosen one is black, and calls getData again, so the
 * list reloads with the new filter.
 */
package com.pelredor.android.shoppinglibrary.fragment.fragmentdetails;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelredor.android.refreshlayoutlibrary.PelredorRefreshLayout;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.adapter.TextShopCommentAdapter;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.ScoreLoadCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.LoadScoreBackModel;
import com.pelredor.android.shoppingokhttplibrary.param.ScoreLoadParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import okhttp3.Request;
import okhttp3.Response;

public class CommentFragment extends Fragment {

    /**
     * Owns the list: it receives the adapter, both listeners and the results of each request.
     */
    PelredorRefreshLayout pelredorRefreshLayout;
    TextShopCommentAdapter mAdapter;
    LinearLayout wholeReputation, goodReputation, centreReputation, badReputation;
    TextView wholeTextViewCount, wholeTextViewName, goodTextViewCount, goodTextViewName, centreTextViewCount, centreTextViewName, badTextViewCount, badTextViewName;
    /**
     * Page number of the latest request. Each refresh resets it to 1 and each load-more raises it
     * by one. It is passed back to the layout together with the entries of that page.
     */
    private int currentPage = 1;
    private String goodsId;
    /**
     * Score level sent with every request. The header handlers set it to 0, 3, 2 or 1. It is read
     * when a request is built, so a click changes the filter of all later loads, including
     * load-more on the current list.
     */
    private int startType = 0;

    public CommentFragment() {
    }

    /**
     * The id travels in the arguments bundle, so it is still there when the system recreates the
     * fragment through the empty constructor.
     */
    public CommentFragment(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_comment, container, false);
        // Read here rather than kept from the constructor, so the id is also found after the
        // system has recreated the fragment.
        goodsId = getArguments().getString("goodsId");
        wholeTextViewCount = (TextView) view.findViewById(R.id.whole_textView_count);
        wholeTextViewName = (TextView) view.findViewById(R.id.whole_textView_name);
        wholeReputation = (LinearLayout) view.findViewById(R.id.whole_reputation);
        goodTextViewCount = (TextView) view.findViewById(R.id.good_textView_count);
        goodTextViewName = (TextView) view.findViewById(R.id.good_textView_name);
        goodReputation = (LinearLayout) view.findViewById(R.id.good_reputation);
        centreTextViewCount = (TextView) view.findViewById(R.id.centre_textView_count);
        centreTextViewName = (TextView) view.findViewById(R.id.centre_textView_name);
        centreReputation = (LinearLayout) view.findViewById(R.id.centre_reputation);
        badTextViewCount = (TextView) view.findViewById(R.id.bad_textView_count);
        badTextViewName = (TextView) view.findViewById(R.id.bad_textView_name);
        badReputation = (LinearLayout) view.findViewById(R.id.bad_reputation);
        pelredorRefreshLayout = (PelredorRefreshLayout) view.findViewById(R.id.pelredorRefreshLayout);

        // The four header handlers share one pattern. Each stores its score level, turns its own
        // label black and the other three to the "#C8C8C8C8" colour, and reloads through getData.
        wholeReputation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startType = 0;
                wholeTextViewName.setTextColor(Color.parseColor("#000000"));
                goodTextViewName.setTextColor(Color.parseColor("#C8C8C8C8"));
                centreTextViewName.setTextColor(Color.parseColor("#C8C8C8C8"));
                badTextViewName.setTextColor(Color.parseColor("#C8C8C8C8"));
                getData();
            }
        });
        goodReputation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second header sends 3, not 1. The third sends 2 and the fourth sends 1, so
                // the values do not follow the order of the headers.
                startType = 3;
                goodTextViewName.setTextColor(Color.parseColor("#000000"));
                wholeTextViewName.setTextColor(Color.parseColor("#C8C8C8C8"));
                centreTextViewName.setTextColor(Color.parseColor("#C8C8C8C8"));
                badTextViewName.setTextColor(Color.parseColor("#C8C8C8C8"));
                getData();
            }
        });
        centreReputation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startType = 2;
                centreTextViewName.setTextColor(Color.parseColor("#000000"));
                wholeTextViewName.setTextColor(Color.parseColor("#C8C8C8C8"));
                goodTextViewName.setTextColor(Color.parseColor("#C8C8C8C8"));
                badTextViewName.setTextColor(Color.parseColor("#C8C8C8C8"));
                getData();
            }
        });
        badReputation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startType = 1;
                badTextViewName.setTextColor(Color.parseColor("#000000"));
                wholeTextViewName.setTextColor(Color.parseColor("#C8C8C8C8"));
                goodTextViewName.setTextColor(Color.parseColor("#C8C8C8C8"));
                centreTextViewName.setTextColor(Color.parseColor("#C8C8C8C8"));
                getData();
            }
        });
        // Called last, because initViews and getData use the labels and the refresh layout bound
        // above.
        initViews();
        return view;
    }

    /**
     * Sets up the same state a click on the first header would. The adapter is attached, the first
     * label is black, startType keeps its initial 0, and the first load starts.
     */
    protected void initViews() {
        mAdapter = new TextShopCommentAdapter();
        pelredorRefreshLayout.setAdapter(mAdapter);
        wholeTextViewName.setTextColor(Color.parseColor("#000000"));
        goodTextViewName.setTextColor(Color.parseColor("#C8C8C8C8"));
        centreTextViewName.setTextColor(Color.parseColor("#C8C8C8C8"));
        badTextViewName.setTextColor(Color.parseColor("#C8C8C8C8"));
        getData();
    }

    /**
     * Replaces both listeners on every call. Because they read the fields only when a request is
     * built, the current tab and page always apply.
     */
    public void getData() {
        pelredorRefreshLayout.setRefreshListener(new PelredorRefreshLayout.onRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts over at page one. For example, after pages 1 to 3 are
                // loaded, pulling down sends page 1 again and the next load-more asks for page 2.
                currentPage = 1;
                ScoreLoadParam scoreLoadParam = new ScoreLoadParam();
                // The app code and main type code are fixed values sent unchanged with every
                // request, both on refresh and on load-more.
                scoreLoadParam.setAppCode("10010013");
                scoreLoadParam.setScoreLevel(startType);
                scoreLoadParam.setMainTypeCode("2");
                scoreLoadParam.setToItemCode(goodsId);
                scoreLoadParam.setPageNumber(currentPage);
                // Ten entries per page, the same size the load-more request uses.
                scoreLoadParam.setPageSize(10);
                ShoppingClient.getService(ShoppingServcie.class).scoreLoadScoreBack(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, scoreLoadParam, new ScoreLoadCallBack<LoadScoreBackModel>() {
                    @Override
                    public void onSuccess(Response response, LoadScoreBackModel model) {
                        if (model != null) {
                            // A null model leaves the list as it is. Otherwise the entries and the
                            // current page number go to the layout.
                            pelredorRefreshLayout.onSuccess(model.getList(), currentPage);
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
            }
        });
        pelredorRefreshLayout.setLoadMoreListener(new PelredorRefreshLayout.onLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request is built, so after a refresh to page 1 the first
                // load-more sends page 2, the next one page 3.
                currentPage++;
                ScoreLoadParam scoreLoadParam = new ScoreLoadParam();
                scoreLoadParam.setAppCode("10010013");
                scoreLoadParam.setScoreLevel(startType);
                scoreLoadParam.setMainTypeCode("2");
                scoreLoadParam.setToItemCode(goodsId);
                scoreLoadParam.setPageNumber(currentPage);
                scoreLoadParam.setPageSize(10);
                ShoppingClient.getService(ShoppingServcie.class).scoreLoadScoreBack(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, scoreLoadParam, new ScoreLoadCallBack<LoadScoreBackModel>() {
                    @Override
                    public void onSuccess(Response response, LoadScoreBackModel model) {
                        if (model != null) {
                            // Same handling as the refresh callback. currentPage is read when the
                            // response arrives, not when the request was sent.
                            pelredorRefreshLayout.onSuccess(model.getList(), currentPage);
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
            }
        });
        // Starts a refresh right away, so the first page for the current tab loads without a pull
        // from the user.
        pelredorRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
