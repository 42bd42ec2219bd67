/*
 * Shows the results of a keyword search in one of three modes chosen from intent extras. With
 * popType 1 and searchType "1" it shows goods in a two-column grid inside the SmartRefreshLayout;
 * with popType 1 and any other searchType it shows a list in the SixRefreshLayout; any other
 * popType searches merchants. In every mode a refresh sets currentPage to 1 and a load-more
 * increments it before asking ClassfyPresenter for a page of 10, with an area code taken from
 * App.city when one is set. Goods pages come back through loadGoodsByClassifySuccess. Merchant
 * pages go through merchantQuerySuccess, which asks AdMainPresenter for scores, and then through
 * loadScoreByIdsSuccess, which adds the scores before the page is shown. The three presenters are
 * attached in initDatas and detached in onDestroy.
 */
package com.pelredor.six.userside.activity.firstActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.merchant.MainMerchantActivity;
import com.pelredor.six.userside.activity.merchant.personal.ElemeActivity;
import com.pelredor.six.userside.adapter.fifthAdapter.CollectListAdapter;
import com.pelredor.six.userside.adapter.fifthAdapter.ShopListAdapter;
import com.pelredor.six.userside.adapter.fourthAdapter.NewProductAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.AdMainContract;
import com.pelredor.six.userside.contract.ClassfyContract;
import com.pelredor.six.userside.contract.EvaluateContract;
import com.pelredor.six.userside.model.AdMainModel;
import com.pelredor.six.userside.model.CarListModel;
import com.pelredor.six.userside.model.ClassfyModel;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.EvaluateLoaditemModel;
import com.pelredor.six.userside.model.GetServiceClassifyListModel;
import com.pelredor.six.userside.model.HomeServiceListModel;
import com.pelredor.six.userside.model.Item;
import com.pelredor.six.userside.model.LoadClassByPathModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.MerchantQueryModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WfProcessTaListModel;
import com.pelredor.six.userside.model.loadScoreByIds;
import com.pelredor.six.userside.model.loadScoreByIdsModel;
import com.pelredor.six.userside.presenter.AdMainPresenter;
import com.pelredor.six.userside.presenter.ClassfyPresenter;
import com.pelredor.six.userside.presenter.EvaluatePresenter;
import com.pelredor.six.userside.utils.ClickUtil;
import com.pelredor.six.userside.view.SixRefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品页搜索结果页
 */

public class SearchListActivity extends BaseActivity implements ClassfyContract.View, EvaluateContract.View, AdMainContract.View {
    /**
     * List view for the service-list and merchant modes, bound to R.id.refresh_layout; it is
     * hidden in grid mode.
     */
    @BindView(R.id.refresh_layout)
    SixRefreshLayout refreshLayout;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    /**
     * Serves both the goods searches (loadGoodsByClassify) and the merchant searches
     * (merchantQuery); results come back through this activity's callbacks.
     */
    ClassfyPresenter mPresenter;
    CollectListAdapter mAdapter;
    /**
     * Search text from the "str" extra; it is sent twice in each goods request and once in each
     * merchant request.
     */
    String keyword;
    /**
     * Kept as a String for the equals("1") checks and parsed with Integer.parseInt for each goods
     * request.
     */
    String searchType;
    Integer popType;
    /**
     * Area code divided by 100, so the last two digits are dropped; requests append "00" to it.
     */
    Integer adcode;
    /**
     * One-based page index shared by every refresh and load-more listener;
     * loadGoodsByClassifySuccess reads it to tell a first page (1) from later ones.
     */
    private int currentPage;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Grid-mode refresh container, bound to R.id.refreshLayout; this is a different view from
     * refreshLayout.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    NewProductAdapter newProductAdapter;
    ShopListAdapter shopListAdapter;
    /**
     * Last merchant page received; it is held between merchantQuerySuccess and
     * loadScoreByIdsSuccess so the scores can be merged into its records.
     */
    private MerchantQueryModel mData;
    EvaluatePresenter evaluatePresenter;
    /**
     * Filled by scoreLoadItemSuccess and cleared on each merchant refresh.
     */
    List<EvaluateLoaditemModel> evaluateLoaditemModels = new ArrayList<>();
    AdMainPresenter adMainPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initDatas() {
        mPresenter = new ClassfyPresenter();
        mPresenter.takeView(this);
        evaluatePresenter = new EvaluatePresenter();
        evaluatePresenter.takeView(this);
        adMainPresenter = new AdMainPresenter();
        adMainPresenter.takeView(this);
    }

