/*
 * Shows a paged list of service merchants and adds each merchant's average score before a page is
 * displayed. A refresh or load-more asks ServiceMerchantPresenter for a page of ten. When a page
 * arrives, all its merchant ids go to AdMainPresenter in one call, and only the score reply or a
 * failure hands the page to the refresh layout. The waiting page is kept in mData, and currentPage
 * is shared by both listeners and the error path. The presenters are attached in onCreate and
 * detached in onDestroy.
 */
package com.pelredor.six.userside.activity.firstActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.merchant.personal.ElemeActivity;
import com.pelredor.six.userside.adapter.fifthAdapter.SeriveMerchantListAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.AdMainContract;
import com.pelredor.six.userside.contract.ServiceMerchantContract;
import com.pelredor.six.userside.model.AdMainModel;
import com.pelredor.six.userside.model.Item;
import com.pelredor.six.userside.model.ServiceMerchantModel;
import com.pelredor.six.userside.model.loadScoreByIds;
import com.pelredor.six.userside.model.loadScoreByIdsModel;
import com.pelredor.six.userside.presenter.AdMainPresenter;
import com.pelredor.six.userside.presenter.ServiceMerchantPresenter;
import com.pelredor.six.userside.view.SixRefreshLayout;

import java.util.List;

/**
 * 服务商家列表
 */
public class SeriveMerchantListActivity extends BaseActivity implements ServiceMerchantContract.View, AdMainContract.View {
    SeriveMerchantListAdapter mAdapter;
    ServiceMerchantPresenter serviceMerchantPresenter;
    /**
     * Page number last requested: refresh sets it to 1 and load more raises it. It is passed to
     * the layout with each page that is shown.
     */
    private int currentPage;
    SixRefreshLayout refreshLayout;
    AdMainPresenter adMainPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceMerchantPresenter = new ServiceMerchantPresenter();
        // Both presenters report to this activity's callbacks, which is why each takeView gets
        // this.
        serviceMerchantPresenter.takeView(this);
        adMainPresenter = new AdMainPresenter();
        adMainPresenter.takeView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.service_merchant_sixrefrshlayout;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        findViewById(R.id.backTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout = (SixRefreshLayout) findViewById(R.id.refresh_layout);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.mContext, 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new SeriveMerchantListAdapter();
        refreshLayout.setAdapter(mAdapter);
        refreshLayout.setRefreshListener(() -> {
            // A refresh restarts paging at page 1, with ten merchants per page.
            currentPage = 1;
            if (App.city != null) {
                if (!TextUtils.isEmpty(App.city.getAdCode())) {
                    // Drops the last two digits of the code and then appends two zeros, so
                    // "330106" gives 3301, sent as "330100" beside the full code. The code must be
                    // all digits, or valueOf throws.
                    Integer totalCode = Integer.valueOf(App.city.getAdCode()) / 100;
                    serviceMerchantPresenter.serviceMerchant(totalCode + "00",
                            App.city.getAdCode(), App.city.getLongitude(), App.city.getLatitude(), currentPage, 10);
                } else {
                    // Without an area code, the request carries no location filters at all.
                    serviceMerchantPresenter.serviceMerchant(null, null, null, null, currentPage, 10);
                }
            }
        });
        refreshLayout.setLoadMoreListener(() -> {
            // The page is advanced before the request; requestFailed steps it back if that page
            // fails.
            currentPage++;
            if (App.city != null) {
                if (!TextUtils.isEmpty(App.city.getAdCode())) {
                    Integer totalCode = Integer.valueOf(App.city.getAdCode()) / 100;
                    serviceMerchantPresenter.serviceMerchant(totalCode + "00", App.city.getAdCode(), App.city.getLongitude(), App.city.getLatitude(), currentPage, 10);
                } else {
                    serviceMerchantPresenter.serviceMerchant(null, null, null, null, currentPage, 10);
                }
            }
        });
        refreshLayout.autoRefresh();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ElemeActivity.class);//去商家的列表
                // The merchant id is passed as a string extra under "shopId".
                intent.putExtra("shopId", "" + mAdapter.getData().get(position).getId());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the takeView calls in onCreate.
        serviceMerchantPresenter.dropView();
        adMainPresenter.dropView();
    }

    @Override
    public void serviceMerchantSuccess(ServiceMerchantModel data) {
        loadScoreByIds loadScoreByIds = new loadScoreByIds();
        loadScoreByIds.setAppCode("10010013");
        loadScoreByIds.setMainTypeCode("1");
        // The page is held here until its scores arrive or a request fails; it is not shown yet.
        mData = data;
        String itemIds = "";
        // Builds a comma-separated id list without a trailing comma: ids 5, 8 and 9 give "5,8,9".
        for (int i = 0; i < data.getRecords().size(); i++) {
            if (i == data.getRecords().size() - 1) {
                itemIds += data.getRecords().get(i).getId();
            } else {
                itemIds += data.getRecords().get(i).getId() + ",";
            }
        }
        if (!TextUtils.isEmpty(itemIds)) {
            loadScoreByIds.setItemIds(itemIds);
            adMainPresenter.loadScoreByIds(Apis.BASE_URL_COMMENT + "v1/comment/cmScore/loadScoreByIds", loadScoreByIds);
        } else {
            // A page with no records needs no scores, so it is shown at once.
            refreshLayout.onSuccess(mData.getRecords(), currentPage);
            mData = null;
        }
    }

    private ServiceMerchantModel mData;

    @Override
    public void adMainSuccess(List<AdMainModel> data) {

    }

    @Override
    public void loadScoreByIdsSuccess(List<loadScoreByIdsModel> data) {
        // Scores are matched to merchants by position, so they are applied only when both lists
        // have the same length. Otherwise the page is shown without them.
        if (mData.getRecords().size() == data.size()) {
            for (int i = 0; i < mData.getRecords().size(); i++) {
                if (data.get(i) != null) {
                    mData.getRecords().get(i).setAverageScore(data.get(i).getAverageScore());
                } else {
                    // A null entry clears that merchant's score instead of leaving an earlier
                    // value.
                    mData.getRecords().get(i).setAverageScore(null);
                }
            }
        }
        refreshLayout.onSuccess(mData.getRecords(), currentPage);
        // Clearing mData tells requestFailed that no page is pending.
        mData = null;
    }

    @Override
    public void itemSuccess(List<Item> data) {

    }

    @Override
    public void onError(String t) {
        super.onError(t);
        // A failure from either presenter ends here; requestFailed tells the two cases apart by
        // whether a page is pending.
        requestFailed();
    }

    @Override
    public void onErrorInfo(String errorinfo, int code) {
        super.onErrorInfo(errorinfo, code);
        requestFailed();
    }

    /**
     * Holds a merchant page only until it is shown, so a page still waiting for its scores is
     * shown without them. Without one, the merchant page itself failed: the spinner stops and the
     * page number steps back, so a retry asks for the same page.
     */
    private void requestFailed() {
        if (mData != null) {
            refreshLayout.onSuccess(mData.getRecords(), currentPage);
            mData = null;
        } else {
            if (currentPage > 1) currentPage--;
            refreshLayout.onError();
        }
    }
}
