/*
 * Loads goods into a pull-to-refresh RecyclerView, and textIndex chooses the source: 1 is a
 * keyword search paged ten at a time, 2 is linked goods, 3 is the shopping cart and 4 is follows,
 * while any other value loads nothing. Each response is mapped to GoodsInfo items, kept in mDatas
 * and handed to LinkGoodsAdapter. Paged results go through loadMerchantServiceNewSuccess, which
 * ends the refresh or load-more and decides whether another page may be loaded, and failures go
 * through finishLoadWithError, which rolls the page counter back. A tap on an item's
 * backgroundLayout passes the matching mDatas entry to the host activity's listener, and reload
 * switches a fragment into search mode later.
 */
package com.pelredor.android.informationlibrary.activity.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.FollowListCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.GoodsListCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.LinkedGoodsCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.ShoppingCartCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.Follow;
import com.pelredor.adnroid.infomationhttplibrary.model.GoodsInfo;
import com.pelredor.adnroid.infomationhttplibrary.model.RelationGoods;
import com.pelredor.adnroid.infomationhttplibrary.model.RootBase;
import com.pelredor.adnroid.infomationhttplibrary.model.ShoppingCart;
import com.pelredor.adnroid.infomationhttplibrary.param.CommonParam;
import com.pelredor.adnroid.infomationhttplibrary.param.FollowParams;
import com.pelredor.adnroid.infomationhttplibrary.param.GoodsParams;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.adapter.goods.LinkGoodsAdapter;
import com.pelredor.android.informationlibrary.fragment.BaseFragment;
import com.pelredor.android.informationlibrary.model.FollowExpansionModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A fragment showing a refreshable list of goods for the given section.
 */