    @Override
    protected void initViews() {
        initToolBar("搜索结果", true);
                keyword = getIntent().getStringExtra("str");
        searchType = getIntent().getStringExtra("searchType");
        // If the extra is absent the default of 1 applies, so the activity then searches goods
        // rather than merchants.
        popType = getIntent().getIntExtra("popType",1);
        if (popType==1) {
            // Only searchType "1" gets the grid; any other value uses the list layout.
            if (searchType.equals("1")) {
                smartRefreshLayout.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                // GridLayoutManager extends LinearLayoutManager, so the two-column grid can be
                // held in a variable of the parent type.
                LinearLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
                gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                newProductAdapter = new NewProductAdapter();
                recyclerview.setLayoutManager(gridLayoutManager);
                recyclerview.setAdapter(newProductAdapter);
                newProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });
                // A refresh turns load-more off; loadGoodsByClassifySuccess turns it back on only
                // when the first page comes back full.
                smartRefreshLayout.setOnRefreshListener(layout -> {
                    currentPage = 1;
                    smartRefreshLayout.setEnableLoadMore(false);
                    // With an area code the request is scoped to its first four digits, for
                    // example "440305" becomes 440305 / 100 = 4403 and is sent as "440300".
                    // Without one an empty area string is sent.
                    if (!TextUtils.isEmpty(App.city.getAdCode())) {
                        // area code truncated to its first four digits, padded back with "00"
                        adcode = Integer.valueOf(App.city.getAdCode()) / 100;
                        // Grid-mode requests pass true as the fifth argument, where list-mode
                        // requests pass false. Otherwise both modes send the same arguments,
                        // ending with the parsed searchType, the page and a page size of 10.
                        mPresenter.loadGoodsByClassify(
                                adcode + "00",
                                null,
                                null,
                                null,
                                true,
                                false,
                                null,
                                "",
                                keyword,
                                keyword,
                                "",
                                Integer.parseInt(searchType),
                                currentPage,
                                10);
                    } else {
                        mPresenter.loadGoodsByClassify(
                                "",
                                null,
                                null,
                                null,
                                true,
                                false,
                                null,
                                "",
                                keyword,
                                keyword,
                                "",
                                Integer.parseInt(searchType),
                                currentPage,
                                10);
                    }
                });
                // The page is incremented before the request, so the first load-more after a
                // refresh asks for page 2.
                smartRefreshLayout.setOnLoadMoreListener(layout -> {
                    currentPage++;
                    if (!TextUtils.isEmpty(App.city.getAdCode())) {
                        adcode = Integer.valueOf(App.city.getAdCode()) / 100;
                        mPresenter.loadGoodsByClassify(
                                adcode + "00",
                                null,
                                null,
                                null,
                                true,
                                false,
                                null,
                                "",
                                keyword,
                                keyword,
                                "",
                                Integer.parseInt(searchType),
                                currentPage,
                                10);
                    } else {
                        mPresenter.loadGoodsByClassify(
                                "",
                                null,
                                null,
                                null,
                                true,
                                false,
                                null,
                                "",
                                keyword,
                                keyword,
                                "",
                                Integer.parseInt(searchType),
                                currentPage,
                                10);
                    }
                });
                // Fires the refresh listener above, which loads page 1.
                smartRefreshLayout.autoRefresh();
                // Binding the adapter to the RecyclerView lets setEmptyView with a layout id, used
                // in loadGoodsByClassifySuccess, inflate its view for that list.
                newProductAdapter.bindToRecyclerView(recyclerview);
            } else {
                smartRefreshLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // List mode for goods and services: SixRefreshLayout handles paging and calls the
                // listeners set below.
                mAdapter = new CollectListAdapter(true);
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // A tap is acted on only when ClickUtil.isNotFastClick() returns true.
                        if (ClickUtil.isNotFastClick()) {
                            // Items with isGoods 2 open ElemeActivity with the merchant id as a
                            // String and the goods id. Every other item opens
                            // ServiceGoodsDetailsActivity with its id as a String.
                            if (mAdapter.getData().get(position).getIsGoods() == 2) {
                                Intent intent = new Intent(mContext, ElemeActivity.class);
                                intent.putExtra("shopId", mAdapter.getData().get(position).getMerchantId() + "");
                                intent.putExtra("goodsId", mAdapter.getData().get(position).getId());
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, ServiceGoodsDetailsActivity.class);
                                intent.putExtra("id", "" + mAdapter.getData().get(position).getId());
                                startActivity(intent);

                            }
                        }

                    }
                });
                refreshLayout.setAdapter(mAdapter);
                // Same request as the grid refresh, but the fifth argument is false. The page's
                // result goes to refreshLayout.onSuccess together with currentPage.
                refreshLayout.setRefreshListener(() -> {
                    currentPage = 1;
                    if (!TextUtils.isEmpty(App.city.getAdCode())) {
                        adcode = Integer.valueOf(App.city.getAdCode()) / 100;
                        mPresenter.loadGoodsByClassify(
                                adcode + "00",
                                null,
                                null,
                                null,
                                false,
                                false,
                                null,
                                "",
                                keyword,
                                keyword,
                                "",
                                Integer.parseInt(searchType),
                                currentPage,
                                10);
                    } else {
                        mPresenter.loadGoodsByClassify(
                                "",
                                null,
                                null,
                                null,
                                false,
                                false,
                                null,
                                "",
                                keyword,
                                keyword,
                                "",
                                Integer.parseInt(searchType),
                                currentPage,
                                10);
                    }
                });
                refreshLayout.setLoadMoreListener(() -> {
                    currentPage++;
                    if (!TextUtils.isEmpty(App.city.getAdCode())) {
                        adcode = Integer.valueOf(App.city.getAdCode()) / 100;
                        mPresenter.loadGoodsByClassify(
                                adcode + "00",
                                null,
                                null,
                                null,
                                false,
                                false,
                                null,
                                "",
                                keyword,
                                keyword,
                                "",
                                Integer.parseInt(searchType),
                                currentPage,
                                10);
                    } else {
                        mPresenter.loadGoodsByClassify(
                                "",
                                null,
                                null,
                                null,
                                false,
                                false,
                                null,
                                "",
                                keyword,
                                keyword,
                                "",
                                Integer.parseInt(searchType),
                                currentPage,
                                10);
                    }
                });
                // Triggers the refresh listener, which loads page 1 into the list.
                refreshLayout.autoRefresh();
            }
        }else {
            // Merchant mode: results go through merchantQuerySuccess and then
            // loadScoreByIdsSuccess before they appear.
            smartRefreshLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            shopListAdapter=new ShopListAdapter();
            shopListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap on any child view of a shop row opens MainMerchantActivity with the
                    // shop's id as a String.
                    Intent intent = new Intent(mContext, MainMerchantActivity.class);
                    intent.putExtra("merchantId","" + shopListAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            });

            refreshLayout.setAdapter(shopListAdapter);
            // Clears the collected score items so a new search starts empty. It then queries
            // merchants by keyword, area, page and a page size of 10.
            refreshLayout.setRefreshListener(() -> {
                currentPage = 1;
evaluateLoaditemModels.clear();
                if (!TextUtils.isEmpty(App.city.getAdCode())) {
                    adcode = Integer.valueOf(App.city.getAdCode()) / 100;
                    mPresenter.merchantQuery(keyword, adcode + "00", currentPage, 10);
                } else {

                    mPresenter.merchantQuery(keyword, "", currentPage, 10);
                }
            });
            refreshLayout.setLoadMoreListener(() -> {
                currentPage++;
                if (!TextUtils.isEmpty(App.city.getAdCode())) {
                    adcode = Integer.valueOf(App.city.getAdCode()) / 100;
                    mPresenter.merchantQuery(keyword, adcode + "00", currentPage, 10);
                } else {

                    mPresenter.merchantQuery(keyword, "", currentPage, 10);
                }
            });
            // Fires the merchant refresh listener to load the first page.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_sixrefrshlayout;
    }

    @Override
    public void onDestroy() {
        // Detaches all three presenters that initDatas attached.
        super.onDestroy();
        mPresenter.dropView();
        evaluatePresenter.dropView();
        adMainPresenter.dropView();
    }

    @Override
    public void getServiceClassifyListSuccess(List<GetServiceClassifyListModel> list) {

    }

    @Override
    public void itemSuccess(List<Item> list) {

    }

    /**
     * The searchType test picks where the page goes: the grid adapter when searchType is "1",
     * otherwise refreshLayout.
     */
    @Override
    public void loadGoodsByClassifySuccess(LoadGoodsByClassifyModel model) {
        if (searchType.equals("1")) {
            if (smartRefreshLayout != null) {

                // The page-state handling below runs only while the grid container is enabled; the
                // data is appended either way.
                if (smartRefreshLayout.isEnabled()) {
                    // On the first page the old rows are cleared and load-more stays on only for a
                    // full page. For example, 10 records enable it and 7 records, an empty list or
                    // a null model disable it.
                    if (currentPage == 1) {
                        smartRefreshLayout.finishRefresh();

                        if (model != null) {
                            if (model.getRecords() != null) {
                                smartRefreshLayout.setEnableLoadMore(model.getRecords().size() >= 10 ? true : false);
                            } else {
                                smartRefreshLayout.setEnableLoadMore(false);
                            }

                        } else {
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                        newProductAdapter.getData().clear();
                        newProductAdapter.notifyDataSetChanged();
                    } else {
                        // On a later page a full page (10 or more records) keeps load-more
                        // available, and a shorter page marks the end of the data.
                        if (model.getRecords().size() >= 10) {
                            smartRefreshLayout.finishLoadMore();
                        } else {
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
                // The records are appended after the first-page clear, so a refresh replaces the
                // list while later pages extend it.
                if (model != null && model.getRecords() != null) {
                    newProductAdapter.addData(model.getRecords());
                }
                // Shows the empty layout only when nothing is loaded after this page.
                if (newProductAdapter.getData().isEmpty()) {
                    newProductAdapter.setEmptyView(R.layout.empty_view);
                }
            }
        } else {
            if (refreshLayout != null) {
                // List mode passes the records and the page number to SixRefreshLayout.onSuccess,
                // which handles the paging.
                refreshLayout.onSuccess(model.getRecords(), currentPage);
            }
        }
    }
 /**
  * Saves the merchant page in mData and asks for the average score of each merchant on it. The
  * page is shown only after the scores come back, unless it has no merchants.
  */
 @Override
    public void merchantQuerySuccess(MerchantQueryModel mData) {
        // Score request with a fixed app code and main type code; the item ids are filled in
        // below.
        loadScoreByIds loadScoreByIds=new loadScoreByIds();
        loadScoreByIds.setAppCode("10010013");
        loadScoreByIds.setMainTypeCode("1");
        this.mData=mData;
        // Joins the merchant ids with commas and no trailing comma, for example ids 5, 8 and 13
        // give "5,8,13".
        String itemid="";
        for (int i = 0; i <mData.getRecords().size() ; i++) {
            if(i==mData.getRecords().size()-1) {
                itemid+= mData.getRecords().get(i).getId();
            }else {
                itemid+= mData.getRecords().get(i).getId()+",";
            }
        }
        // An empty id string means the page has no merchants, so no score request is made and the
        // page goes straight to refreshLayout.
        if(!TextUtils.isEmpty(itemid)){
            loadScoreByIds.setItemIds(itemid);
            // The endpoint is built by appending the score path to Apis.BASE_URL_COMMENT.
            adMainPresenter.loadScoreByIds(Apis.BASE_URL_COMMENT + "v1/comment/cmScore/loadScoreByIds", loadScoreByIds);
        }else {
            refreshLayout.onSuccess(this.mData.getRecords(), currentPage);
        }

    }

    @Override
    public void getTagByClassifySuccess(List<ClassfyModel> list) {

    }
 @Override
    public void scoreLoadSuccess(List<CommentModel> list) {

    }

    @Override
    public void scoreLoadItemSuccess(EvaluateLoaditemModel model) {
        // Adds each loaded item to evaluateLoaditemModels, which the merchant refresh clears.
        evaluateLoaditemModels.add(model);
    }

    @Override
    public void loadGoodsByIdSuccess(LoadGoodsByIdModel model) {

    }

    @Override
    public void adMainSuccess(List<AdMainModel> list) {

    }

    @Override
    public void scoreAddOrderSuccess(StringModel model) {

    }

    @Override
    public void dataCodeSuccess(List<CarListModel> list) {

    }

    @Override
    public void scoreAddSuccess(StringModel model) {

    }

    @Override
    public void loadScoreByIdsSuccess(List<loadScoreByIdsModel> list) {

        if (mData.getRecords().size() == list.size()) {
            for (int i = 0; i < mData.getRecords().size(); i++) {
                if (list.get(i) != null) {
                    mData.getRecords().get(i).setAverageScore(list.get(i).getAverageScore());
                } else {
                    mData.getRecords().get(i).setAverageScore(null);
                }

            }

        }

        refreshLayout.onSuccess(mData.getRecords(), currentPage);

    }
 @Override
    public void scoreLoadUserSuccess(List<CommentModel> list) {

    }

    @Override
    public void commonProcessSuccess(StringModel model) {

    }

    @Override
    public void homeServiceListSuccess(List<HomeServiceListModel> list) {

    }

    @Override
    public void wfProcessTaskListSuccess(List<WfProcessTaListModel> list) {

    }

    @Override
    public void loadClassByPathSuccess(List<LoadClassByPathModel> list) {

    }
}