public class PlaceholderFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_SECTION_STR = "str";
    /**
     * Selects the request made by loadData. It stays 0 when no arguments are set, and at 0
     * loadData sends nothing until reload sets it to 1.
     */
    int textIndex;

    private OnFragmentInteractionListener mListener;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerViewSmart;
    String keyword;
    LinkGoodsAdapter mAdapter;
    /**
     * Holds the same items in the same order as the adapter, and the click listener indexes it by
     * adapter position. Each success handler clears it or appends to it, depending on the source
     * and the page.
     */
    List<GoodsInfo> mDatas = new ArrayList<>();

    public PlaceholderFragment() {
        this.textIndex = 0;
    }

    /**
     * keyword is read only when index is 1.
     */
    public static PlaceholderFragment newInstance(int index, String keyword) {
        // Both values go into the arguments Bundle, so onCreate reads them back even when the
        // system recreates the fragment. keyword may be null, as it is for every non-search tab.
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        bundle.putString(ARG_SECTION_STR, keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, textIndex keeps the constructor's 0 and keyword stays null.
        if (getArguments() != null) {
            this.textIndex = getArguments().getInt(ARG_SECTION_NUMBER);
            this.keyword = getArguments().getString(ARG_SECTION_STR);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The views must be found before initData runs, because initData attaches listeners and
        // the adapter to them.
        View root = inflater.inflate(R.layout.fragment_link_goods, container, false);
        initView(root);
        initData();
        return root;
    }

    private void initView(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerViewSmart = (RecyclerView) view.findViewById(R.id.recyclerview);
        mAdapter = new LinkGoodsAdapter();
    }

    private void initData() {
        // A pull to refresh restarts at page 1 and turns load-more off until
        // loadMerchantServiceNewSuccess decides from the first page's size whether more pages
        // exist.
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            currentPage = 1;
            refreshLayout.setEnableLoadMore(false);
            loadData();
        });
        // The inherited page counter is advanced before the request is sent, and
        // finishLoadWithError steps it back on failure, so a retry asks for the same page again.
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            currentPage++;
            loadData();
        });
        recyclerViewSmart.setAdapter(mAdapter);
        recyclerViewSmart.setLayoutManager(new LinearLayoutManager(getContext()));
        // Binding gives the adapter its RecyclerView, which the later setEmptyView calls with a
        // layout id inflate into.
        mAdapter.bindToRecyclerView(recyclerViewSmart);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d("onItemChildClick", "onItemChildClick");
                // Only taps on the item's backgroundLayout child are reported, and position is
                // used to index mDatas.
                if (view.getId() == R.id.backgroundLayout) {
                    Log.d("onItemChildClick", "onItemChildClick");
                    mListener.onFragmentInteraction(mDatas.get(position));
                }

            }
        });

        // Index 0 fragments start no request when their view is built. For the others, autoRefresh
        // fires the refresh listener above, so the first load always runs as page 1.
        if (textIndex != 0) {
            refreshLayout.autoRefresh();
        }
    }


    /**
     * Fetches page 1 directly, without the refresh animation. The old rows stay in the adapter
     * until the first page arrives, and then loadMerchantServiceNewSuccess clears them if the
     * refresh layout is enabled.
     */
    public void reload(String keyword) {
        this.textIndex = 1;
        this.keyword = keyword;
        currentPage = 1;
        mDatas.clear();
        loadData();
    }

    private void loadData() {
        if (textIndex == 1) {

            // Search is the only source sent a page number, taken from the inherited counter, and
            // a page size.
            GoodsParams params = new GoodsParams();
            params.setAppId(InfomationUIApp.APP_ID);
            params.setCurrent(currentPage);
            params.setKeyword(keyword);
            // This size is sent to the server, while loadMerchantServiceNewSuccess compares the
            // records it gets back against pageSize instead.
            params.setSize(10);

            ArticleClient.getService(ArticleService.class).getGoodsList(params, new GoodsListCallBack<RootBase<GoodsInfo>>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onSuccess(Response response, RootBase<GoodsInfo> goodsInfoRootBase) {
                    // Page 1 replaces the list and later pages are appended to it.
                    if (currentPage == 1) {
                        mDatas.clear();
                    }
                    mDatas.addAll(goodsInfoRootBase.getRecords());
                    loadMerchantServiceNewSuccess(goodsInfoRootBase);

                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    finishLoadWithError();
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    finishLoadWithError();
                }
            });
        } else if (textIndex == 2) {
            // Linked goods arrive as one list without paging fields, so the handler replaces
            // everything and ends load-more for good.
            CommonParam params = new CommonParam();
            params.setAppId(InfomationUIApp.APP_ID);
            ArticleClient.getService(ArticleService.class).linkedGoodsList(params, new LinkedGoodsCallBack<List<RelationGoods>>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onFailure(Request request, Exception e) {
                    Log.e("onFailure", "onFailure");
                    finishLoadWithError();
                }

                @Override
                public void onSuccess(Response response, List<RelationGoods> bindGoodsList) {
                    mDatas.clear();
                    // Each RelationGoods is copied field by field into a GoodsInfo so the shared
                    // adapter can show it.
                    for (RelationGoods book : bindGoodsList) {
                        GoodsInfo goodsInfo = new GoodsInfo();
                        goodsInfo.setCoverImage(book.getRelationImage());
                        goodsInfo.setTitle(book.getRelationName());
                        goodsInfo.setSalePrice(book.getGoodsPrice());
                        goodsInfo.setCommodityId(book.getRelationId());
                        mDatas.add(goodsInfo);
                    }
                    // The adapter's list is cleared directly and then refilled with addData, which
                    // replaces the rows of any earlier load.
                    mAdapter.getData().clear();
                    mAdapter.addData(mDatas);
                    refreshLayout.finishRefresh();
                    // This source has no second page, so load-more reports that there is no more
                    // data.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    // The empty view is set only when the response held no items.
                    if (mAdapter.getData().isEmpty()) {
                        mAdapter.setEmptyView(R.layout.ar_empty_view);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    Log.e("onError", "onError");
                    finishLoadWithError();
                }
            });
        } else if (textIndex == 3) {
            CommonParam params = new CommonParam();
            params.setAppId(InfomationUIApp.APP_ID);
            ArticleClient.getService(ArticleService.class).shoppingCartList(params, new ShoppingCartCallBack<List<ShoppingCart>>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onSuccess(Response response, List<ShoppingCart> shoppingCartList) {
                    mDatas.clear();
                    for (ShoppingCart book : shoppingCartList) {
                        GoodsInfo goodsInfo = new GoodsInfo();
                        goodsInfo.setCoverImage(book.getCommodityCoverImage());
                        goodsInfo.setTitle(book.getCommodityName());
                        // The price is narrowed to int by the cast, so a fractional value such as
                        // 19.9 is shown as 19.
                        goodsInfo.setSalePrice((int) book.getCommodityPrice());
                        goodsInfo.setCommodityId(book.getCommodityId());
                        mDatas.add(goodsInfo);
                    }
                    mAdapter.getData().clear();
                    mAdapter.addData(mDatas);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    if (mAdapter.getData().isEmpty()) {
                        mAdapter.setEmptyView(R.layout.ar_empty_view);
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    finishLoadWithError();
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    finishLoadWithError();
                }
            });
        } else if (textIndex == 4) {
            FollowParams params = new FollowParams();
            // Only the app id and a classify type are set, and no page or size is sent for
            // follows.
            params.setClassifyType(3);
            params.setAppId(InfomationUIApp.APP_ID);
            ArticleClient.getService(ArticleService.class).followPage(params, new FollowListCallBack<RootBase<Follow>>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onSuccess(Response response, RootBase<Follow> followRootBase) {
                    // Both lists are cleared first, so each response replaces the follows even
                    // when the counter is past page 1.
                    mDatas.clear();
                    mAdapter.getData().clear();
                    List<GoodsInfo> arrayList = new ArrayList<>();
                    for (Follow follow : followRootBase.getRecords()) {
                        GoodsInfo goodsInfo = new GoodsInfo();
                        goodsInfo.setCoverImage(follow.getOperateImage());
                        goodsInfo.setTitle(follow.getOperateTitle());
                        // The id is turned into a string by concatenation to fit the commodity id
                        // field.
                        goodsInfo.setCommodityId("" + follow.getOperateId());
                        // The price is kept in a JSON string in the extend field. When that string
                        // is empty or Gson fails to parse it, the item is left without a sale
                        // price.
                        if (!TextUtils.isEmpty(follow.getOperateExtend())) {
                            FollowExpansionModel followExpansionModel = null;
                            try {
                                Gson gson = new Gson();
                                followExpansionModel = gson.fromJson(follow.getOperateExtend(), FollowExpansionModel.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (followExpansionModel != null) {
                                if (!TextUtils.isEmpty(followExpansionModel.getShopPrice())) {
                                    // "25.0" becomes 25. A fractional value such as "25.5" is
                                    // truncated toward zero.
                                    String salePrice = followExpansionModel.getShopPrice();
                                    goodsInfo.setSalePrice((int) Double.parseDouble(salePrice));
                                }
                            }
                        }
                        arrayList.add(goodsInfo);
                    }
                    // The mapped items are wrapped in a RootBase that carries the server's paging
                    // fields, so follows take the same paged success path as search results.
                    RootBase<GoodsInfo> rootBase = new RootBase<>();
                    rootBase.setCurrent(followRootBase.getCurrent());
                    rootBase.setPages(followRootBase.getPages());
                    rootBase.setTotal(followRootBase.getTotal());
                    rootBase.setSize(followRootBase.getSize());
                    rootBase.setRecords(arrayList);
                    mDatas.addAll(arrayList);
                    loadMerchantServiceNewSuccess(rootBase);
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    finishLoadWithError();
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    finishLoadWithError();
                }
            });
        }
    }


    /**
     * A failed page-1 request only stops the refresh spinner. For later pages the counter is
     * stepped back, for example from 3 to 2, so the next load-more asks for page 3 again. The
     * method returns early if initView has not set refreshLayout yet.
     */
    private void finishLoadWithError() {
        if (refreshLayout == null) {
            return;
        }
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            currentPage--;
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Ends the pending refresh or load-more and appends the records to the adapter. On page 1,
     * load-more stays on only when a full page arrived: with pageSize 10, ten records allow
     * another page but seven do not. Later pages that come back short finish with no more data.
     * Nothing happens until initView has set refreshLayout.
     */
    public void loadMerchantServiceNewSuccess(RootBase<GoodsInfo> rootBase) {
        if (refreshLayout != null) {
            if (refreshLayout.isEnabled()) {
                if (currentPage == 1) {
                    refreshLayout.finishRefresh();
                    if (rootBase != null) {
                        if (rootBase.getRecords() != null) {
                            refreshLayout.setEnableLoadMore(rootBase.getRecords().size() >= pageSize);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    // The old rows are dropped only once the new first page has arrived, so the
                    // list is not blank while the request runs.
                    mAdapter.getData().clear();
                } else {
                    if (rootBase.getRecords().size() >= pageSize) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            // This runs even when the refresh layout is disabled, in which case the old rows are
            // kept and the new ones are appended.
            mAdapter.addData(rootBase.getRecords());
            if (mAdapter.getData().isEmpty()) {
                mAdapter.setEmptyView(R.layout.ar_empty_view);
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host context implements the interface.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    /**
     * Implemented by the hosting activity to receive the goods item that was clicked.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(GoodsInfo goodsInfo);
    }
}
